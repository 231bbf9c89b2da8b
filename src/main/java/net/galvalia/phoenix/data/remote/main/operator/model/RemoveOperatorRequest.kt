/*
 * RemoveOperatorRequest asks the server to delete the named operator. Session and reference go to
 * BaseRequest, and the parcel holds the session, then requestRef, then username.
 */
package net.galvalia.phoenix.data.remote.main.operator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class RemoveOperatorRequest(
        val session: Session,
        val requestRef: String,
        val username: String
) : BaseRequest(session, requestRef) {
    /**
     * The inherited operator property is set from username when the object is built, so
     * createFromParcel restores it through this block even though the parcel does not store it
     * separately.
     */
    init {
        operator = username
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        session.writeToParcel(dest, flags)
        dest.writeString(requestRef)
        dest.writeString(username)
    }

    class ParcelCreator : Parcelable.Creator<RemoveOperatorRequest> {
        override fun createFromParcel(parcel: Parcel): RemoveOperatorRequest {
            return RemoveOperatorRequest(
                    Session.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RemoveOperatorRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveOperatorRequest> = ParcelCreator()
    }
}
