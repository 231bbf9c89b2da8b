/*
 * Requests the product menu and carries only the session and requestRef. Both are @Transient, so
 * Gson leaves them out, and both are passed to BaseRequest. Its Parcel form is the session's own
 * record followed by the requestRef string.
 */
package net.galvalia.phoenix.data.remote.main.product.model.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class ProductMenuRequest(
    @Transient val session: Session,
    @Transient val requestRef: String
) : BaseRequest(session, requestRef) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductMenuRequest> =
            ProductMenuRequestCreator()
    }

    class ProductMenuRequestCreator : Parcelable.Creator<ProductMenuRequest> {
        override fun createFromParcel(parcel: Parcel): ProductMenuRequest {
            // Reads session and then requestRef, matching writeToParcel. A null requestRef in the
            // Parcel makes the !! throw.
            return ProductMenuRequest(
                session = Session.CREATOR.createFromParcel(parcel),
                requestRef = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductMenuRequest?> = arrayOfNulls(size)
    }
}
