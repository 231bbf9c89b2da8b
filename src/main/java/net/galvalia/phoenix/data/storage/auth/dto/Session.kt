/*
 * Session holds the state of a logged-in session: its identifiers, the account number, current and
 * previous hashes of the product and method lists, optional client, locale and operator details,
 * the balance and the app theme. It is passed through a Parcel. writeToParcel writes the fields in
 * a fixed order, and SessionCreator reads them back in that same order. Each nullable nested
 * object is preceded by a 0/1 int flag. The hash-comparison methods report whether a list differs
 * from the last recorded hash. isValid depends only on sessionUuid, which clearSessionUuid
 * empties.
 */
package net.galvalia.phoenix.data.storage.auth.dto

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import net.galvalia.phoenix.data.remote.auth.model.login.ClientInfo
import net.galvalia.phoenix.data.remote.auth.model.login.LocaleInfo
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

@Keep
data class Session(
        val sessionId: String, // SessionId
        var sessionUuid: String,
        val accountNumber: String, // accountNumber
        val productListHash: String,
        var previousProductListHash: String = "",
        val methodListHash: String,
        var previousMethodListHash: String = "",
        val clientInfo: ClientInfo?,
        val localeInfo: LocaleInfo?,
        var balance: String,
        var loggedInOperator: Operator?,
        var isDefaultOperatorLoggedIn: Boolean = false,
        val appTheme: String

) : Parcelable {

    /**
     * Builds an empty session with all strings empty, all nested objects null and no default
     * operator; isValid() returns false for it because sessionUuid is empty.
     */
    constructor() : this("", "", "", "", "", "", "", null, null, "", null, false, "")

    fun clearSessionUuid() {
        this.sessionUuid = ""
    }

    /**
     * True when no previous hash has been stored yet, or when it differs from the current one;
     * e.g. previous "" gives true even if methodListHash is also "", while previous "a" with
     * current "a" gives false.
     */
    fun hasNewMethodListHash(): Boolean = TextUtils.isEmpty(previousMethodListHash) || (previousMethodListHash != methodListHash)

    /**
     * Same rule as hasNewMethodListHash, applied to the product list hashes.
     */
    fun hasNewProductListHash(): Boolean = TextUtils.isEmpty(previousProductListHash) || previousProductListHash != productListHash

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = SessionCreator()
    }

    /**
     * Validity rests on sessionUuid alone, so after clearSessionUuid() this returns false while
     * every other field keeps its value.
     */
    fun isValid(): Boolean {
        return !TextUtils.isEmpty(sessionUuid)
    }

    /**
     * Returns "" when localeInfo, currencyInfo or prefix is null or empty, because
     * TextUtils.isEmpty treats null as empty; otherwise it returns the prefix itself.
     */
    fun getCurrency(): String {
        return if (!TextUtils.isEmpty(localeInfo?.currencyInfo?.prefix)) "${localeInfo?.currencyInfo?.prefix}" else ""
    }

    class SessionCreator : Parcelable.Creator<Session> {
        /**
         * Reads must mirror writeToParcel exactly. For each nullable object, an int flag is read
         * first: 0 means null, and anything else means the nested CREATOR consumes that object's
         * own fields from the same position.
         */
        override fun createFromParcel(inParcel: Parcel): Session {
            return Session(
                    inParcel.readString()!!, // sessionId
                    inParcel.readString()!!, // sessionUuid
                    inParcel.readString()!!, // accountNumber
                    inParcel.readString()!!, // productListHash
                    inParcel.readString()!!, // previousProductListHash
                    inParcel.readString()!!, // methodListHash
                    inParcel.readString()!!, // previousMethodListHash
                    if (inParcel.readInt() == 0) null else ClientInfo.CREATOR.createFromParcel(inParcel), // clientInfo
                    if (inParcel.readInt() == 0) null else LocaleInfo.CREATOR.createFromParcel(inParcel), // localeInfo
                    inParcel.readString()!!, // balance
                    if (inParcel.readInt() == 0) null else Operator.CREATOR.createFromParcel(inParcel), // loggedInOperator
                    inParcel.readInt() != 0, // isDefaultOperatorLoggedIn
                    inParcel.readString()!! // appTheme
            )
        }

        override fun newArray(size: Int): Array<Session?> = Array(size) {null}
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionId)
        out.writeString(sessionUuid)
        out.writeString(accountNumber)
        out.writeString(productListHash)
        out.writeString(previousProductListHash)
        out.writeString(methodListHash)
        out.writeString(previousMethodListHash)
        // The flag written before each nested object is what lets createFromParcel decide whether
        // to read it. Skipping the flag or reordering these blocks would shift every later read.
        if (clientInfo == null) out.writeInt(0) else { // clientInfo
            out.writeInt(1)
            clientInfo.writeToParcel(out, flags)
        }
        if (localeInfo == null) out.writeInt(0) else { // localeInfo
            out.writeInt(1)
            localeInfo.writeToParcel(out, flags)
        }
        out.writeString(balance)
        if(loggedInOperator == null)out.writeInt(0) else{
            out.writeInt(1)
            // The !! is needed because loggedInOperator is a var, so the null check above cannot
            // smart-cast it.
            loggedInOperator!!.writeToParcel(out, flags)
        }
        // The Boolean is stored as 1 or 0 and read back with != 0.
        out.writeInt(if (isDefaultOperatorLoggedIn) 1 else 0)
        out.writeString(appTheme)
    }

    /**
     * Compares all thirteen properties, including the mutable ones. Changing sessionUuid, balance,
     * the previous hashes or the operator therefore changes equality and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false
        if (sessionId != other.sessionId) return false
        if (sessionUuid != other.sessionUuid) return false
        if (accountNumber != other.accountNumber) return false
        if (productListHash != other.productListHash) return false
        if (previousProductListHash != other.previousProductListHash) return false
        if (methodListHash != other.methodListHash) return false
        if (previousMethodListHash != other.previousMethodListHash) return false
        if (clientInfo != other.clientInfo) return false
        if (localeInfo != other.localeInfo) return false
        if (balance != other.balance) return false
        if (loggedInOperator != other.loggedInOperator) return false
        if (isDefaultOperatorLoggedIn != other.isDefaultOperatorLoggedIn) return false
        if (appTheme != other.appTheme) return false
        return true
    }

    /**
     * Combines the fields in declaration order using the factor 31. Null nested objects contribute
     * 0, and the Boolean contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + sessionUuid.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + productListHash.hashCode()
        result = 31 * result + previousProductListHash.hashCode()
        result = 31 * result + methodListHash.hashCode()
        result = 31 * result + previousMethodListHash.hashCode()
        result = 31 * result + (clientInfo?.hashCode() ?: 0)
        result = 31 * result + (localeInfo?.hashCode() ?: 0)
        result = 31 * result + balance.hashCode()
        result = 31 * result + (loggedInOperator?.hashCode() ?: 0)
        result = 31 * result + (if (isDefaultOperatorLoggedIn) 1 else 0)
        result = 31 * result + appTheme.hashCode()
        return result
    }

    /**
     * Lists every property in declaration order, including sessionUuid and accountNumber.
     */
    override fun toString(): String {
        return "Session(sessionId=$sessionId, sessionUuid=$sessionUuid," +
                " accountNumber=$accountNumber," +
                " productListHash=$productListHash," +
                " previousProductListHash=$previousProductListHash," +
                " methodListHash=$methodListHash," +
                " previousMethodListHash=$previousMethodListHash," +
                " clientInfo=$clientInfo," +
                " localeInfo=$localeInfo," +
                " balance=$balance," +
                " loggedInOperator=$loggedInOperator," +
                " isDefaultOperatorLoggedIn=$isDefaultOperatorLoggedIn," +
                " appTheme=$appTheme)"
    }
}
