/*
 * Drives a device settings screen. Each override asks the DeviceApi model for a stream, subscribes
 * to it, reports results to the attached DeviceStateListener view, and routes errors to onError.
 * The echo flow is the involved part. sendEcho fills the shared echoStats, builds a Flowable with
 * start and finish callbacks, stores it as an extra under the ECHO key, and subscribes.
 * subscribeEcho records the response and end time. onViewReady calls resumeEcho so a stored call
 * is subscribed again after the view returns. Every subscription is handed to addDisposable.
 */
package app.device.echo

import auth3.LogoutHelper
import com.google.gson.Gson
import app.constants2.CacheKey
import operator.device.DeviceApi
import operator.device.DeviceFeature
import operator.device.DeviceView
import operator.device.DeviceStateListener
import io.reactivex.Flowable
import java.util.Calendar
import net.galvalia.phoenix.data.remote.main.device.echo.dto.Echo
import net.galvalia.phoenix.data.remote.main.device.echo.model.EchoResponse
import net.galvalia.phoenix.ui.main.device.model.dto.EchoStats
import app.validation.ValidatedView
import presenter.isViewAttached

class EchoPresenter(deviceModel: DeviceApi) : ValidatedView<DeviceStateListener, DeviceApi>(deviceModel), DeviceView {

    private val deviceModel: DeviceApi = deviceModel

    /**
     * Reused by every echo call and reset by sendEcho through clear(). It collects request and
     * response JSON plus start and end times, which are passed to the view as one object.
     */
    private val echoStats = EchoStats("", "", null, null)

    fun clearEcho() {
        clearExtra(CacheKey.ECHO.value)
    }

    fun bindEchoCall(echoApiCall: Flowable<EchoResponse>) {
        putExtra(CacheKey.ECHO.value, echoApiCall)
    }

    // Re-subscribes to a pending echo call kept across view re-attachment.
    fun resumeEcho() {
        if (hasExtra(CacheKey.ECHO.value)) {
            disposeAll()
            // The stored extra is cast back unchecked. The null check skips resubscribing when the
            // key exists but holds no call.
            val echoApiCall = getExtra(CacheKey.ECHO.value) as Flowable<EchoResponse>?
            if (echoApiCall != null) {
                subscribeEcho(echoApiCall)
            }
        }
    }

    fun subscribeEcho(echoApiCall: Flowable<EchoResponse>) {
        addDisposable(echoApiCall.subscribe({
            // endTime is written only while it is null, so later emissions keep the first time.
            // For example, with a start at 10:00:00, a first response at 10:00:02 and another at
            // 10:00:05, the stats still span 2 seconds.
            if (echoStats.endTime == null) {
                echoStats.endTime = Calendar.getInstance().time

            }
            // Each emission overwrites responseJson, so it holds the latest response.
            echoStats.responseJson = Gson().toJson(it)
            // With no view attached, the stats are still updated but the stored call stays in
            // place. A later onViewReady can then resume it.
            if (isViewAttached) {
                clearEcho()
                view!!.onEchoReceived()
                view!!.onEchoStatsLoaded(echoStats)
            }

        }, {
            onError(it)
        }))
    }

    /**
     * The base class only receives a non-null view, but resumeEcho runs either way.
     */
    override fun onViewReady(view: DeviceStateListener?) {
        view?.let {
            super.onViewReady(it)
        }
        resumeEcho()
    }

    override fun sendEcho(input: String?) {
        // A null input is sent as an empty string. The request JSON comes from this instance,
        // while the call below builds a second Echo from the same input.
        val echo = Echo(input.orEmpty())
        echoStats.clear()
        echoStats.requestJson = Gson().toJson(echo)
        echoStats.startTime = Calendar.getInstance().time
        val echoApiCall = deviceModel.echo(Echo(input.orEmpty()))
                .doOnSubscribe {
                    run {
                        if (isViewAttached) {
                            view!!.onEchoStarted()
                        }
                    }
                }
                .doOnTerminate {
                    run {
                        if (isViewAttached) {
                            view!!.onEchoFinished()
                            clearEcho()
                        }
                    }
                }
        // The call is stored before subscribing, so a view detached before the response leaves it
        // available to resumeEcho.
        bindEchoCall(echoApiCall)
        subscribeEcho(echoApiCall)
    }

    override fun loadOperators(username: String?) {
        // If getOperators returns null, nothing is subscribed and a null disposable is passed on.
        val disposable = deviceModel.getOperators(username.orEmpty())?.subscribe({
            if (isViewAttached) {
                // blockingFirst holds the thread running this callback until the session stream
                // emits. A null getSession result passes null to the view.
                view!!.onOperatorsLoaded(it, deviceModel.getSession()?.blockingFirst())
            }
        }, {
            onError(it)
        })
        addDisposable(disposable)
    }

