/*
 * Holds a single bundle key string for interactive responses.
 */
package app.interactive

enum class BundleKey(val value: String) {
    INTERACTIVE_RESPONSE("BundleKeyInteractiveResponse")
}
