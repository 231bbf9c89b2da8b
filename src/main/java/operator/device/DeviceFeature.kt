package operator.device

/**
 * Passed to onFeatureSelected. Each value has its own dialog method in DeviceView.
 */
enum class DeviceFeature {
    MultiLogin, Proxy, Channel, Domain
}
