package balance

import io.reactivex.Flowable

/** Emits whenever the account balance changes (BaseFragment shows an emitted Session in the drawer and refreshes its screen on each item). */
interface BalanceSource {
    fun balanceChanges(): Flowable<*>
}
