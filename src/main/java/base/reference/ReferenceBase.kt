/*
 * Open base that satisfies DeviceInfoSource by delegating to its own new DeviceInfoProvider
 * instance.
 */
package base.reference

import app.deviceinfo.DeviceInfoProvider
import app.deviceinfo.DeviceInfoSource

open class ReferenceBase : ReferenceContract, DeviceInfoSource by DeviceInfoProvider()
