/*
 * Carries Places autocomplete predictions and filtered suggestion strings through Parcel. Either
 * list may be null, so each one is encoded in a way that lets createFromParcel tell null apart
 * from empty. The prediction list uses its own marker, while the string list relies on the
 * writeStringList and createStringArrayList pair.
 */
package app.place

import android.os.Parcel
import android.os.Parcelable
import com.google.android.libraries.places.api.model.AutocompletePrediction

data class Suggestion(
    val autocompletePredictionList: List<AutocompletePrediction>?,
    val filteredSuggestion: List<String>?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Suggestion> = object: Parcelable.Creator<Suggestion> {
            override fun createFromParcel(source: Parcel): Suggestion {
                val autocompletePrediction =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val items = ArrayList<AutocompletePrediction>(size)
                        for (i in 0 until size) {
                            // Each element must be non-null, matching the write side, which writes
                            // only elements of a non-null list.
                            items.add(source.readParcelable(Suggestion::class.java.classLoader)!!)
                        }
                        items
                    }
                // writeStringList stores a null list so that this call returns null again, keeping
                // the null versus empty distinction.
                val filterSuggestion = source.createStringArrayList()
                return Suggestion(autocompletePrediction, filterSuggestion)
            }
            override fun newArray(size: Int): Array<Suggestion?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (autocompletePredictionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count follows the presence marker so the reader knows how many parcelables to
            // read.
            dest.writeInt(autocompletePredictionList.size)
            for (autocompletePrediction in autocompletePredictionList) {
                dest.writeParcelable(autocompletePrediction, flags)
            }
        }
        dest.writeStringList(filteredSuggestion)
    }
}
