/*
 * Holds the product and category lists of a product response, which Gson fills through the
 * @SerializedName keys, and lets the pair travel in a Parcel. writeToParcel writes each list as a
 * count followed by its records. ProductListCreator reads that layout back in the same order, so
 * the two methods must always change together.
 */
package net.galvalia.phoenix.data.remote.main.product.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductList(
    @SerializedName("products")
    var products: List<Product>,
    @SerializedName("categories")
    var categories: List<Category>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so the reader knows how many Product records follow, and an empty
        // list writes just 0.
        out.writeInt(products.size)
        products.forEach { product ->
            product.writeToParcel(out, flags)
        }
        out.writeInt(categories.size)
        categories.forEach {category ->
            category.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductList> =
            ProductListCreator()
    }

    class ProductListCreator : Parcelable.Creator<ProductList> {
        override fun createFromParcel(parcel: Parcel): ProductList {
            // Reads mirror writeToParcel exactly, with the products count and records first and
            // then the categories. If the order differs, every later value is read from the wrong
            // offset.
            val products: List<Product> = mutableListOf<Product>().also { products ->
                repeat(parcel.readInt()) {
                    products.add(
                        Product.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }
            val categories: List<Category> = mutableListOf<Category>().also { categories ->
                repeat(parcel.readInt()) {
                    categories.add(
                        Category.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }
            return ProductList(products, categories)
        }

        override fun newArray(size: Int): Array<ProductList?> = arrayOfNulls(size)
    }
}
