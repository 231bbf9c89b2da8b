/*
 * Models the server's login reply, which Gson maps from JSON, and turns it into a stored Session
 * or passes it through an Android Parcel. Derived properties read the fields directly: a non-empty
 * firmware URL marks an upgrade, and the response code from BaseResponse decides whether the login
 * was refused. writeToParcel and CREATOR.createFromParcel must keep the same field order. Each
 * nullable field is preceded by a 0/1 presence flag that the reader checks before decoding.
 */
package net.galvalia.phoenix.data.remote.auth.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import app.constants.ResponseCode

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.auth.model.login.ClientInfo
import net.galvalia.phoenix.data.remote.auth.model.login.LocaleInfo
import net.galvalia.phoenix.data.remote.auth.model.login.Privilege
import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class LoginResponse(
    @field:SerializedName("locale_info")
    var localeInfo: LocaleInfo?,

    @field:SerializedName("session_uuid")
    var sessionUuid: String,

    @field:SerializedName("balance")
    var balance: String,

    @field:SerializedName("product_list_hash")
    var productListHash: String,

    @field:SerializedName("method_hash")
    var methodListHash: String,

    @field:SerializedName("session_id")
    var sessionId: String,

    @field:SerializedName("client_info")
    var clientInfo: ClientInfo?,

    @field:SerializedName("fw_update_url")
    var firmwareUpdateUrl: String,

    @field:SerializedName("operator_list")
    var operators: List<String>,

    @field:SerializedName("app_theme")
    var appTheme: String,

    @field:SerializedName("privilege_list")
    var privileges: List<Privilege>?
) : BaseResponse(), Parcelable {

    /**
     * Fills every field with an empty string, an empty list or null, so an instance can exist
     * before any data is set.
     */
    constructor() : this(null, "", "", "", "", "",
        null, "", ArrayList(), "",  ArrayList())

    /**
     * An empty URL gives false; any other text gives true.
     */
    val isFirmwareUpgrade: Boolean
        get() = !TextUtils.isEmpty(firmwareUpdateUrl)

    /**
     * Two ResponseCode values count as unauthorized; every other code, success included, gives
     * false.
     */
    val isUnauthorized: Boolean
        get() = responseCode == ResponseCode.Unauthorized.code || responseCode == ResponseCode.AuthLockedOut.code

    /**
     * Builds a new Session on each read; the empty strings, null and false passed here are fixed
     * values, not taken from the response.
     */
    val sessionData: Session
        get() {
            // With no clientInfo the account number is an empty string.
            return Session(
                sessionId, sessionUuid, clientInfo?.accountNumber?.toString() ?: "", productListHash,
                "", methodListHash, "", clientInfo, localeInfo, balance,
                null, false, appTheme
            )
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 means null, and nothing more is written for this field; a flag of 1 means
        // the nested object follows.
        if (localeInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            localeInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(sessionUuid)
        parcel.writeString(balance)
        parcel.writeString(productListHash)
        parcel.writeString(methodListHash)
        parcel.writeString(sessionId)
        if (clientInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            clientInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(firmwareUpdateUrl)
        parcel.writeStringList(operators)
        parcel.writeString(appTheme)
        if (privileges == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            privileges?.let {
                // The count is written before the items so the reader knows how many Privilege
                // objects to decode.
                parcel.writeInt(it.size)
                it.forEach { privilege -> privilege.writeToParcel(parcel, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            // Reads in exactly the order writeToParcel wrote; any mismatch would shift every later
            // field. Each !! throws if a string came back null.
            return LoginResponse(
                localeInfo = if (parcel.readInt() == 0) null else LocaleInfo.CREATOR.createFromParcel(parcel),
                sessionUuid = parcel.readString()!!,
                balance = parcel.readString()!!,
                productListHash = parcel.readString()!!,
                methodListHash = parcel.readString()!!,
                sessionId = parcel.readString()!!,
                clientInfo = if (parcel.readInt() == 0) null else ClientInfo.CREATOR.createFromParcel(parcel),
                firmwareUpdateUrl = parcel.readString()!!,
                operators = parcel.createStringArrayList()!!,
                appTheme = parcel.readString()!!,
                privileges = if (parcel.readInt() == 0) null else {
                    // For example, a flag of 1 and then a count of 2 yields a list of two
                    // Privileges read one after the other.
                    val count = parcel.readInt()
                    val ops = ArrayList<Privilege>(count)
                    (0 until count).forEach { _ -> ops.add(Privilege.CREATOR.createFromParcel(parcel)) }
                    ops
                }
            )
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

}
