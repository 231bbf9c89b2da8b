/*
 * Enumerates the string keys for a voucher count and voucher summary data.
 */
package app.bundle2

enum class BundleKey(val value: String) {

    VOUCHER_COUNT("BundleKeyVoucherCount"),
    VOUCHER_SUMMARY_DATA("BundleKeyVoucherSummaryData")
}
