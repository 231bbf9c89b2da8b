/*
 * Maps four constants to key strings, read through value rather than name.
 */
package app.constants2

enum class BundleKey(val value: String) {
    PRODUCT("BundleKeyProduct"),
    PRODUCT_ID("BundleKeyProductId"),
    MESSAGE("message"),
    ACCOUNT_ID("BundleKeyProductAccountId"),
}
