package operator.device

import app.validation.Validatable

/**
 * Screen contract for the device operations. Each dialog method matches one DeviceFeature.
 */
interface DeviceView : Validatable<DeviceStateListener, DeviceApi> {
    fun showError(errorMessage: String?)
    fun showStatus(statusMessage: String?)
    fun showLoading()
    fun disableAutoLogout()
    fun showMessage(message: String?)
    fun showMultiLoginDialog()
    fun showOperatorList()
    fun showEchoStats()
    fun showProxyDialog()
    fun showChannelDialog()
    fun showDomainDialog()
    fun showDeviceStatus()
    fun showDeviceName(deviceName: String?)
    fun showReconnect()
    fun showEnableFailure()
    fun showDisableFailure()
    fun showSessionExpired()
    fun hideDialogs()
}
