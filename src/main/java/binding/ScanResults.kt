package binding

/** Results a scan returns besides the scanned text. */
object ScanResults {
    const val CANCELLED = "CANCELLED"
}
