/*
 * Transaction types with an optional integer value; ALL carries none.
 */
package app.transaction2

enum class TransactionType(val value:Int?) {
    ALL(null),
    VENDOR_CASH_DEPOSIT(0)
}
