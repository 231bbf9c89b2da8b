/*
 * Pairs the single amount input type with its string value.
 */
package app.input

enum class InputValueType(val value: String) {
    AMOUNT("Amount")
}
