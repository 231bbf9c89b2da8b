/*
 * Holds the bundle key strings for passing either one operator or a list of operators.
 */
package app.bundlekey

enum class OperatorBundleKey(
    val value: String
) {
    OPERATOR ("BundleKeyOperator"),
    OPERATOR_LIST ("BundleKeyOperatorList")
}
