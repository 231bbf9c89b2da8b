/*
 * Holds one board's main and bonus numbers and passes it between Android components through a
 * Parcel. Each list is written as its length followed by its values, so CREATOR can rebuild the
 * board by reading in the same order.
 */
package net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Board(
  val numbers: List<Int>,
  val bonusNumbers: List<Int>
) : Parcelable {

  /**
   * Returns a new list with the main numbers first and the bonus numbers after, for example [3,
   * 17] and [5] give [3, 17, 5].
   */
  fun getCombinedNumbers(): List<Int> {
    val combinedNumbers = arrayListOf<Int>()
    combinedNumbers.addAll(numbers)
    combinedNumbers.addAll(bonusNumbers)
    return combinedNumbers
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(numbers.size)
    numbers.forEach { dest.writeInt(it) }
    dest.writeInt(bonusNumbers.size)
    bonusNumbers.forEach { dest.writeInt(it) }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Board> = object : Parcelable.Creator<Board> {
      override fun createFromParcel(source: Parcel): Board {
        val numbersSize = source.readInt()
        val numbers = ArrayList<Int>(numbersSize)
        // A size of 0 makes 1..0 an empty range, so nothing is read for that list.
        for (i in 1..numbersSize) {
          numbers.add(source.readInt())
        }

        val bonusNumbersSize = source.readInt()
        val bonusNumbers = ArrayList<Int>(bonusNumbersSize)
        for (i in 1..bonusNumbersSize) {
          bonusNumbers.add(source.readInt())
        }
        return Board(numbers, bonusNumbers)
      }

      override fun newArray(size: Int): Array<Board?> {
        return arrayOfNulls(size)
      }
    }
  }
}