    override fun enableHideBalance() {

        val disposable = deviceModel.enableHideBalance()?.subscribe({
        }, { onError(it) })
        addDisposable(disposable)
    }


    override fun enableZalroFen() {
        val disposable = deviceModel.enableZalroFen()?.subscribe({
            view?.onFeatureSelected(DeviceFeature.MultiLogin)

        }, { onError(it) })
        addDisposable(disposable)
    }


    override fun disableHideBalance() {
        val disposable = deviceModel.disableHideBalance()?.subscribe({
        }, { onError(it) })
        addDisposable(disposable)
    }

    override fun enableMultiLogon() {
        val disposable = deviceModel.enableMultiLogon()
                ?.subscribe({ view?.onFeatureSelected(DeviceFeature.MultiLogin) }, { onError(it) })

        addDisposable(disposable)
    }


    override fun enableDalroLia() {
        val disposable = deviceModel.enableDalroLia()?.subscribe({
            if (isViewAttached) {
                view!!.onActionCompleted()
            }
        }, { onError(it) })
        addDisposable(disposable)
    }

    override fun changeChannel(channel: String?) {
        val disposable = deviceModel.setChannelName(channel.orEmpty())?.subscribe({
            // This uses only the safe call on view, with no isViewAttached check, unlike the proxy
            // callbacks.
            view?.onFeatureSelected(DeviceFeature.Channel)
        }, { onError(it) })
        addDisposable(disposable)
    }

    override fun disableProxy() {
        val disposable = deviceModel.disableProxy()?.subscribe({
            if (isViewAttached) {
                view?.onFeatureSelected(DeviceFeature.Proxy)
            }
        }, { onError(it) })
        addDisposable(disposable)
    }

    override fun disableAutoLogout() {
        val disposable = deviceModel.disableAutoLogout()?.subscribe({
        }, { onError(it) })
        addDisposable(disposable)
        // The flag is set as soon as the storing call is built, not when it completes, and it stays
        // false even if storing fails.
        LogoutHelper.setEnabled(false)
    }

    override fun disableZalroFen() {
        val disposable = deviceModel.disableZalroFen()
                ?.subscribe({ view?.onFeatureSelected(DeviceFeature.MultiLogin) }, { onError(it) })
        addDisposable(disposable)
    }

    override fun enableProxy() {
        val disposable = deviceModel.enableProxy()?.subscribe({
            if (isViewAttached) {
                view?.onFeatureSelected(DeviceFeature.Proxy)
            }
        }, { onError(it) })
        addDisposable(disposable)
    }

    override fun disableDalroLia() {
        val disposable = deviceModel.disableDalroLia()
                ?.subscribe({
                    if (isViewAttached) {
                        view!!.onActionCompleted()
                    }
                }, { onError(it) })
        addDisposable(disposable)

    }

    override fun changeSubDomain(subDomain: String?) {
        val disposable = deviceModel.setSubDomain(subDomain.orEmpty())?.subscribe({
            view?.onFeatureSelected(DeviceFeature.Domain)
        }, { onError(it) })
        addDisposable(disposable)
    }

    override fun enableAutoLogout() {
        val disposable = deviceModel.enableAutoLogout()?.subscribe({
        }, { onError(it) })
        addDisposable(disposable)
        // The flag is set as soon as the storing call is built, not when it completes.
        LogoutHelper.setEnabled(true)
    }

    override fun disableMultiLogon() {
        val disposable = deviceModel.disableMultiLogon()
                ?.subscribe({ view?.onFeatureSelected(DeviceFeature.MultiLogin) }, { onError(it) })
        addDisposable(disposable)
    }

    override fun loadLastUsername() {
        val disposable = deviceModel.getLastUsername()
                ?.subscribe({
                    if (isViewAttached) {
                        view!!.onLastUsernameLoaded(it)
                    }
                }, { onError(it) })
        addDisposable(disposable)

    }

    override fun loadDeviceStatus() {
        // Unlike the other model calls, fetchDeviceStatus is used without a null-safe call.
        val disposable = deviceModel.fetchDeviceStatus()
                .doOnSubscribe {
                    run {
                        if (isViewAttached) {
                            view!!.onStatusLoadingStarted()
                        }
                    }
                }
                .doOnComplete {
                    run {
                        if (isViewAttached) {
                            view!!.onStatusLoadingFinished()
                        }
                    }
                }
                .subscribe({
                    if (isViewAttached) {
                        view!!.onDeviceStatusLoaded(it)
                        // This blocks on the session stream after delivering the status, as in
                        // loadOperators.
                        view!!.onSessionLoaded(deviceModel.getSession()?.blockingFirst())
                    }
                }, { onError(it) })

        addDisposable(disposable)
    }
}
