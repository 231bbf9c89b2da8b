/*
 * Wires Bluetooth scanning: a model, a repository over the given BluetoothAdapter, and a presenter
 * built from both plus a settings store. The presenter method takes the other two results as
 * arguments instead of calling those methods itself.
 */
package app.di2

import android.bluetooth.BluetoothAdapter
import app.bluetooth.BluetoothScanModel
import app.bluetooth.BluetoothScanPresenter
import app.bluetooth2.AndroidBluetoothRepository
import app.bluetooth2.BluetoothRepository
import app.settings2.SettingsStore
import app.ui.base2.DefaultPresenter
import bluetooth.BluetoothDevicePresenter

class BluetoothModule {

  fun provideBluetoothModel(): BluetoothScanModel {
    return DefaultPresenter()
  }

  /**
   * Each call builds a new repository around whichever adapter is passed, such as the one
   * AppModule.provideBluetoothAdapter returns.
   */
  fun provideBluetoothManagement(bluetoothAdapter: BluetoothAdapter): BluetoothRepository {
    return AndroidBluetoothRepository(bluetoothAdapter)
  }

  fun provideBluetoothPresenter(model: BluetoothScanModel, bluetoothManagement: BluetoothRepository, deviceStatusStorage: SettingsStore): BluetoothScanPresenter {
    return BluetoothDevicePresenter(model, bluetoothManagement, deviceStatusStorage)
  }
}
