package app.deviceinfo

import app.reference.ReferenceGenerator

/**
 * Provides device information.
 */
interface DeviceInfoSource {

    /**
     * Use [generateRequestReference] to obtain a reference for a request.
     * By default this is the next reference from [ReferenceGenerator].
     */
    fun generateRequestReference(): String = ReferenceGenerator.getInstance().nextReference()
}
