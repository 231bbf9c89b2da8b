/*
 * Models one named entry with a caption, entry and data types, length bounds, a value and a
 * nullable `remember` flag, and parcels it by hand. `AlreLiaResponse` writes these records inline
 * and reads them back through `CREATOR`. Nullable `Int` and `Boolean` fields are preceded by a 0/1
 * presence flag.
 */
package net.galvalia.phoenix.data.remote.main.product.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Pay Me Responses
 */

@Keep
data class Parameter (

	@SerializedName("data_caption") val dataCaption : String?,
	@SerializedName("data_entry_type") val dataEntryType : String?,
	@SerializedName("data_type") val dataType : String?,
	@SerializedName("max_length") val maxLength : Int?,
	@SerializedName("min_length") val minLength : Int?,
	@SerializedName("name") val name : String?,
	@SerializedName("value") val value : String?,
	@SerializedName("remember") val remember : Boolean? = false

): Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(dataCaption)
		out.writeString(dataEntryType)
		out.writeString(dataType)
		// A flag of 0 means null. Otherwise the flag is 1 and the value follows, so a `maxLength`
		// of 0 writes 1, 0.
		if (maxLength == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeInt(maxLength)
		}
		if (minLength == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeInt(minLength)
		}
		out.writeString(name)
		out.writeString(value)
		// `remember` has three states. Null writes 0, false writes 1, 0 and true writes 1, 1.
		if (remember == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeInt(if (remember) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class ParameterCreator : Parcelable.Creator<Parameter> {
		override fun createFromParcel(parcel: Parcel): Parameter {
			// The reads follow the exact order of `writeToParcel`. Any field added to one must be
			// added to the other at the same position.
			return Parameter(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<Parameter?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * `AlreLiaResponse`'s creator calls this to rebuild each list entry.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<Parameter> = ParameterCreator()
	}

}
