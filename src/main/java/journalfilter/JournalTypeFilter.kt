package journalfilter

import java.io.Serializable

/** The journal types the history can be filtered by; value is sent as journal_type_description ("" = all). */
enum class JournalTypeFilter(val value: String, val displayValue: String) : Serializable {
    All("", "All"),
    ProductSale("Product Sale", "Product Sale"),
    FundsTransfer("Funds Transfer", "Funds Transfer"),
    VendorCashDeposit("Vendor Cash Deposit", "Vendor Cash Deposit");

    companion object {
        /** An unknown display text gives All. */
        fun fromDisplayValue(displayValue: String): JournalTypeFilter =
            values().firstOrNull { it.displayValue == displayValue } ?: All
    }
}
