/*
 * Lets a holder expose an optional CompositeDisposable. The helpers add to it or clear it, and do
 * nothing when the disposable or the composite is null.
 */
package app.common

interface HasSubscriptions {
    val subscriptions: io.reactivex.disposables.CompositeDisposable?

    object DefaultSubscriptions {
        fun addSubscription(holder: HasSubscriptions, d: io.reactivex.disposables.Disposable?) {
            if (d != null) {
                holder.subscriptions?.add(d)
            }
        }

        fun clearSubscriptions(holder: HasSubscriptions) {
            holder.subscriptions?.clear()
        }
    }
}
