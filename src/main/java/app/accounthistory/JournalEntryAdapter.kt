/*
 * Binds a list of account journal entries into cards for a RecyclerView, and reports a tap on a
 * card as that entry's journal reference through clickSubject. onBindViewHolder hides or shows the
 * optional metadata and product description rows, then the holder's bind fills in the time, type,
 * amount, reversal note, logo and payment reference. The adapter keeps the list it is given rather
 * than a copy, so clear() empties the caller's list too. The currency symbol is read at bind time,
 * so setCurrencySymbol must run before rows are bound, or the rows must be refreshed afterwards.
 */
package app.accounthistory

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigHolder
import app.config.ConfigSource
import app.glide.RequestTransformation
import com.bumptech.glide.Glide
import io.reactivex.subjects.PublishSubject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.account_history.dto.JournalEntry

open class JournalEntryAdapter : RecyclerView.Adapter<JournalEntryAdapter.JournalEntryViewHolder>(), ConfigSource {

    /**
     * Throws if setEntries was last given null, since the list is dereferenced with !!. Otherwise
     * it empties the held list in place and redraws every row.
     */
    fun clear() {
        entries!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Journal reference of the first entry, or an empty string when the list is null or empty or
     * that reference is null.
     */
    val firstJournalReference: String
        get() = entries?.firstOrNull()?.journalReference?: "";

    private var entries: MutableList<JournalEntry>? = ArrayList()

    private var currencySymbol: String? = null

    protected fun getCurrencySymbol(): String? {
        return currencySymbol
    }

    /**
     * Unlike size and isEmpty, this accepts a null list and reports zero rows, so the RecyclerView
     * keeps working after setEntries(null).
     */
    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }

    val size: Int
        get() = entries!!.size

    fun isEmpty(): Boolean {
        return entries!!.isEmpty()
    }

    val clickSubject = PublishSubject.create<String>()

    /**
     * Both pairs of views are set on every bind, in both branches, because holders are recycled
     * and would otherwise keep the visibility left by an earlier entry.
     */
    override fun onBindViewHolder(holder: JournalEntryViewHolder, position: Int) {
        val journalEntry: JournalEntry = entries!![position]
        if (TextUtils.isEmpty(journalEntry.metaData)) {
            holder.additionalDataView.visibility = View.GONE
            holder.additionalDataLabel.visibility = View.GONE
        } else {
            holder.additionalDataView.visibility = View.VISIBLE
            holder.additionalDataLabel.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(journalEntry.productDescription)) {
            holder.productDescriptionLabel.visibility = View.GONE
            holder.productDescriptionView.visibility = View.GONE
        } else {
            holder.productDescriptionLabel.visibility = View.VISIBLE
            holder.productDescriptionView.visibility = View.VISIBLE
        }

        holder.bind(entries!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JournalEntryViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.view_account_history_journal_entry, parent, false)
        return JournalEntryViewHolder(view)
    }

    /**
     * Replaces the list reference and redraws all rows. Passing null leaves zero rows, but then
     * size, isEmpty and clear throw.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setEntries(entries: MutableList<JournalEntry>?) {
        this.entries = entries
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so rows already on screen keep the old symbol until they are
     * bound again.
     */
    fun setCurrencySymbol(currencySymbol: String?) {
        this.currencySymbol = currencySymbol
    }

    private val requestOptionsHolder = ConfigHolder()

    /**
     * Builds a fresh transformation on each read, with the placeholder taken from
     * requestOptionsHolder's config at that moment, so each logo load uses whatever the holder has
     * then.
     */
    val requestOptions: RequestTransformation
        get() = RequestTransformation().placeholder(requestOptionsHolder.config)

    inner class JournalEntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val logoView: ImageView = itemView.findViewById(R.id.imgLogo) as ImageView
        private val timeView: TextView = itemView.findViewById(R.id.txtTime) as TextView
        // Entry last passed to bind. The card's click listener reads it, so a click before the
        // first bind would throw.
        private var journalEntry: JournalEntry? = null
        val productDescriptionLabel: TextView = itemView.findViewById(R.id.lblProductDescription) as TextView
        val productDescriptionView: TextView = itemView.findViewById(R.id.txtProductDescription) as TextView
        private val journalTypeView: TextView = itemView.findViewById(R.id.txtJournalType) as TextView
        private val amountTitleView: TextView = itemView.findViewById(R.id.txtPaymentType) as TextView
        private val amountView: TextView = itemView.findViewById(R.id.txtAmount) as TextView
        private val context: Context = itemView.context
        val additionalDataView: TextView = itemView.findViewById(R.id.txtAdditionalData) as TextView
        val additionalDataLabel: TextView = itemView.findViewById(R.id.lblAdditionalData) as TextView

        private val paymentReferenceLabel = itemView.findViewById(R.id.lblPaymentReference) as TextView
        private val paymentReferenceView = itemView.findViewById(R.id.valPaymentReference) as TextView

        @SuppressLint("SetTextI18n")
        fun bind(journalEntry: JournalEntry) {
            this.journalEntry = journalEntry

            timeView.text = journalEntry.journalTime
            journalTypeView.text = journalEntry.journalTypeDescription
            productDescriptionView.text = journalEntry.productDescription

            additionalDataView.text = journalEntry.metaData

            // A positive debit picks the debit branch, and anything else shows the credit amount.
            // An entry with debit 0.00 and credit 25.00 therefore shows the credit title and
            // "<symbol> 25.00" in the primary dark colour.
            if (journalEntry.debitAmount.toDouble() > 0) {
                amountTitleView.text = context.resources.getString(R.string.account_history_list_debit_title)
                amountView.text = currencySymbol + " " + journalEntry.debitAmount
                amountTitleView.setTextColor(ContextCompat.getColor(context, R.color.red))
                amountView.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                amountTitleView.text = context.resources.getString(R.string.account_history_list_credit_title)
                amountView.text = currencySymbol + " " + journalEntry.creditAmount
                amountTitleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                amountView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            }

            // Runs after the amount branch, so the reversed label is appended, after a space, to
            // whichever amount was shown.
            if (journalEntry.reversal) {
                amountView.text = "${amountView.text.toString()} ${context.resources.getString(R.string.account_history_reversed_label)}"
            }

            // With an empty or null URL nothing is loaded and the view shows the launcher icon, as
            // a failed load does.
            if (!TextUtils.isEmpty(journalEntry.logoUrl)) {
                // The error drawable covers a failed download, and the placeholder comes from
                // requestOptions.
                Glide.with(logoView.context)
                        .load(journalEntry.logoUrl)
                        .apply(requestOptions)
                        .error(R.mipmap.ic_launcher)
                        .into(logoView)
            } else {
                // Clearing cancels any load still pending from the entry this recycled view showed
                // before, so that older logo cannot replace the launcher icon.
                Glide.with(logoView.context).clear(logoView)
                logoView.setImageResource(R.mipmap.ic_launcher)
            }

            // Only null hides the row. An empty reference still shows the label, with a blank
            // value.
            if (journalEntry.payment_reference != null) {
                paymentReferenceLabel.visibility = View.VISIBLE
                paymentReferenceView.visibility = View.VISIBLE
                paymentReferenceView.text = journalEntry.payment_reference
            } else {
                paymentReferenceLabel.visibility = View.GONE
                paymentReferenceView.visibility = View.GONE
            }

        }

        // Registered once per holder. The emitted reference comes from the entry most recently
        // bound to this holder, not from the entry it held when it was created.
        init {
            itemView.findViewById<View>(R.id.mainCard).setOnClickListener {
                clickSubject.onNext(journalEntry!!.journalReference)
            }
        }
    }

}
