/*
 * Describes a single-line lotto play whose Gson body holds product_id, method, a flat numbers list
 * and msisdn. @Transient keeps session and requestRef out of that body. In the Parcel the numbers
 * sit between method and msisdn as a count followed by the values, so the creator must read
 * exactly that many ints before the msisdn string.
 */
package net.galvalia.phoenix.data.remote.main.product.model.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class PlayLottoZambiaRequest(
    @Transient
    val session: Session,
    @Transient val requestRef: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("numbers")
    val numbers: List<Int>,
    @SerializedName("msisdn")
    val msisdn: String
) : BaseRequest(session, requestRef) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(productId)
        out.writeString(method)
        // For numbers [3, 9, 21] this writes 3, 3, 9, 21, and the msisdn string follows directly
        // after.
        out.writeInt(numbers.size)
        numbers.forEach {number ->
            out.writeInt(number)
        }
        out.writeString(msisdn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayLottoZambiaRequest> =
            PlayLottoZambiaRequestCreator()
    }

    class PlayLottoZambiaRequestCreator : Parcelable.Creator<PlayLottoZambiaRequest> {
        override fun createFromParcel(parcel: Parcel): PlayLottoZambiaRequest {
            // Named arguments are evaluated in the order they appear here, so the reads below run
            // in the same order as the writes. A null string makes the !! throw.
            return PlayLottoZambiaRequest(
                session = Session.CREATOR.createFromParcel(parcel),
                requestRef = parcel.readString()!!,
                productId = parcel.readString()!!,
                method = parcel.readString()!!,
                numbers = mutableListOf<Int>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(parcel.readInt())
                    }
                },
                msisdn = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlayLottoZambiaRequest?> = arrayOfNulls(size)
    }
}
