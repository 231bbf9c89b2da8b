/*
 * Holds the body of a confirmation call: a product id, a confirmation number and an optional
 * previous confirmation number, which Gson writes under snake_case keys. The session and request
 * reference are marked @Transient and passed up to BaseRequest. writeToParcel and CREATOR rebuild
 * the object field by field, so both must keep the same order.
 */
package net.galvalia.phoenix.data.remote.main.confirmation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class ConfirmationRequest(
        @Transient val session: Session,
        @Transient val requestRef: String,
        @SerializedName("product_id") val productId: String,
        @SerializedName("confirmation_number") val confirmationNumber: String,
        @SerializedName("previous_confirmation_number") val previousConfirmationNumber: String?
) : BaseRequest(session, requestRef) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(productId)
        out.writeString(confirmationNumber)
        out.writeString(previousConfirmationNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationRequest> = object : Parcelable.Creator<ConfirmationRequest> {
            override fun createFromParcel(source: Parcel): ConfirmationRequest {
                // Reads in the order writeToParcel wrote: session, requestRef, productId,
                // confirmationNumber, then previousConfirmationNumber. Only the last is nullable,
                // so it alone skips the !! check.
                return ConfirmationRequest(Session.CREATOR.createFromParcel(source),
                        source.readString()!!, source.readString()!!, source.readString()!!,
                        source.readString())
            }

            override fun newArray(size: Int): Array<ConfirmationRequest?> {
                return arrayOfNulls(size)
            }

        }
    }
}
