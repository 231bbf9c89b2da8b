/*
 * Carries the session and request reference for a profile fetch and hands both to BaseRequest. It
 * parcels them by writing the session with its own writeToParcel, followed by the reference.
 */
package net.galvalia.phoenix.ui.main.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class ProfileRequest(
    @Transient val session: Session,
    @Transient val requestRef: String
) : BaseRequest(session, requestRef) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileRequest> = ProfileRequestCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
    }

    class ProfileRequestCreator : Parcelable.Creator<ProfileRequest> {
        /**
         * Session.CREATOR reads from the same parcel, so the session must come before requestRef
         * for the string to sit where it is read.
         */
        override fun createFromParcel(parcel: Parcel): ProfileRequest {
            return ProfileRequest(
                Session.CREATOR.createFromParcel(parcel),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProfileRequest?> = arrayOfNulls(size)
    }
}
