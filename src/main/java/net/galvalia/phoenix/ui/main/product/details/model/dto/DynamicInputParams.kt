/*
 * Describes one dynamic input field that Gson fills from JSON through the SerializedName keys, and
 * that Android passes between components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must handle the fields in exactly the same order. The nullable
 * Int and Boolean fields are written as a 0/1 presence flag followed by the value. The companion's
 * from builds an instance from an InteractiveResponse.
 */
package net.galvalia.phoenix.ui.main.product.details.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.constants2.ReceiptField
import com.google.gson.annotations.SerializedName
import net.galvalia.phoenix.data.remote.model.InteractiveResponse

@Keep
data class DynamicInputParams(
	@SerializedName("name")
	val name: String,

	@SerializedName("min_length")
	val minLength: Int? = 0,

	@SerializedName("max_length")
	val maxLength: Int? = 0,

	@SerializedName("data_entry_type")
	val dataEntryType: String,

	@SerializedName("data_type")
	val dataType: String,

	@SerializedName("display_regex")
	val displayRegex: String?,

	@SerializedName("display_field")
	val displayField: String?,

	@SerializedName("read_only")
	val readOnly: Boolean?,

	@SerializedName("data_caption")
	val dataCaption: String,

	@SerializedName("interactive_data_choices")
	val interactiveDataChoices: List<String>?,

	@SerializedName("data_reference_number")
	val dataReferenceNumber: String?,

	@SerializedName("product_value")
	val productValue: String?,

	@SerializedName("allow_scan")
	val allowScan: Boolean = true,

	@SerializedName("default_keypad")
	val defaultKeypad: String,

	@SerializedName("remember")
	val remember: Boolean = true,

	@SerializedName("masked")
	val isMasked: Boolean = false,

	// Not part of the JSON payload
	@Transient
	var autoCompleteParameter: String,
	):Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		// A null minLength writes only 0, while a minLength of 5 writes 1 and then 5, so the
		// reader must consume the flag before the value.
		when(minLength)
		{
			null-> out.writeInt(0)
			else-> {
				out.writeInt(1)
				out.writeInt(minLength)
			}

		}
		when(maxLength)
		{
			null-> out.writeInt(0)
			else-> {
				out.writeInt(1)
				out.writeInt(maxLength)
			}
		}

		
		out.writeString(dataEntryType)
		out.writeString(dataType)
		out.writeString(displayRegex)
		out.writeString(displayField)

		// Writes 0 for null, 1 then 1 for true, and 1 then 0 for false.
		when (readOnly)
		{
			null-> out.writeInt(0)
			else-> {
				out.writeInt(1)
				out.writeInt(if (readOnly) 1 else 0)
			}
		}
		
		out.writeString(dataCaption)
		// A null list is read back as null by createStringArrayList.
		out.writeStringList(interactiveDataChoices)
		out.writeString(dataReferenceNumber)
		out.writeString(productValue)

		// These Booleans are non-null, so each one takes a single int with no presence flag.
		out.writeInt(if (allowScan) 1 else 0)
		out.writeString(defaultKeypad)
		out.writeInt(if (remember) 1 else 0)
		out.writeInt(if (isMasked) 1 else 0)
		out.writeString(autoCompleteParameter)
	}

	companion object {
		@JvmStatic
		fun from(response: InteractiveResponse): DynamicInputParams{
			return create(response)
		}
		
		class ParcelCreator: Parcelable.Creator<DynamicInputParams> {
			override fun createFromParcel(`in`: Parcel): DynamicInputParams {

				// Kotlin evaluates arguments left to right, so each flag is read before its value,
				// matching writeToParcel. A null read for a non-null String fails at !! with a
				// NullPointerException.
				return DynamicInputParams(
					`in`.readString()!!,
					if(`in`.readInt() ==0)  null else `in`.readInt(),
					if(`in`.readInt() ==0)  null else `in`.readInt(),
					`in`.readString()!!,
					`in`.readString()!!,
					`in`.readString(),
					`in`.readString(),
					if (`in`.readInt() ==0)  null else `in`.readInt() !=0,
					`in`.readString()!!,
					`in`.createStringArrayList(),
					`in`.readString(),
					`in`.readString(),
					`in`.readInt() !=0,
					`in`.readString()!!,
					`in`.readInt() !=0,
					`in`.readInt() !=0,
					`in`.readString()!!,
					)
			}

			override fun newArray(size: Int): Array<DynamicInputParams?> {
				return arrayOfNulls<DynamicInputParams>(size)
			}

		}

		@JvmField
		val CREATOR = ParcelCreator()

		private fun create(response: InteractiveResponse): DynamicInputParams {
			return with(response) {
				
				// Parsing through Double lets "12.7" become 12 after toInt truncates it; text that
				// is not a number gives null.
				val mlength = minLength?.toDoubleOrNull()
				val xlength = maxLength?.toDoubleOrNull()
				// The name is fixed to ReceiptField.DATA.value. The display fields are null,
				// readOnly and isMasked are forced to false, and autoCompleteParameter starts
				// empty.
				DynamicInputParams(
					ReceiptField.DATA.value,
					mlength?.toInt(),
					xlength?.toInt(),
					dataEntryType,
					dataType,
					null,
					null,
					readOnly = false,
					dataCaption,
					interactiveDataChoices,
					dataReferenceNumber,
					productValue = null,
					allowScan,
					defaultKeypad,
					remember,
					isMasked = false,
					autoCompleteParameter = ""
				)
			}
		}
	}
}
