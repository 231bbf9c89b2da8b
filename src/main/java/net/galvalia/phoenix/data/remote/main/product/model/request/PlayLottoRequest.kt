/*
 * Builds a lotto play request whose JSON body has product_id, method and boards, where each board
 * is a list of numbers. Session and requestRef are @Transient, so Gson skips them. The nested
 * boards list is flattened into the Parcel with a count before each level, and
 * PlayLottoRequestCreator rebuilds it with nested repeat loops in the same order.
 */
package net.galvalia.phoenix.data.remote.main.product.model.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class PlayLottoRequest(
    @Transient val session: Session,
    @Transient val requestRef: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("boards")
    val boards: List<List<Int>>
) : BaseRequest(session, requestRef) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(productId)
        out.writeString(method)
        // For example, boards [[5, 12], [7]] is written as 2, 2, 5, 12, 1, 7: the board count,
        // then each board's size followed by its numbers.
        out.writeInt(boards.size)
        boards.forEach { board ->
            out.writeInt(board.size)
            board.forEach { number ->
                out.writeInt(number)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayLottoRequest> =
            PlayLottoRequestCreator()
    }

    class PlayLottoRequestCreator : Parcelable.Creator<PlayLottoRequest> {
        /**
         * Session must be read first because writeToParcel writes it first. The strings then come
         * back in the order requestRef, productId, method.
         */
        override fun createFromParcel(parcel: Parcel): PlayLottoRequest {
            val session: Session = Session.CREATOR.createFromParcel(parcel)
            val requestId: String = parcel.readString()!!
            val productId: String = parcel.readString()!!
            val method: String = parcel.readString()!!
            val boards: List<List<Int>> = mutableListOf<List<Int>>().also { boards ->
                repeat(parcel.readInt()) {
                    // Each inner count sets that board's length, so boards of different sizes
                    // round-trip unchanged.
                    val numbers: List<Int> = mutableListOf<Int>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(parcel.readInt())
                        }
                    }
                    boards.add(numbers)
                }
            }

            return PlayLottoRequest(session, requestId, productId, method, boards)
        }

        override fun newArray(size: Int): Array<PlayLottoRequest?> = arrayOfNulls(size)
    }
}
