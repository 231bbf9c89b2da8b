/*
 * Combines ReferenceBase with BluetoothScanModel, adding no members of its own.
 */
package app.ui.base2

import app.bluetooth.BluetoothScanModel
import base.reference.ReferenceBase

class DefaultPresenter : ReferenceBase(), BluetoothScanModel
