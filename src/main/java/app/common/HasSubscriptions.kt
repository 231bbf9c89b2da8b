package app.common

interface HasSubscriptions {
    val subscriptions: m9.a_2?

    object DefaultSubscriptions {
        // A null disposable or a null container is skipped instead of throwing.
        fun addSubscription(holder: HasSubscriptions, d: m9.b_2?) {
            if (d != null) {
                holder.subscriptions?.b(d)
            }
        }

        fun clearSubscriptions(holder: HasSubscriptions) {
            holder.subscriptions?.d()
        }
    }
}
