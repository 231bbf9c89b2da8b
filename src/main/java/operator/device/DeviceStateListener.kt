/*
 * Callbacks a device screen receives as its data loads, on top of ValidationCallback. The
 * loaded-data callbacks must be implemented, but the progress hooks default to showProgress and
 * hideProgress. Echo and status requests therefore share one progress indicator unless a screen
 * overrides the hooks.
 */
package operator.device

import app.validation2.ValidationCallback
import java.util.ArrayList
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.main.device.model.dto.DeviceStatus
import net.galvalia.phoenix.ui.main.device.model.dto.EchoStats

interface DeviceStateListener : ValidationCallback {
    fun onOperatorsLoaded(operators: ArrayList<Operator>?, session: Session?)
    fun onFeatureSelected(action: DeviceFeature)
    fun onSessionLoaded(session: Session?)
    fun onEchoStatsLoaded(echoStats: EchoStats)
    fun onDeviceStatusLoaded(deviceStatus: DeviceStatus?)
    fun onLastUsernameLoaded(username: String?)

    // Progress around the echo and status requests (EchoPresenter); a screen may override these.
    fun onEchoStarted() = showProgress()
    fun onEchoFinished() = hideProgress()
    fun onEchoReceived() {}
    fun onStatusLoadingStarted() = showProgress()
    fun onStatusLoadingFinished() = hideProgress()
    /**
     * onEchoReceived and onActionCompleted do nothing by default.
     */
    fun onActionCompleted() {}
}
