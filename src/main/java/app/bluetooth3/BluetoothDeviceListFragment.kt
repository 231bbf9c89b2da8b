package app.bluetooth3

/** The Bluetooth device list screen under the name AppComponent imports. */
typealias BluetoothDeviceListFragment = BluetoothDeviceView
