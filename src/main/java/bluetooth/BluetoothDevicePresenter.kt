/*
 * Shows the user's bonded Bluetooth devices and passes their choices on to the repository and the
 * settings store. Each public action wraps one repository or store call in an Rx chain that
 * subscribes on the io scheduler, delivers results on the main thread and is registered with
 * addDisposable. Callbacks that touch the view first check that it is still attached. Every error
 * path ends in the inherited onError.
 */
package bluetooth

import android.bluetooth.BluetoothDevice
import app.bluetooth.BluetoothScanModel
import app.bluetooth.BluetoothScanPresenter
import app.bluetooth.BluetoothScanView
import app.bluetooth2.BluetoothRepository
import app.settings2.SettingsStore
import net.galvalia.phoenix.R
import presenter.AbstractPresenter
import presenter.isViewAttached

/**
 * The model is asserted non-null with !!, so passing null throws when the presenter is
 * constructed.
 */
class BluetoothDevicePresenter(model: BluetoothScanModel?,
                               private val bluetoothManagement: BluetoothRepository,
                               private val deviceStatusStorage: SettingsStore):
        AbstractPresenter<BluetoothScanView, BluetoothScanModel>(model!!), BluetoothScanPresenter {

    override fun startScan() {

        addDisposable(bluetoothManagement.getBondedDevices()
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(this::onDevicesScanned, this::onScanError))
    }

    /**
     * Keeps only the bonded devices whose name starts with the device_name_prefix string resource.
     * For example, with results [A named with the prefix, null, B named otherwise], only A is
     * collected, showDevices receives [A] and the empty state is not shown. A null list, an empty
     * list or no match leads to showEmptyState.
     */
    private fun onDevicesScanned(scanResults: List<BluetoothDevice?>?) {
        if (!isViewAttached) {
            return
        }

        if (scanResults == null || scanResults.isEmpty()) {
            view!!.showEmptyState()
            return
        }

        val devices = ArrayList<BluetoothDevice>()

        for (scanResult in scanResults) {

            // Only devices whose name starts with the configured prefix are listed
            val deviceNamePrefix = view?.activity?.getString(R.string.device_name_prefix)
            // A null device, a null name, a detached view or a missing activity each make isDevice
            // false, because the safe-call chain yields null and null == true is false.
            val isDevice = view != null
                    && view?.activity != null
                    && deviceNamePrefix != null
                    && scanResult?.name?.startsWith(deviceNamePrefix) == true

            if (isDevice) {
                if (scanResult != null) {
                    devices.add(scanResult)
                }
                // This runs once per matching device, each time with the list gathered so far.
                view!!.showDevices(devices)
            }
        }

        if (devices.isEmpty()) {
            view!!.showEmptyState()
        }
    }

    private fun onScanError(error: Throwable) {
        onError(error)
    }

    /**
     * Saves the chosen address through the settings store; the view shows its saved state only if
     * it is still attached when the write completes.
     */
    override fun selectAddress(address: String) {

        addDisposable(deviceStatusStorage.setAddress(address)
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(this::onStatusSaved, this::onStatusSaveError))
    }

    private fun onStatusSaved() {
        if (!isViewAttached) return

        view!!.showSaved()
    }

    private fun onStatusSaveError(error: Throwable?) {
        onError(error)
    }

    override fun stopScan() {
        addDisposable(bluetoothManagement.cancelDiscovery()
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(this::onDisconnected, this::onDisconnectError))
    }

    private fun onDisconnected() {
    }

    private fun onDisconnectError(error: Throwable) {
        onError(error)
    }

    override fun selectDevice(bluetoothDevice: BluetoothDevice) {
        addDisposable(bluetoothManagement.createBond(bluetoothDevice)
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(this::onConnected, this::onConnectError))
    }

    private fun onConnected() {

    }

    private fun onConnectError(error: Throwable) {
        onError(error)
    }

    override fun refreshDevices() {
        addDisposable(bluetoothManagement.startDiscovery()
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.subscribe(this::onPaired, this::onPairError))
    }

    private fun onPaired() {

    }

    private fun onPairError(error: Throwable) {
        onError(error)
    }
}
