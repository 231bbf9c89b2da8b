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

/**
 * Reads device facts and stored settings into a DeviceStatus and writes single stored flags. Each
 * public stream is passed subscribeScheduler, then observeScheduler.
 */
class DeviceStatusRepository(private val applicationContext: Context,
                             private val authStorage: SessionStorage,
                             private val echoApi: EchoApi,
                             private val deviceStatusStorage: SettingsStore,
                             private val subscribeScheduler: Scheduler,
                             private val observeScheduler: Scheduler,
                             private val operatorStorage: OperatorStorage) : SessionRepositoryImpl(authStorage), DeviceApi {

    /**
     * One instance, shared by every echo call made through this repository.
     */
    private val retryHandler = RetryPolicy()

    // PRIVATE

    private fun getSimNumber(c: Context): String {
        return PermissionDeviceInfo.getPhoneNumber(c)
    }

    /**
     * Fills fields from static config and device info only. The proxy host and port are fixed here
     * and are not read from settings.
     */
    private fun buildDeviceStatus(context: Context): Flowable<DeviceStatus> {
        val deviceInfo: DeviceStatus?
        val c = context.applicationContext
        deviceInfo = DeviceStatus()
        deviceInfo.build = AppConfig.getClientId()
        deviceInfo.version = AppConfig.getVersionName()
        deviceInfo.apiUrl = AppConfig.getApiUrl()
        deviceInfo.channel = AppStoreConfig.getStore()

        val instance = PermissionDeviceInfo
        deviceInfo.deviceName = instance.getDeviceDescription()
        deviceInfo.deviceSerial = instance.getSerialNumber(c)
        deviceInfo.osVersion = instance.getOsVersion()
        val networkInfo = instance.getNetworkInfo(c)
        deviceInfo.networkType = networkInfo.getNetworkType().name
        // The connected state is kept as the text "Yes" or "No", not as a boolean.
        deviceInfo.networkConnected = if (networkInfo.isConnected) "Yes" else "No"
        deviceInfo.networkCarrier = networkInfo.getConnectedToNetworkName()
        deviceInfo.proxyHost = "proxy.company.example"
        deviceInfo.proxyPort = 30720
        return Flowable.z(deviceInfo)
    }

    /**
     * Returns a new ArrayList, so later changes by callers do not touch the list passed in. A null
     * input stays null rather than becoming an empty list.
     */
    private fun copyOperatorList(operators: List<Operator>?): Flowable<ArrayList<Operator>> {
        var copy: ArrayList<Operator>? = null
        if (operators != null) {
            copy = ArrayList(operators)
        }
        return Flowable.z(copy)
    }

    /**
     * Builds the device status from device information and the stored settings.
     */
    override val deviceStatus: Flowable<DeviceStatus>
        get() = buildDeviceStatus(applicationContext).t { deviceStatus: DeviceStatus ->
            deviceStatusStorage.reset()
            // Each flag read below falls back to false when storage yields null, and the domain
            // values fall back to an empty string.
            val proxyEnabled = deviceStatusStorage.isProxyEnabled?.b()
            val channelName = deviceStatusStorage.channelName?.b()
            val analyticsEnabled = deviceStatusStorage.isAnalyticsEnabled?.b()
            val pushEnabled = deviceStatusStorage.isPushEnabled?.b()
            val debugModeEnabled = deviceStatusStorage.isEnabled()?.b()
            val chatEnabled = deviceStatusStorage.isChatEnabled.b()
            // Reading deviceStatus also updates LogoutHelper, passing false when the stored value
            // is null.
            LogoutHelper.setEnabled(chatEnabled ?: false)
            val biometricEnabled = deviceStatusStorage.isBiometricEnabled?.b()
            val subDomain = deviceStatusStorage.subDomain?.b()
            deviceStatus.setProxyEnabled(proxyEnabled ?: false)
            deviceStatus.subDomain = channelName ?: ""
            // The stored subDomain only selects the AppType. The subDomain and channelUrl fields
            // both take channelName.
            deviceStatus.channel = AppType.fromString(subDomain)
            deviceStatus.channelUrl = channelName ?: ""
            deviceStatus.isDalroLiaEnabled = analyticsEnabled ?: false
            deviceStatus.isZalroFenEnabled = pushEnabled ?: false
            deviceStatus.isMultiLogonEnabled = debugModeEnabled ?: false
            deviceStatus.isAutoLogoutEnabled = chatEnabled ?: false
            deviceStatus.isHideBalanceEnabled = biometricEnabled ?: false
            // The IMEI is read with the plain application context field, separately from the
            // serial.
            deviceStatus.deviceImei = PermissionDeviceInfo.getDeviceId2(applicationContext)
            Flowable.z(deviceStatus)
        }.t { deviceStatus: DeviceStatus ->
            deviceStatus.simNumber = getSimNumber(applicationContext)
            Flowable.z(deviceStatus)
        }.O(subscribeScheduler).A(observeScheduler)

    /**
     * Returns a copy of the operators stored for this username. A null list passes through as
     * null.
     */
    override fun getOperators(username: String?): Flowable<ArrayList<Operator>?> =
        operatorStorage.fetchOperators(username).t { operators: List<Operator>? ->
            copyOperatorList(
                operators
            )
        }.O(subscribeScheduler).A(observeScheduler)

    /**
     * Each call below writes one fixed value to one setting. If storage returns null, the call
     * returns null instead of a stream.
     */
    override fun connect(): Completable? = deviceStatusStorage.setAnalyticsEnabled(false)?.r(subscribeScheduler)?.m(
        observeScheduler)
    override fun startChannel(): Completable? = deviceStatusStorage.setAnalyticsEnabled(true)?.r(subscribeScheduler)?.m(
        observeScheduler)
    override fun checkMultiLogin(): Completable? = deviceStatusStorage.setPushEnabled(false)?.r(subscribeScheduler)?.m(
        observeScheduler)
    override fun disableMultiLogin(): Completable? = deviceStatusStorage.setPushEnabled(true)?.r(subscribeScheduler)?.m(
        observeScheduler)
    override fun refreshStats(): Completable? = deviceStatusStorage.setDebugMode(true)?.r(subscribeScheduler)?.m(observeScheduler)
    override fun enableProxy(): Completable? = deviceStatusStorage.setLocationEnabled(false)?.r(subscribeScheduler)?.m(observeScheduler)
    override fun disableProxy(): Completable? = deviceStatusStorage.setDebugMode(false)?.r(subscribeScheduler)?.m(observeScheduler)
    override fun stopChannel(): Completable? = deviceStatusStorage.setChannelEnabled(false)?.r(subscribeScheduler)?.m(observeScheduler)
    override fun disableAnalytics(): Completable? = deviceStatusStorage.setChannelEnabled(true)?.r(subscribeScheduler)?.m(
        observeScheduler)
    override fun disconnect(): Completable? = deviceStatusStorage.setNotificationsEnabled(true)?.r(subscribeScheduler)?.m(
        observeScheduler)
    override fun resetCache(): Completable? = deviceStatusStorage.setLocationEnabled(true)?.r(subscribeScheduler)?.m(observeScheduler)
    override fun resetDevice(): Completable? = deviceStatusStorage.setNotificationsEnabled(false)?.r(subscribeScheduler)?.m(
        observeScheduler)
    /**
     * Stores the given value, possibly null, as the channel name that deviceStatus reads back.
     */
    override fun activateDomain(subDomain: String?): Completable? = deviceStatusStorage.setChannelName(subDomain)?.r(subscribeScheduler)?.m(
        observeScheduler)
    override fun deleteDomain(subDomain: String?): Completable? = deviceStatusStorage.setSubDomain(subDomain)?.r(subscribeScheduler)?.m(
        observeScheduler)
    /**
     * Null when storage has no operator username stream.
     */
    override val deviceName: Flowable<String>? get() = authStorage.getOperatorUsername()?.O(subscribeScheduler)?.A(observeScheduler)

    /**
     * Echo calls get the retry function from the shared retryHandler.
     */
    override fun echo(echo: Echo): Flowable<EchoResponse> = echoApi.echo(echo).O(subscribeScheduler).A(observeScheduler).I(retryPolicy()).H().S()

    fun retryPolicy() = retryHandler.retryFunction()
}
