/*
 * Keeps receipt confirmation codes, and bus ticket codes paired with booking references, as Gson
 * JSON string lists in two private SharedPreferences files. Each read parses the stored JSON
 * afresh into a new mutable list. Each save or remove reads the whole list, changes it in memory
 * and writes all of it back with apply(), so the disk write happens asynchronously. Bus ticket
 * codes and booking references are separate lists, kept in step only because they are added and
 * removed together.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Persists receipt confirmation codes to SharedPreferences. Two separate buckets are maintained:
 *
 * - ReceiptConfirmationBucket: receipt confirmation codes
 * - ReceiptConfirmationGalreToBucket: bus ticket confirmation codes and their booking references
 *
 * Codes are serialized to JSON lists via Gson on every mutation.
 */
internal object ReceiptCodeStore {

    /**
     * Subclassing TypeToken keeps List<String> available at runtime so Gson can rebuild a typed
     * list; all three resolve to the same type.
     */
    class ReceiptCodeListType : TypeToken<List<String>>()
    class BusTicketCodeListType : TypeToken<List<String>>()
    class BookingReferenceListType : TypeToken<List<String>>()

    private const val RECEIPT_CONFIRMATION_BUCKET = "ReceiptConfirmationBucket"
    private const val RECEIPT_CONFIRMATION_BUCKET_CODES_KEY = "ReceiptConfirmationCodesBucket"
    private const val RECEIPT_CONFIRMATION_BUS_TICKET_BUCKET = "ReceiptConfirmationGalreToBucket"
    private const val RECEIPT_CONFIRMATION_BUS_TICKET_BUCKET_CODES_KEY = "ReceiptConfirmationCodesBucketBusTicket"

    private fun getReceiptPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(RECEIPT_CONFIRMATION_BUCKET, Context.MODE_PRIVATE)

    private fun getBusTicketPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(RECEIPT_CONFIRMATION_BUS_TICKET_BUCKET, Context.MODE_PRIVATE)

    /**
     * A missing key yields an empty ArrayList rather than null, and Gson builds an ArrayList for
     * List<String>, so callers can add to the result directly.
     */
    private fun getReceiptCodes(context: Context): MutableList<String> {
        val json = getReceiptPrefs(context).getString(RECEIPT_CONFIRMATION_BUCKET_CODES_KEY, null)
            ?: return ArrayList()
        return Gson().fromJson(json, ReceiptCodeListType().type)
    }

    private fun getBusTicketCodes(context: Context): MutableList<String> {
        val json = getBusTicketPrefs(context).getString(RECEIPT_CONFIRMATION_BUS_TICKET_BUCKET_CODES_KEY, null)
            ?: return ArrayList()
        return Gson().fromJson(json, BusTicketCodeListType().type)
    }

    private fun getBusTicketBookingRefs(context: Context): MutableList<String> {
        // Booking references are stored in the bus ticket file under the key name the receipt file
        // uses for its codes; because the files are separate, the two lists do not collide.
        val json = getBusTicketPrefs(context).getString(RECEIPT_CONFIRMATION_BUCKET_CODES_KEY, null)
            ?: return ArrayList()
        return Gson().fromJson(json, BookingReferenceListType().type)
    }

    /** True if there are any standard receipt confirmation codes stored. */
    @JvmStatic
    fun hasReceiptCodes(context: Context): Boolean = getReceiptCodes(context).isNotEmpty()

    /** True only when both bus ticket booking refs and bus ticket codes are present. */
    @JvmStatic
    fun hasBusTicketReceipts(context: Context): Boolean =
        getBusTicketBookingRefs(context).isNotEmpty() && getBusTicketCodes(context).isNotEmpty()

    @JvmStatic
    fun getFirstReceiptCode(context: Context): String? {
        val codes = getReceiptCodes(context)
        // Returns the oldest stored code, since saves append to the end, and null when the list is
        // empty.
        return if (codes.isEmpty()) null else codes[0]
    }

    @JvmStatic
    fun getFirstBusTicketCode(context: Context): String? {
        val codes = getBusTicketCodes(context)
        return if (codes.isEmpty()) null else codes[0]
    }

    @JvmStatic
    fun saveReceiptCode(context: Context, receiptCode: String?) {
        // A null code is ignored and nothing is written; a duplicate is appended again, so one
        // code can appear more than once.
        if (receiptCode == null) return
        val editor = getReceiptPrefs(context).edit()
        val receiptConfirmationCodes = getReceiptCodes(context)
        receiptConfirmationCodes.add(receiptCode)
        val result = Gson().toJson(receiptConfirmationCodes)
        editor.putString(RECEIPT_CONFIRMATION_BUCKET_CODES_KEY, result)
        editor.apply()
    }

    @JvmStatic
    fun saveBusTicketCode(context: Context, busTicketCode: String?, bookingReference: String) {
        if (busTicketCode == null) return
        val editor = getBusTicketPrefs(context).edit()
        val busTicketConfirmationCodes = getBusTicketCodes(context)
        val bookingRefs = getBusTicketBookingRefs(context)
        // Both lists grow by one on each call and are written through one editor, so they stay the
        // same length when saved.
        busTicketConfirmationCodes.add(busTicketCode)
        bookingRefs.add(bookingReference)
        editor.putString(RECEIPT_CONFIRMATION_BUS_TICKET_BUCKET_CODES_KEY, Gson().toJson(busTicketConfirmationCodes))
        editor.putString(RECEIPT_CONFIRMATION_BUCKET_CODES_KEY, Gson().toJson(bookingRefs))
        editor.apply()
    }

    @JvmStatic
    fun removeReceiptCode(context: Context, receiptCode: String?) {
        if (receiptCode == null) return
        val editor = getReceiptPrefs(context).edit()
        val codes = getReceiptCodes(context)
        // Only the first matching code is removed, e.g. [A,B,A] minus A becomes [B,A]; break stops
        // the loop before the shifted indices are read.
        for (index in codes.indices) {
            if (codes.get(index) == receiptCode) {
                codes.removeAt(index)
                break
            }
        }
        val result = Gson().toJson(codes)
        editor.putString(RECEIPT_CONFIRMATION_BUCKET_CODES_KEY, result)
        editor.apply()
    }

    @JvmStatic
    fun removeBusTicketCode(context: Context, busTicketCode: String?, bookingReference: String?) {
        // Both values must be non-null, otherwise neither list is touched.
        if (busTicketCode == null || bookingReference == null) return
        val editor = getBusTicketPrefs(context).edit()
        val busTicketConfirmationCodes = getBusTicketCodes(context)
        val bookingRefs = getBusTicketBookingRefs(context)

        // Each list drops only its own first match, found independently; a list with no match is
        // left unchanged but is still rewritten.
        for (index in busTicketConfirmationCodes.indices) {
            if (busTicketConfirmationCodes.get(index) == busTicketCode) {
                busTicketConfirmationCodes.removeAt(index)
                break
            }
        }
        for (index in bookingRefs.indices) {
            if (bookingRefs.get(index) == bookingReference) {
                bookingRefs.removeAt(index)
                break
            }
        }

        // Both lists are written through one editor, so apply stores them together.
        editor.putString(RECEIPT_CONFIRMATION_BUS_TICKET_BUCKET_CODES_KEY, Gson().toJson(busTicketConfirmationCodes))
        editor.putString(RECEIPT_CONFIRMATION_BUCKET_CODES_KEY, Gson().toJson(bookingRefs))
        editor.apply()
    }
}
