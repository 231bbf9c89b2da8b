/*
 * Holds the field keys read from responses. Code matches on the value string and not on the
 * constant name, so ENCODED_DATA stands for the key "encoder_data".
 */
package app.constants

enum class ResponseField(val value: String) {
    RESPONSE_CODE("response_code"),
    OPEN_APP_ID("open_app_id"),
    RESPONSE_MESSAGE("response_message"),
    ERROR_MESSAGE("error_message"),
    DATA_REFERENCE_NUMBER("data_reference_number"),
    CONFIRMATION_NUMBER("confirmation_number"),
    CONFIRMATION_MESSAGE("confirmation_message"),
    FOOTER("footer"),
    IMAGE_TO_DISPLAY("image_to_display"),
    CONFIRMATION_RECEIPT("receipt_confirmation_required"),
    DATA_CAPTION("data_caption"),
    DATA_TYPE("data_type"),
    ALLOW_SCAN("allow_scan"),
    DATA_ENTRY_TYPE("data_entry_type"),
    INTERACTIVE_DATA_CHOICES("interactive_data_choices"),
    BALANCE("balance"),
    ENCODED_DATA("encoder_data"),
    REPRINT_ALLOWED("reprint_allowed"),
    DEFAULT_KEYPAD("default_keypad"),
    REMEMBER("remember"),
    MIN_LENGTH("min_length"),
    MAX_LENGTH("max_length")
}
