/*
 * Supplies the session UUID, request reference and operator that request bodies carry, each under
 * a snake_case JSON name. Subclasses hand over a Session, which provides the UUID and, through the
 * first secondary constructor, the operator name. The three strings also round-trip through a
 * Parcel in a fixed order.
 */
package net.galvalia.phoenix.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
open class BaseRequest(
    @SerializedName("session_uuid") var sessionUuid: String,
    @SerializedName("request_reference") var requestReference: String,
    @SerializedName("operator") var operator: String = ""
) : Parcelable {

    constructor(session: Session, requestReference: String) : this(session.sessionUuid,
                                                                   requestReference) {
        // With no logged-in operator, the operator keeps its empty default; otherwise it becomes
        // that operator's username.
        session.loggedInOperator?.let { loggedInOperator ->
            this.operator = loggedInOperator.username
        }
    }

    /**
     * Takes the operator from the caller instead of from the session, and overwrites the empty
     * default set by the primary constructor.
     */
    constructor(session: Session, requestReference: String, setOperator: String) : this(session.sessionUuid,
                                                                                        requestReference) {
        this.operator = setOperator
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionUuid)
        parcel.writeString(requestReference)
        parcel.writeString(operator)
    }

    companion object CREATOR : Parcelable.Creator<BaseRequest> {
        override fun createFromParcel(parcel: Parcel): BaseRequest {
            return BaseRequest(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BaseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
