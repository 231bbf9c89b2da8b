package ui.report.history.bundle

/** Keys of the transaction history screen's saved state. */
enum class HistoryBundleKey(val value: String) {
    TRANSACTION_HISTORY("transaction_history")
}
