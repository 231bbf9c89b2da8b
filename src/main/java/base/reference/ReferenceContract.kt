/*
 * Marker contract whose only addition for implementers is DeviceInfoSource.
 */
package base.reference

import app.deviceinfo.DeviceInfoSource

interface ReferenceContract : DeviceInfoSource
