/*
 * Lists key strings for the receipt footer, display and print QR codes, data, description and
 * type.
 */
package app.constants2

enum class ReceiptField(val value: String) {
    FOOTER("footer"),
    QR_CODE_DISPLAY("qr_code_to_display"),
    QR_CODE_PRINT("qr_code_to_print"),
    DATA("data"),
    DESCRIPTION("description"),
    TYPE("type"),
}
