/*
 * Holds one node of a Gson-parsed category tree: each category carries its own products and nested
 * subcategories, plus a priority exposed through Prioritized. Parceling writes fields in a fixed
 * order, with each list preceded by its size and subcategories written recursively. The creator
 * must read them back in exactly that order.
 */
package net.galvalia.phoenix.data.remote.main.product.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.ui.priority.Prioritized

@Keep
data class Category constructor(
    @SerializedName("name") val name: String,
    @SerializedName("img_url") val imageUrl: String,
    @SerializedName("products") val products: List<Product>,
    @SerializedName("categories") val categories: List<Category>,
    @SerializedName("priority") override val priority: Int
) : Prioritized, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imageUrl)
        // The size prefix tells the creator how many products to read back before the category
        // count.
        dest.writeInt(products.size)
        products.forEach { product -> product.writeToParcel(dest, flags) }
        dest.writeInt(categories.size)
        categories.forEach { category -> category.writeToParcel(dest, flags) }
        dest.writeInt(priority)
    }

    companion object CREATOR: Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                parcel.readString(),
                parcel.readString(),
                MutableList(parcel.readInt()) {
                    Product.CREATOR.createFromParcel(parcel)
                },
                MutableList(parcel.readInt()) {
                    // This unqualified call recurses into this same creator, once for each nested
                    // category.
                    createFromParcel(parcel)
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
