package operator.device

import app.validation.Validatable

/**
 * Screen contract for the device operations. Each setting switch has an enable and a disable call.
 */
interface DeviceView : Validatable<DeviceStateListener, DeviceApi> {
    fun changeChannel(channel: String?)
    fun sendEcho(input: String?)
    fun disableProxy()
    fun disableAutoLogout()
    fun loadOperators(username: String?)
    fun enableProxy()
    fun enableHideBalance()
    fun enableMultiLogon()
    fun disableHideBalance()
    fun enableZalroFen()
    fun enableDalroLia()
    fun disableZalroFen()
    fun changeSubDomain(subDomain: String?)
    fun enableAutoLogout()
    fun loadLastUsername()
    fun loadDeviceStatus()
    fun disableMultiLogon()
    fun disableDalroLia()
}
