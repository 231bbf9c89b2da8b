package app.common

/**
 * Creates its own container by default. Passing null turns add and clear into no-ops.
 */
class SubscriptionHolder(override val subscriptions: m9.a_2? = m9.a_2()) : HasSubscriptions {

    fun addSubscription(d: m9.b_2?) {
        HasSubscriptions.DefaultSubscriptions.addSubscription(this, d)
    }

    fun clearSubscriptions() {
        HasSubscriptions.DefaultSubscriptions.clearSubscriptions(this)
    }
}
