/*
 * Models a QR code response with five non-null `String` fields, parcelled as five strings in a
 * fixed order. `from` builds it from a `ResponseMap` by writing JSON with Gson and parsing it
 * back, matching the `@SerializedName` keys.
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
data class PayMeQRCodeResponse (

	@SerializedName("balance") val balance : String,
	@SerializedName("qr_code_to_display") val qrCodeToDisplay : String,
	@SerializedName("qr_code_to_print") val qrCodeToPrint : String,
	@SerializedName("request_reference") val requestReference : String,
	@SerializedName("response_code") val responseCode : String

): Parcelable {

	/**
	 * There are no presence flags here. The order of these writes is the whole parcel layout that
	 * `createFromParcel` depends on.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(balance)
		out.writeString(qrCodeToDisplay)
		out.writeString(qrCodeToPrint)
		out.writeString(requestReference)
		out.writeString(responseCode)
	}

	override fun describeContents(): Int {
		return 0
	}

	class ParcelCreator : Parcelable.Creator<PayMeQRCodeResponse> {
		override fun createFromParcel(parcel: Parcel): PayMeQRCodeResponse {
			// `readString` can return null, and `?: ""` turns that into an empty string so the
			// non-null constructor parameters accept it.
			return PayMeQRCodeResponse(
				parcel.readString() ?: "",
				parcel.readString() ?: "",
				parcel.readString() ?: "",
				parcel.readString() ?: "",
				parcel.readString() ?: "")
		}

		override fun newArray(size: Int): Array<PayMeQRCodeResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {

		// Round-trips the response through JSON to map it onto this type
		@JvmStatic
		fun from(response: ResponseMap): PayMeQRCodeResponse =
			Gson().fromJson(Gson().toJson(response), object : TypeToken<PayMeQRCodeResponse>() {}.type)

		@JvmField
		val CREATOR: Parcelable.Creator<PayMeQRCodeResponse> = ParcelCreator()
	}
}
