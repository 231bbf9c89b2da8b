/*
 * Pairs the numeric and alphabetic keyboard types with their string names.
 */
package app.input

enum class KeyboardType(val value: String) {
    KEYBOARD_TYPE_NUMERIC("Numeric"),
    KEYBOARD_TYPE_ALPHABETIC("Alphabetic"),
}
