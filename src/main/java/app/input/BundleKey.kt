/*
 * Pairs the dynamic-parameters bundle key with its string value.
 */
package app.input

enum class BundleKey(val value: String) {
    DYNAMIC_PARAMETERS("BundleKeyDynamicParameters")
}
