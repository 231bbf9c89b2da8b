/*
 * Maps each response outcome to the string code that stands for it.
 */
package app.constants

enum class ResponseCode (val code: String) {
    Success("0"),
    NoSession("7"),
    InvalidSession("8"),
    Unauthorized("3"),
    TransactionInProgress("19"),
    AuthLockedOut("41"),
}
