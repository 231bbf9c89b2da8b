/*
 * Holds one shimmer drawable, built by createConfig when the holder is constructed.
 */
package app.config

open class ConfigHolder : ConfigSource {
    val config = createConfig()
}
