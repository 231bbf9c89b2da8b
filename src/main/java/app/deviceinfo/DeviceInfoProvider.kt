package app.deviceinfo

/**
 * An implementation of [DeviceInfoSource] which uses its default behaviour.
 */
class DeviceInfoProvider : DeviceInfoSource
