/*
 * Names request parameters by their string keys.
 */
package app.constants

enum class RequestParam(val value: String) {
    SESSION_UUID("session_uuid"),
    REQUEST_REFERENCE("request_reference"),
    PRODUCT_ID("product_id"),
    OPERATOR("operator")
}
