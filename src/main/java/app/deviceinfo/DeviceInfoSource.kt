package app.deviceinfo

import app.reference.ReferenceGenerator

/**
 * Provides device information.
 */
interface DeviceInfoSource {

    /**
     * Use [getDeviceInfo] to obtain a string that contains device information.
     * By default this is the next reference from [ReferenceGenerator].
     */
    fun getDeviceInfo(): String = ReferenceGenerator.getInstance().nextReference()
}
