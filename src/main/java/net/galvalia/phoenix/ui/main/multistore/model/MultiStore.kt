/*
 * Holds a multi-store account response that Gson fills from snake_case JSON keys, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order and writes each linked Wallet inline. MultiStoreCreator reads the fields back in that same
 * order and hands each wallet to Wallet.CREATOR. Each nullable number, and the wallet list, is
 * preceded by an int presence flag, so any change to the field order must be made on both sides.
 */
package net.galvalia.phoenix.ui.main.multistore.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.telbevel.TelbeVelState

@Keep
data class MultiStore(
    @SerializedName("linked_wallets")
    val linkedWallets: List<Wallet>? = null,
    @SerializedName("response_code")
    val responseCode: String? = null,
    @SerializedName("balance")
    val balance: String? = null,
    @SerializedName("account_history_product_id")
    val accountHistoryProductId: Long? = null,
    @SerializedName("vendor_cash_deposit_product_id")
    val cashDepProductId: Long? = null,
    @SerializedName("pull_funds_product_id")
    val telbeVelProductId: Long? = null,
    @SerializedName("amount_min_length")
    val amountMinLength: Int? = null,
    @SerializedName("amount_max_length")
    val amountMaxLength: Int? = null
) : TelbeVelState, Parcelable {
    override fun generateRequestReference(): String {
        TODO("Delete when routing is not required for us to extend BaseClasses")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list writes a single 0. An empty list writes 1 and then a size of 0, so the two cases
     * stay distinct after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (linkedWallets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkedWallets.size)
            linkedWallets.forEach {
                // Wallets are written without a class header, so the reader has to know the
                // element type. createFromParcel supplies it through Wallet.CREATOR.
                it.writeToParcel(dest, flags)
            }
        }
        // writeString accepts null directly, so the strings need no presence flag.
        dest.writeString(responseCode)
        dest.writeString(balance)
        if (accountHistoryProductId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(accountHistoryProductId)
        }
        if (cashDepProductId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(cashDepProductId)
        }
        if (telbeVelProductId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(telbeVelProductId)
        }
        if (amountMinLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amountMinLength)
        }
        if (amountMaxLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amountMaxLength)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on MultiStore, which is where the Android
         * Parcelable machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MultiStore> = MultiStoreCreator()
    }

    class MultiStoreCreator : Parcelable.Creator<MultiStore> {
        override fun createFromParcel(parcel: Parcel): MultiStore {
            // Arguments are evaluated top to bottom and each read advances the parcel, so this
            // order must match writeToParcel exactly.
            return MultiStore(
                linkedWallets = when (parcel.readInt()) {
                    // Any non-zero flag means a list follows. The next int is its count, and List
                    // reads that many wallets in sequence. For a count of 2, two full Wallet
                    // records are consumed before responseCode is read.
                    0 -> null
                    else -> List(parcel.readInt()) { Wallet.CREATOR.createFromParcel(parcel) }
                },
                responseCode = parcel.readString(),
                balance = parcel.readString(),
                accountHistoryProductId = when (parcel.readInt()) {
                    // Product ids are read as longs and the amount lengths as ints, matching the
                    // writer. Reading with a different width would shift every later read.
                    0 -> null
                    else -> parcel.readLong()
                },
                cashDepProductId = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        parcel.readLong()
                    }
                },
                telbeVelProductId = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        parcel.readLong()
                    }
                },
                amountMinLength = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                amountMaxLength = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<MultiStore?> {
            return arrayOfNulls(size)
        }
    }
}
