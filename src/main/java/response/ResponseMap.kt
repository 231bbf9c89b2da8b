/*
 * Reads a response held as a string-keyed map and turns it into typed values. Each private getter
 * reads one ResponseField key and returns a default when the key is absent. The is* checks
 * classify the response, and the get*Response builders pack the fields into BaseResponse,
 * InteractiveResponse or ConfirmationResponse. Most values are read with toString(), so a stored
 * number or boolean comes back as its text.
 */
package response

import android.text.TextUtils

import app.constants.ResponseField

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.galvalia.phoenix.data.remote.dto.EncoderData
import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.data.remote.model.ConfirmationResponse
import net.galvalia.phoenix.data.remote.model.InteractiveResponse

open class ResponseMap : HashMap<String, Any?>() {

    fun isOpenAppResponse(): Boolean {
        return containsKey(ResponseField.OPEN_APP_ID.value)
    }

    private fun getAllowScan(): Boolean {
        val field = ResponseField.ALLOW_SCAN
        // A present key is read with toString().toBoolean(), which is true only for the text
        // "true" in any case; e.g. Boolean true or "TRUE" gives true, while "1" or "yes" gives
        // false.
        return containsKey(field.value) && get(field.value).toString().toBoolean()
    }

    private fun getDataEntryType(): String {
        val field = ResponseField.DATA_ENTRY_TYPE
        // A key that is present with a null value yields the text "null", not the empty default,
        // because toString() on null gives "null" in Kotlin.
        return if (containsKey(field.value)) get(field.value).toString() else ""
    }

    private fun getDataType(): String {
        val field = ResponseField.DATA_TYPE
        return if (containsKey(field.value)) get(field.value).toString() else ""
    }

    private fun getDataCaption(): String {
        val field = ResponseField.DATA_CAPTION
        return if (containsKey(field.value)) get(field.value).toString() else ""
    }

    private fun getDataReferenceNumber(): String {
        val field = ResponseField.DATA_REFERENCE_NUMBER
        return if (containsKey(field.value)) get(field.value).toString() else ""
    }

    private fun getRememberFlag(): Boolean {
        val field = ResponseField.REMEMBER
        return containsKey(field.value) && get(field.value).toString().toBoolean()
    }

    private fun getInteractiveDataChoices(): List<String>? {
        val defaultData: ArrayList<String> = ArrayList()
        val field = ResponseField.INTERACTIVE_DATA_CHOICES
        // An absent key gives an empty list; a present value must be an ArrayList or null for the
        // cast to succeed, and the element type is not checked.
        return if (containsKey(field.value)) get(field.value) as ArrayList<String>? else defaultData
    }

    fun getConfirmationNumber(): String {
        val field = ResponseField.CONFIRMATION_NUMBER
        return if (containsKey(field.value)) get(field.value).toString() else ""
    }

    /**
     * Unlike most getters here, the message and image default to null rather than an empty string.
     */
    private fun getConfirmationMessage(): String? {
        val field = ResponseField.CONFIRMATION_MESSAGE
        return if (containsKey(field.value)) get(field.value).toString() else null
    }

    private fun getConfirmationImage(): String? {
        val field = ResponseField.IMAGE_TO_DISPLAY
        return if (containsKey(field.value)) get(field.value).toString() else null
    }

    private fun getConfirmationReceipt(): Boolean {
        val field = ResponseField.CONFIRMATION_RECEIPT
        return if (containsKey(field.value)) get(field.value).toString().toBoolean() else false
    }

    fun getErrorMessage(): String {
        val field = ResponseField.ERROR_MESSAGE
        return if (containsKey(field.value)) get(field.value).toString() else ""
    }

    private fun getResponseCode(): String {
        val field = ResponseField.RESPONSE_CODE
        // Defaults to "-1" when the response carries no code.
        return if (containsKey(field.value)) get(field.value).toString() else "-1"
    }

