/*
 * Assembles a DeviceStatus from app configuration, device and network information and stored
 * settings. It also exposes setting toggles, operator lookup, the last username and an echo
 * request. Each override wraps its stream with subscribeOn(subscribeScheduler) and
 * observeOn(observeScheduler), so storage and device reads run on the first scheduler and results
 * are delivered on the second. fetchDeviceStatus works in three chained steps: build from device
 * info, overlay values read from SettingsStore, then attach the SIM number. The toggles write to
 * the same SettingsStore that fetchDeviceStatus reads from.
 */
package app.device2

import android.content.Context
import app.constants.AppType
import app.core.AppConfig
import app.echo.EchoApi
import app.session.SessionStorage
import app.settings2.SettingsStore
import appstore.AppStoreConfig
import auth3.LogoutHelper
import device.info.PermissionDeviceInfo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.remote.main.device.echo.dto.Echo
import net.galvalia.phoenix.data.remote.main.device.echo.model.EchoResponse
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.ui.main.device.model.dto.DeviceStatus
import operator.device.DeviceApi
import operator.storage.OperatorStorage
import retry.RetryPolicy
import session.SessionRepositoryImpl

class DeviceStatusRepository(private val applicationContext: Context,
                             private val authStorage: SessionStorage,
                             private val echoApi: EchoApi,
                             private val deviceStatusStorage: SettingsStore,
                             private val subscribeScheduler: Scheduler,
                             private val observeScheduler: Scheduler,
                             private val operatorStorage: OperatorStorage) : SessionRepositoryImpl(authStorage), DeviceApi {

    /**
     * One RetryPolicy per repository; retryPolicy() asks it for a fresh handler on each echo call.
     */
    private val retryHandler = RetryPolicy()

    // PRIVATE

    private fun getSimNumber(c: Context): String {
        return PermissionDeviceInfo.getPhoneNumber(c)
    }

    /**
     * Fills a new DeviceStatus from AppConfig, AppStoreConfig and PermissionDeviceInfo and emits
     * it as a single item. The settings-dependent fields are left for fetchDeviceStatus to
     * overwrite.
     */
    private fun buildDeviceStatus(context: Context): Flowable<DeviceStatus> {
        val deviceInfo: DeviceStatus?
        val c = context.applicationContext
        deviceInfo = DeviceStatus()
        deviceInfo.build = AppConfig.getClientId()
        deviceInfo.version = AppConfig.getVersionName()
        deviceInfo.apiUrl = AppConfig.getApiUrl()
        deviceInfo.channel = AppStoreConfig.store

        val instance = PermissionDeviceInfo
        deviceInfo.deviceName = instance.getDeviceDescription()
        deviceInfo.deviceSerial = instance.getSerialNumber(c)
        deviceInfo.osVersion = instance.getOsVersion()
        val networkInfo = instance.getNetworkInfo(c)
        deviceInfo.networkType = networkInfo.networkType.name
        // The connection state is stored as the text "Yes" or "No", not as a boolean.
        deviceInfo.networkConnected = if (networkInfo.isConnected) "Yes" else "No"
        // A missing network name becomes an empty string, so the field is never null.
        deviceInfo.networkCarrier = networkInfo.connectedToNetworkName ?: ""
        deviceInfo.proxyHost = "proxy.company.example"
        deviceInfo.proxyPort = 30720
        return Flowable.just(deviceInfo)
    }

    private fun copyOperatorList(operators: List<Operator>?): Flowable<ArrayList<Operator>> {
        var copy: ArrayList<Operator>? = null
        if (operators != null) {
            // Copying means later changes to the returned list do not touch the list that came
            // from storage.
            copy = ArrayList(operators)
        }
        return Flowable.just(copy)
    }

    /**
     * Builds the device status from device information and the stored settings.
     */
    override fun fetchDeviceStatus(): Flowable<DeviceStatus>
        = buildDeviceStatus(applicationContext).flatMap { deviceStatus: DeviceStatus ->
            deviceStatusStorage.reset()
            // Each blockingFirst waits on the subscribeScheduler thread for the first stored
            // value. A null stream, caught by the safe call, yields null, which the assignments
            // below turn into false or an empty string.
            val proxyEnabled = deviceStatusStorage.isProxyEnabled()?.blockingFirst()
            val subDomain = deviceStatusStorage.subDomain?.blockingFirst()
            val dalroLiaEnabled = deviceStatusStorage.isDalroLiaEnabled()?.blockingFirst()
            val zalroFenEnabled = deviceStatusStorage.isZalroFenEnabled()?.blockingFirst()
            val multiLogonEnabled = deviceStatusStorage.isMultiLogonEnabled()?.blockingFirst()
            val autoLogoutEnabled = deviceStatusStorage.isAutoLogoutEnabled().blockingFirst()
            // Every fetch also pushes the stored auto-logout flag into LogoutHelper, defaulting to
            // false, before the status is emitted.
            LogoutHelper.setEnabled(autoLogoutEnabled ?: false)
            val hideBalanceEnabled = deviceStatusStorage.isHideBalanceEnabled()?.blockingFirst()
            val channelName = deviceStatusStorage.channelName?.blockingFirst()
            deviceStatus.proxyEnabled = proxyEnabled ?: false
            deviceStatus.subDomain = subDomain ?: ""
            // The stored channelName only selects the AppType. The subDomain and channelUrl fields
            // both take subDomain.
            deviceStatus.channel = AppType.findByValue(channelName)
            deviceStatus.channelUrl = subDomain ?: ""
            deviceStatus.dalroLiaEnabled = dalroLiaEnabled ?: false
            deviceStatus.zalroFenEnabled = zalroFenEnabled ?: false
            deviceStatus.multiLogonEnabled = multiLogonEnabled ?: false
            deviceStatus.autoLogoutEnabled = autoLogoutEnabled ?: false
            deviceStatus.hideBalanceEnabled = hideBalanceEnabled ?: false
            // The device id is read here at fetch time rather than in buildDeviceStatus.
            deviceStatus.deviceImei = PermissionDeviceInfo.getDeviceId(applicationContext)
            Flowable.just(deviceStatus)
        }.flatMap { deviceStatus: DeviceStatus ->
            deviceStatus.simNumber = getSimNumber(applicationContext)
            Flowable.just(deviceStatus)
        }.subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    /**
     * Each emission from storage is replaced by a copy of the operator list for that username.
     */
    override fun getOperators(username: String): Flowable<ArrayList<Operator>> =
        operatorStorage.fetchOperators(username).flatMap { operators: List<Operator>? ->
            copyOperatorList(
                operators
            )
        }.subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    /**
     * The toggle methods below only write one SettingsStore value each and complete; they do not
     * refresh any DeviceStatus already emitted.
     */
    override fun disableHideBalance(): Completable = deviceStatusStorage.setHideBalanceEnabled(false).subscribeOn(subscribeScheduler).observeOn(
        observeScheduler)
    override fun enableHideBalance(): Completable = deviceStatusStorage.setHideBalanceEnabled(true).subscribeOn(subscribeScheduler).observeOn(
        observeScheduler)
    override fun disableMultiLogon(): Completable = deviceStatusStorage.setMultiLogonEnabled(false).subscribeOn(subscribeScheduler).observeOn(
        observeScheduler)
    override fun enableMultiLogon(): Completable = deviceStatusStorage.setMultiLogonEnabled(true).subscribeOn(subscribeScheduler).observeOn(
        observeScheduler)
    override fun enableDalroLia(): Completable = deviceStatusStorage.setDalroLiaEnabled(true).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    override fun disableProxy(): Completable = deviceStatusStorage.setProxyEnabled(false).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    override fun disableDalroLia(): Completable = deviceStatusStorage.setDalroLiaEnabled(false).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    override fun disableZalroFen(): Completable = deviceStatusStorage.setZalroFenEnabled(false).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    override fun enableZalroFen(): Completable = deviceStatusStorage.setZalroFenEnabled(true).subscribeOn(subscribeScheduler).observeOn(
        observeScheduler)
    override fun enableAutoLogout(): Completable = deviceStatusStorage.setAutoLogoutEnabled(true).subscribeOn(subscribeScheduler).observeOn(
        observeScheduler)
    override fun enableProxy(): Completable = deviceStatusStorage.setProxyEnabled(true).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    override fun disableAutoLogout(): Completable = deviceStatusStorage.setAutoLogoutEnabled(false).subscribeOn(subscribeScheduler).observeOn(
        observeScheduler)
    override fun setChannelName(channelName: String): Completable = deviceStatusStorage.setChannelName(channelName).subscribeOn(subscribeScheduler).observeOn(
        observeScheduler)
    override fun setSubDomain(subDomain: String): Completable = deviceStatusStorage.setSubDomain(subDomain).subscribeOn(subscribeScheduler).observeOn(
        observeScheduler)
    /**
     * Null when storage has no last username stream.
     */
    override fun getLastUsername(): Flowable<String> = authStorage.getLastUsername().subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    /**
     * retryWhen resubscribes to the request, including the scheduler switches, when the retry
     * handler allows it. publish().autoConnect() starts a single request on the first subscription
     * and shares its result with every later subscriber of this returned Flowable.
     */
    override fun echo(echo: Echo): Flowable<EchoResponse> = echoApi.echo(echo).subscribeOn(subscribeScheduler).observeOn(observeScheduler).retryWhen(retryPolicy()).publish().autoConnect()

    /**
     * Returns a new handler from the shared retryHandler on each call, so separate echo requests
     * do not share one handler.
     */
    fun retryPolicy() = retryHandler.createRetryHandler()
}
