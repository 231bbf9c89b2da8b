/*
 * Creates its own CompositeDisposable by default and forwards add and clear to the shared
 * HasSubscriptions helpers.
 */
package app.common

class SubscriptionHolder(override val subscriptions: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()) : HasSubscriptions {

    fun addSubscription(d: io.reactivex.disposables.Disposable?) {
        HasSubscriptions.DefaultSubscriptions.addSubscription(this, d)
    }

    fun clearSubscriptions() {
        HasSubscriptions.DefaultSubscriptions.clearSubscriptions(this)
    }
}