    private fun getResponseMessage(): String {
        val field = ResponseField.RESPONSE_MESSAGE
        return if (containsKey(field.value)) get(field.value).toString() else ""
    }

    fun getFooter(): Map<String,String>? {
        val field = ResponseField.FOOTER
        // An absent key gives null; a present value must be a Map, and its entries are not checked
        // to be strings.
        return if (containsKey(field.value)) get(field.value) as Map<String, String> else null
    }

    private fun getDefaultKeypad(): String {
        val field = ResponseField.DEFAULT_KEYPAD
        return if (containsKey(field.value)) get(field.value).toString() else ""
    }

    private fun getMinLength(): String {
        val field = ResponseField.MIN_LENGTH
        return if (containsKey(field.value)) get(field.value).toString() else ""
    }

    private fun getMaxLength(): String {
        val field = ResponseField.MAX_LENGTH
        return if (containsKey(field.value)) get(field.value).toString() else ""
    }

    /**
     * Both confirmation checks need a non-empty confirmation number and differ only in the receipt
     * flag, so they never both hold; e.g. number "123" with receipt "true" is a receipt
     * confirmation, and with receipt absent it is a plain one.
     */
    fun isConfirmReceiptResponse(): Boolean {
        return !TextUtils.isEmpty(getConfirmationNumber()) && getConfirmationReceipt()
    }

    fun isConfirmResponse(): Boolean {
        return !TextUtils.isEmpty(getConfirmationNumber()) && !getConfirmationReceipt()
    }

    fun isInteractiveResponse(): Boolean {
        // Interactive means only that the data reference number is non-empty.
        return !TextUtils.isEmpty(getDataReferenceNumber())
    }

    fun getBaseResponse(): BaseResponse {
        return BaseResponse(getResponseCode(), getResponseMessage())
    }

    fun getInteractiveResponse(): InteractiveResponse {
        // The arguments are positional, so their order must match InteractiveResponse's
        // constructor parameters.
        return InteractiveResponse(
            getResponseCode(),
            getResponseMessage(),
            getDataEntryType(),
            getDataType(),
            getDataCaption(),
            getInteractiveDataChoices(),
            getDataReferenceNumber(),
            getAllowScan(),
            getDefaultKeypad(),
            getRememberFlag(),
            getMinLength(),
            getMaxLength()
        )
    }

    fun getConfirmationResponse(): ConfirmationResponse {
        return ConfirmationResponse(
            getResponseCode(),
            getResponseMessage(),
            getConfirmationNumber(),
            getConfirmationMessage(),
            getConfirmationImage()
        )
    }

    fun hasEncodedData(): Boolean {
        return containsKey(ResponseField.ENCODED_DATA.value)
    }

    fun getEncodedData(): List<EncoderData> {
        // The untyped stored value is written to JSON and parsed back with the EncodedData type,
        // which turns it into EncoderData objects; call hasEncodedData first, since an absent key
        // leaves data null.
        val data = get(ResponseField.ENCODED_DATA.value)
        val elementString = Gson().toJson(data)
        return Gson().fromJson(elementString, EncodedData().type)
    }

    fun isManualPrintEnabled(): Boolean {
        val field = ResponseField.REPRINT_ALLOWED
        // Reprinting is allowed by default; once the key is present, only a value that reads as
        // "true" keeps it on, e.g. "false" or "no" turns it off.
        return if (containsKey(field.value)) get(field.value).toString().toBoolean() else true
    }

    private fun hasBalance(): Boolean {
        return containsKey(ResponseField.BALANCE.value)
    }

    fun getBalance(): String? {
        return if (hasBalance()) get(ResponseField.BALANCE.value) as String? else null
    }

    /**
     * TypeToken subclass that carries the full generic type List<EncoderData> to Gson, which type
     * erasure would otherwise lose.
     */
    class EncodedData : TypeToken<List<EncoderData>>()

}
