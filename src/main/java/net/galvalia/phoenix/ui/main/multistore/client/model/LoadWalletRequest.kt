/*
 * Builds the request body for loading linked wallets: the session and request reference go to
 * BaseRequest, and a product id is sent as product_id.
 */
package net.galvalia.phoenix.ui.main.multistore.client.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class LoadWalletRequest(
    @Transient var session: Session,
    @Transient var requestRef: String,
    @SerializedName("product_id") val productId: String

) : BaseRequest(session, requestRef) {
    /**
     * Write order must match CREATOR's read order (session, then requestRef, then productId), or
     * every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        session.writeToParcel(dest, flags)
        dest.writeString(requestRef)
        dest.writeString(productId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoadWalletRequest> {
            override fun createFromParcel(parcel: Parcel) = LoadWalletRequest(
                Session.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )


            override fun newArray(size: Int): Array<LoadWalletRequest?> = arrayOfNulls(size)
        }
    }
}
