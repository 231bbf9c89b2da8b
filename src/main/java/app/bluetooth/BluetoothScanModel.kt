/*
 * Model contract for the Bluetooth scan screen, adding nothing to ReferenceContract.
 */
package app.bluetooth

import base.reference.ReferenceContract

interface BluetoothScanModel: ReferenceContract
