/*
 * Maps each constant to a fixed string value, covering the documents, first-load, confirmation
 * number and print-flag entries.
 */
package ui.document

enum class BundleKey(val value: String) {
    DOCUMENTS("BundleKeyDocuments"),
    FIRST_LOAD("BundleKeyFirstLoad"),
    CONFIRMATION_NUMBER("BundleKeyConfirmationNumber"),
    AUTO_PRINT_ENABLED("BundleKeyDocumentAutoPrintEnabled"),
    MANUAL_PRINT_ENABLED("BundleKeyDocumentManualPrintEnabled")
}
