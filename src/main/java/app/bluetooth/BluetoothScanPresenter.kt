/*
 * Presenter contract for the Bluetooth scan screen; a device can be chosen as a BluetoothDevice or
 * by address string.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import presenter.BasePresenter

interface BluetoothScanPresenter: BasePresenter<BluetoothScanView, BluetoothScanModel> {

    fun refreshDevices()
    fun startScan()
    fun stopScan()
    fun selectDevice(devInfo: BluetoothDevice)
    fun selectAddress(addrInsecure: String)

}
