/*
 * Holds the response code and message that server replies share, and compares the code with
 * app-wide ResponseCode values. Callers use this to tell success, a rejected session and a
 * transaction in progress apart. Both fields also round-trip through a Parcel.
 */
package net.galvalia.phoenix.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.constants.ResponseCode

import com.google.gson.annotations.SerializedName

@Keep
open class BaseResponse(
    @SerializedName("response_code") var responseCode: String? = "",
    @SerializedName("response_message") var responseMessage: String = ""
) : Parcelable {

    fun isSuccess(): Boolean {
        return responseCode == ResponseCode.Success.code
    }

    /**
     * Either the invalid-session code or the no-session code returns true, so one check covers
     * both session failures.
     */
    fun isInvalidDueToSession(): Boolean = responseCode == ResponseCode.InvalidSession.code
                                                   || responseCode == ResponseCode.NoSession.code

    fun isTransactionInProgress(): Boolean {
        return responseCode == ResponseCode.TransactionInProgress.code
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseCode)
        out.writeString(responseMessage)
    }

    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            // The code read may be null, matching its nullable type, but the message read throws
            // if it is null.
            return BaseResponse(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
