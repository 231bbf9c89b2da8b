/*
 * Models a product response that Gson fills from JSON and that is parcelled by hand. `from` turns
 * a `ResponseMap` into JSON and parses it back into this class, so fields match by their
 * `@SerializedName` keys. `writeToParcel` and `ParcelCreator.createFromParcel` must handle the
 * fields in the same order. Nullable values are preceded by a 0/1 presence flag, and each
 * `Parameter` is written through its own `writeToParcel`.
 */
package net.galvalia.phoenix.data.remote.main.product.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import response.ResponseMap

@Keep
data class AlreLiaResponse (

	@SerializedName("balance") val balance : String?,
	@SerializedName("method_name") val methodName : String?,
	@SerializedName("parameters") var parameters : List<Parameter>?,
	@SerializedName("product_id") val productId : Int?,
	@SerializedName("request_reference") val requestReference : String?,
	@SerializedName("response_code") val responseCode : String?,
	@SerializedName("view_description") val viewDescription : String?

): Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(balance)
		out.writeString(methodName)
		// The list is written as flag 0 for null, or as flag 1, then the count, then each
		// `Parameter` in order. An empty list writes 1, 0 and reads back as an empty list, not as
		// null.
		if (parameters == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeInt(parameters!!.size)
			parameters?.forEach{it.writeToParcel(out, flags)}
		}
		// Writing the flag before the number keeps a null `productId` apart from a real 0.
		if (productId == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeInt(productId)
		}
		out.writeString(requestReference)
		out.writeString(responseCode)
		out.writeString(viewDescription)
	}

	override fun describeContents(): Int {
		return 0
	}

	class ParcelCreator : Parcelable.Creator<AlreLiaResponse> {
		override fun createFromParcel(parcel: Parcel): AlreLiaResponse {
			return AlreLiaResponse(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else {
					val parameterSize: Int = parcel.readInt()
					// Reads `parameterSize` `Parameter` records one after another from the current
					// parcel position, so their layout must match `Parameter.writeToParcel`.
					MutableList(parameterSize) { Parameter.CREATOR.createFromParcel(parcel) }
				},
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AlreLiaResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {

		// Round-trips the response through JSON to map it onto this type
		@JvmStatic
		fun from(response: ResponseMap): AlreLiaResponse =
			Gson().fromJson(Gson().toJson(response), object : TypeToken<AlreLiaResponse>() {}.type)

		@JvmField
		val CREATOR: Parcelable.Creator<AlreLiaResponse> = ParcelCreator()
	}
}
