/*
 * Wraps a BluetoothAdapter in RxJava types. Bonded devices come as a Flowable that emits one list
 * and then completes. Bonding, cancelling discovery and starting discovery are Completables that
 * make their adapter call on subscription, then complete or pass on the thrown error. The
 * bonded-device list is read on the io scheduler and delivered on the Android main thread, while
 * the other Completables run on whichever thread subscribes.
 */
package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import app.errors.AppError
import app.errors.ErrorLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

class AndroidBluetoothRepository constructor(private val adapter: BluetoothAdapter) : BluetoothRepository {

    companion object {
        /**
         * Copies the adapter's bonded set into a new list, so an empty set still emits an empty
         * list before completing.
         */
        private fun loadBondedDevices(repository: AndroidBluetoothRepository, emitter: FlowableEmitter<List<BluetoothDevice>>) {
            val bondedDevices = repository.adapter.bondedDevices
            val devices = ArrayList<BluetoothDevice>()
            if (bondedDevices.size > 0) {
                devices.addAll(bondedDevices)
            }
            emitter.onNext(devices)
            emitter.onComplete()
        }

        private fun bondDevice(device: BluetoothDevice?, emitter: CompletableEmitter) {
            try {
                // With a null device the comparison is true, the ?. skips createBond, and the
                // Completable still completes. Completion means a bond was requested or already
                // existed, not that a new bond has finished.
                if (device?.bondState != BluetoothDevice.BOND_BONDED) {
                    device?.createBond()
                }
                emitter.onComplete()
            } catch (error: Exception) {
                // Errors from the bond request are logged as a GenericError and also forwarded to
                // the subscriber.
                ErrorLogger.logError(AppError.GenericError(error))
                error.localizedMessage
                emitter.onError(error)
            }
        }

    }

    override fun getBondedDevices(): Flowable<List<BluetoothDevice>> {
        // LATEST keeps only the newest list if the subscriber lags, and each subscription emits
        // just one list.
        return Flowable.create<List<BluetoothDevice>>({ emitter -> loadBondedDevices(this, emitter) },
                BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    override fun cancelDiscovery(): Completable = object : Completable() {
        override fun subscribeActual(s: CompletableObserver) {
            try {
                // Cancels only while a scan is running. Any throwable from the adapter goes to
                // onError instead of escaping subscribeActual.
                if(adapter.isDiscovering) {
                    adapter.cancelDiscovery()
                }
                s.onComplete()
            }catch (t:Throwable){
                s.onError(t)
            }

        }
    }

    override fun createBond(bluetoothDevice: BluetoothDevice?): Completable =
            Completable.create { emitter -> bondDevice(bluetoothDevice, emitter) }


    override fun startDiscovery(): Completable = object : Completable() {
        override fun subscribeActual(s: CompletableObserver) {
            try {
                // A running scan is cancelled first so the new start call is made with no scan in
                // progress. The Completable completes once startDiscovery returns, not when
                // discovery ends.
                if(adapter.isDiscovering) {
                    adapter.cancelDiscovery()
                }
                adapter.startDiscovery()
                s.onComplete()
            }catch (t:Throwable){
                s.onError(t)
            }

        }
    }
}
