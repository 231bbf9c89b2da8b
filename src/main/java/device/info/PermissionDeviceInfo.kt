package device.info

/**
 * Singleton DeviceInfo that Java code reaches through instance or getInstance.
 * shouldRequestPermission returns true when permissions are granted, or otherwise when the user
 * denied before or startup was shown more than once.
 */
object PermissionDeviceInfo : DeviceInfo() {
    val instance: PermissionDeviceInfo
        @JvmName("instance") get() = this

    fun getInstance(): PermissionDeviceInfo = this

    fun shouldRequestPermission(
        permissionsGranted: Boolean,
        userPreviouslyDenied: Boolean,
        startupDisplayedMoreThanOnce: Boolean
    ): Boolean {
        if (permissionsGranted) return true

        return userPreviouslyDenied || startupDisplayedMoreThanOnce
    }
}
