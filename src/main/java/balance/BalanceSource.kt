package balance

import io.reactivex.Flowable

/** Emits whenever the account balance changes (BaseFragment refreshes its screen on each item). */
interface BalanceSource {
    fun balanceChanges(): Flowable<*>
}
