/*
 * AddOperatorResponse is what the server returns after an operator is added: the operator
 * usernames and an optional privilege list. Gson fills both from operator_list and privilege_list.
 * In the parcel the string list comes first, then the privileges framed by a presence flag and a
 * count.
 */
package net.galvalia.phoenix.data.remote.main.operator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.galvalia.phoenix.data.remote.auth.model.login.Privilege
import net.galvalia.phoenix.data.remote.model.BaseResponse

@Keep
data class AddOperatorResponse(
        @SerializedName("operator_list") val operators: List<String>,
        @SerializedName("privilege_list") var privileges: List<@JvmSuppressWildcards Privilege>?
) : BaseResponse() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(operators)
        // A 0 means no list, while a 1 followed by the size means a list is present, so an empty
        // list (1, 0) comes back empty rather than null.
        privileges.let { list ->
            if (list == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }

    }

    class ParcelCreator : Parcelable.Creator<AddOperatorResponse> {
        override fun createFromParcel(parcel: Parcel): AddOperatorResponse {
            val operators = parcel.createStringArrayList()!!
            // Mirrors the writer, so a flag of 1 and a size of 2 make it read two Privilege
            // records in a row.
            val privileges = if (parcel.readInt() == 0) {
                null
            } else {
                List(parcel.readInt()) { Privilege.CREATOR.createFromParcel(parcel) }
            }
            return AddOperatorResponse(operators, privileges)
        }

        override fun newArray(size: Int): Array<AddOperatorResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddOperatorResponse> = ParcelCreator()
    }

}
