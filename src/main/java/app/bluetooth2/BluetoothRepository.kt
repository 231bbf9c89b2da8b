/*
 * Contract for Bluetooth access as Rx streams: a bonded-device list, a bond request for a possibly
 * null device, and starting and cancelling discovery.
 */
package app.bluetooth2

import android.bluetooth.BluetoothDevice
import io.reactivex.Completable
import io.reactivex.Flowable

interface BluetoothRepository {
    fun getBondedDevices(): Flowable<List<BluetoothDevice>>

    fun createBond(bluetoothDevice: BluetoothDevice?): Completable

    fun cancelDiscovery(): Completable

    fun startDiscovery(): Completable

}
