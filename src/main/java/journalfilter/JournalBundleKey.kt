package journalfilter

/** Keys of the account history screen's saved state. */
enum class JournalBundleKey(val value: String) {
    JOURNAL_ENTRIES("journal_entries"),
    END_DATE_FILTER_PARAM("end_date_filter"),
    START_DATE_FILTER_PARAM("start_date_filter"),
    JOURNAL_TYPE_FILTER_PARAM("journal_type_filter"),
    CURRENT_PAGE_INDEX("current_page_index"),
    JOURNAL_DETAIL_RESPONSE("journal_detail_response"),
    JOURNAL_DETAIL_PRODUCT_ID("journal_detail_product_id"),
    JOURNAL_DETAIL_REFERENCE("journal_detail_reference"),
    JOURNAL_DETAIL_CURRENCY_PREFIX("journal_detail_currency_prefix")
}
