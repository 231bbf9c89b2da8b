/*
 * Carries a product execution call whose Gson body holds method and product_id. Session and
 * requestRef are @Transient, so Gson leaves them out of the body, and they only go to BaseRequest
 * and the Parcel. writeToParcel and the creator share one fixed field order.
 */
package net.galvalia.phoenix.data.remote.main.product.model.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class ExecuteProductRequest(
    @Transient val session: Session,
    @Transient val requestRef: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("product_id")
    val productId: String
) : BaseRequest(session, requestRef) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(method)
        out.writeString(productId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExecuteProductRequest> =
            ExecuteProductRequestCreator()
    }

    class ExecuteProductRequestCreator : Parcelable.Creator<ExecuteProductRequest> {
        override fun createFromParcel(parcel: Parcel): ExecuteProductRequest {
            // Arguments are read in the order they were written: session, requestRef, method,
            // productId. A null string in the Parcel makes the !! throw.
            return ExecuteProductRequest(
                session = Session.CREATOR.createFromParcel(parcel),
                requestRef = parcel.readString()!!,
                method = parcel.readString()!!,
                productId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExecuteProductRequest?> = arrayOfNulls(size)
    }
}
