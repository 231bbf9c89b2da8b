package device.info

/**
 * Default answers: not rooted and network type code 0. Implementers may override both.
 */
interface DeviceInfoProvider {
    open fun isRooted(): Boolean {
        return false
    }

    open fun getNetworkTypeCode(): Int? {
        return 0
    }
}
