/*
 * Four enum constants, each holding a fixed string in its value property.
 */
package app.bundle

enum class BundleKey(val value: String) {
    CURRENT_USERNAME("BundleKeyCurrentUsername"),
    OPERATOR_LIST("BundleKeyOperatorList"),
    USERNAME_LIST("BundleKeyUsernameList"),
    CURRENT_OPERATOR("BundleKeyCurrentOperator")
}
