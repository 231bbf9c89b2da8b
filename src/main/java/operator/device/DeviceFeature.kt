package operator.device

/**
 * Passed to onFeatureSelected, so that the screen asks to restart the app for that setting.
 */
enum class DeviceFeature {
    MultiLogin, Proxy, Channel, Domain
}
