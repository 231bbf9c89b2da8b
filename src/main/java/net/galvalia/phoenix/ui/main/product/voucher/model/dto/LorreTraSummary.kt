/*
 * Carries voucher totals between Android components through a Parcel: the price, the requested,
 * processed and failed counts, a failure message and a formatted total price.
 */
package net.galvalia.phoenix.ui.main.product.voucher.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LorreTraSummary(
  val price: Double,
  val requested: Int,
  val processed: Int,
  val failed: Int,
  val failedMessage: String,
  val formattedTotalPrice: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Fields are written in constructor order, and createFromParcel reads them back in that same
   * sequence, so adding or reordering a field means changing both sides together.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.let {
      it.writeDouble(this@LorreTraSummary.price)
      it.writeInt(this@LorreTraSummary.requested)
      it.writeInt(this@LorreTraSummary.processed)
      it.writeInt(this@LorreTraSummary.failed)
      it.writeString(this@LorreTraSummary.failedMessage)
      it.writeString(this@LorreTraSummary.formattedTotalPrice)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<LorreTraSummary> {
      override fun createFromParcel(source: Parcel): LorreTraSummary {
        // Both strings were written from non-null properties, so the !! checks hold for parcels
        // made by writeToParcel.
        return LorreTraSummary(
          source.readDouble(),
          source.readInt(),
          source.readInt(),
          source.readInt(),
          source.readString()!!,
          source.readString()!!
        )
      }

      override fun newArray(size: Int): Array<LorreTraSummary?> {
        return arrayOfNulls(size)
      }

    }
  }
}
