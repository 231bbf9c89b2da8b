package transactionlog

/**
 * The outcome of a transaction; value is the exact text written as the status field of the log
 * event.
 */
enum class TransactionStatus(val value:String) {
    SUCCESS("SUCCESS"), FAIL("FAIL")
}
