/*
 * Generic response wrapper whose private fields Gson fills from the snake_case JSON keys named in
 * SerializedName. Of the six fields, only the payload of type T and its nullable key have public
 * getters.
 */
package app.openapp2

import com.google.gson.annotations.SerializedName
import net.galvalia.phoenix.ui.main.openapp.model.OpenAppId

class ApiResponse<T>(
    @SerializedName("response_code") private var responseCode: String?,
    @SerializedName("response_message") private var responseMessage: String,
    @SerializedName("open_app_id") private val openAppId: OpenAppId,
    @SerializedName("app_payload") private val appPayload: T,
    @SerializedName("app_payload_key") private val appPayloadKey: String?,
    @SerializedName("error_message") private val errorMessage: String?
) {
    fun getAppPayload(): T {
        return appPayload
    }

    fun getAppPayloadKey() : String? {
        return appPayloadKey
    }

    companion object
}
