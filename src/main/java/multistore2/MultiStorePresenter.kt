/*
 * Runs the two multi-store requests for a screen and reports each outcome through callbacks. Each
 * method reads the stored session and hands it to MultiStoreService. The work runs on the io
 * scheduler and results arrive on observerThread, which is the Android main thread unless the
 * caller passes another scheduler. Every request is registered in a SubscriptionHolder and deleted
 * from its composite once it terminates, so the holder keeps only requests still running.
 * clearDisposables drops whatever is left.
 */
package multistore2

import app.common.HasSubscriptions
import app.common.SubscriptionHolder
import app.session.SessionStorage
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.remote.auth.model.login.LocaleInfo
import net.galvalia.phoenix.ui.main.multistore.client.model.TelbeVelResponse
import net.galvalia.phoenix.ui.main.multistore.model.MultiStore
import retry.RetryPolicy

class MultiStorePresenter(
    private val authStorage: SessionStorage,
    private val multiStoreService: MultiStoreService,
    private val observerThread: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : HasSubscriptions {

    private val retryPolicy = RetryPolicy()
    private val disposables = SubscriptionHolder()

    fun telbeVel(
        amount: String,
        accountNum: String,
        password: CharSequence,
        onSuccess: (response: TelbeVelResponse) -> Unit,
        onError: () -> Unit,
        onStartRequest: () -> Unit
    ) {
        // Captured by the flatMap on the io thread and read later in the success handler, so the
        // response can carry the locale of the session used for the call.
        var localeInfo: LocaleInfo? = null
        // Set only after subscribe returns. doOnTerminate uses it to delete this request from the
        // composite; CompositeDisposable.delete removes an entry without disposing it.
        var request: io.reactivex.disposables.Disposable? = null
        addDisposable(
            authStorage.getSession()
                .flatMap { session ->
                    localeInfo = session.localeInfo
                    multiStoreService.telbeVel(session, accountNum, amount, password)
                }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(observerThread)
                .doOnError {
                    onError()
                }.doOnSubscribe {
                    onStartRequest()
                }.doOnTerminate {
                    request?.let { subscriptions?.delete(it) }
                }.subscribe({
                    it.localeInfo = localeInfo
                    onSuccess(it)
                }, {
                    // Reported through onError in doOnError.
                }).also { request = it }
        )
    }

    fun loadWallets(
        id: Long,
        onSuccess: (multiStore: MultiStore, localeInfo: LocaleInfo?) -> Unit,
        onError: () -> Unit,
        onStartRequest: () -> Unit
    ) {
        var localeInfo: LocaleInfo? = null
        var request: io.reactivex.disposables.Disposable? = null
        addDisposable(
            authStorage.getSession()
                .flatMap { session ->
                    localeInfo = session.localeInfo
                    // The numeric id is sent as its decimal string, e.g. 42L becomes "42".
                    multiStoreService.getLinkedWallets(session, id.toString())
                }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(observerThread)
                .doOnError {
                    onError()
                }.doOnSubscribe {
                    onStartRequest()
                }.doOnTerminate {
                    request?.let { subscriptions?.delete(it) }
                }.subscribe({
                    onSuccess(it, localeInfo)
                }, {
                    // Reported through onError in doOnError.
                }).also { request = it }
        )
    }

    fun addDisposable(d: io.reactivex.disposables.Disposable) = disposables.addSubscription(d)

    fun clearDisposables() = disposables.clearSubscriptions()

    /**
     * Nullable, hence the safe calls in the doOnTerminate blocks.
     */
    override val subscriptions: io.reactivex.disposables.CompositeDisposable? get() = disposables.subscriptions
}
