/*
 * View callbacks for the Bluetooth scan screen: a device list, an empty state, and showSaved.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import app.ui.base.BaseView

interface BluetoothScanView : BaseView {
    fun showDevices(devs: List<BluetoothDevice>)
    fun showEmptyState()
    fun showSaved()

}
