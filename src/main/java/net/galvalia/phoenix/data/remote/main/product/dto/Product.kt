/*
 * Models a product as read by Gson, with a mutable priority exposed through Prioritized, a
 * favourite flag and optional dynamic input parameters. autoCompleteParameters is @Transient, so
 * Gson skips it and it travels only through parceling. Equality and hashing rest on id and name
 * alone. writeToParcel and CREATOR mirror each other field by field, storing booleans as 0/1 ints
 * and putting a presence flag before each nullable list or element, so a change to one must be
 * matched in the other.
 */
package net.galvalia.phoenix.data.remote.main.product.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.google.gson.annotations.SerializedName

import app.ui.priority.Prioritized

import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams

@Keep
data class Product constructor(
    @SerializedName("id") val id: Long,
    @SerializedName("category") val category: String,
    @SerializedName("method") val method: String,
    @SerializedName("privilege_level") val privilegeLevel: Int,
    @SerializedName("value") val value: Double,
    @SerializedName("priority") var priorityOrder: Int,
    @SerializedName("provider") val provider: String,
    @SerializedName("name") val name: String,
    @SerializedName("img_url") val imageUrl: String,
    @SerializedName("auto_print") val autoPrint: Boolean = false,
    @SerializedName("favourite") var isFavourite: Boolean = false,
    @SerializedName("parameters") var parameters: List<DynamicInputParams?>?,
    @Transient var autoCompleteParameters: List<Map<String, String>>?
) : Prioritized, Parcelable {

    override val priority: Int
        get() = priorityOrder

    // Deep copy through a Gson JSON round trip
    fun clone(): Product {
        // Gson can build the copy through the no-arg constructor and then skips the transient
        // field, so the clone's autoCompleteParameters comes back null even when the source had
        // values.
        return Gson().fromJson(
            Gson().toJson(this),
            object : TypeToken<Product>() {}.type
        )
    }

    /**
     * These neutral defaults give Gson a no-arg constructor to use, so fields missing from the
     * JSON keep these values: empty strings, zeros, false and an empty parameter list.
     */
    constructor() : this(
        0,
        "",
        "",
        0,
        0.0,
        0,
        "",
        "",
        "",
        false,
        false,
        listOf(),
        null
    )

    /**
     * Two products with the same id and name count as equal even when their value, favourite flag
     * or parameters differ; hashCode uses the same two fields, so hashed collections stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Product && id == other.id && name == other.name)
    }

    override fun hashCode(): Int {
        return name.hashCode() + id.hashCode()
    }

    /**
     * Returns true only when value is strictly positive, so 0.0 or a negative value returns false.
     */
    fun shouldShowLocalConfirm(): Boolean {
        return value > 0
    }

    /**
     * Applies the same strictly-positive rule as shouldShowLocalConfirm.
     */
    fun shouldShowValueAsReadonlyParameter(): Boolean {
        return value > 0
    }

    override fun toString(): String {
        return "Product(id=$id, category=$category, method=$method, privilegeLevel=$privilegeLevel, value=$value, priorityOrder=$priorityOrder, provider=$provider, name=$name, imageUrl=$imageUrl, autoPrint=$autoPrint, isFavourite=$isFavourite, parameters=$parameters, autoCompleteParameters=$autoCompleteParameters)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(category)
            writeString(method)
            writeInt(privilegeLevel)
            writeDouble(value)
            writeInt(priorityOrder)
            writeString(provider)
            writeString(name)
            writeString(imageUrl)
            writeInt(if (autoPrint) 1 else 0)
            writeInt(if (isFavourite) 1 else 0)
            // A 0 flag means a null list; otherwise 1 is followed by the size, and each element
            // then gets its own 0/1 flag because list entries may be null.
            if (parameters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(parameters!!.size)
                parameters?.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // The element writes itself into the same parcel, so
                        // DynamicInputParams.CREATOR must consume exactly what it writes here.
                        it.writeToParcel(this, flags)
                    }
                }
            }

            // Uses the same layout as MinifiedProduct: a presence flag, the list size, then for
            // each map its size followed by its key/value string pairs.
            if (autoCompleteParameters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(autoCompleteParameters!!.size)
                autoCompleteParameters?.forEach { map ->
                    writeInt(map.size)
                    map.forEach { entry ->
                        writeString(entry.key)
                        writeString(entry.value)
                    }
                }
            }
        }
    }

    companion object {

        const val PRIVILEGE_LEVEL_ALL = 0
        const val PRIVILEGE_LEVEL_OPERATORS = 1
        const val PRIVILEGE_LEVEL_REPORT_VIEWER = 2

        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            // Reads values in exactly the order writeToParcel wrote them. For example, the two
            // ints after imageUrl become autoPrint and isFavourite, and any nonzero value counts
            // as true.
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        MutableList(parcel.readInt()) {
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                DynamicInputParams.CREATOR.createFromParcel(parcel)
                            }
                        }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        MutableList(parcel.readInt()) {
                            mutableMapOf<String, String>().apply {
                                for (i in 0 until parcel.readInt()) {
                                    put(parcel.readString(), parcel.readString())
                                }
                            }
                        }
                    }


                )
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
