package ui.report.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import net.galvalia.phoenix.ui.main.report.history.model.dto.TransactionHistoryItem

/** Lists transactions (description; date and amount); a tap emits the item on [itemClicks]. */
class TransactionHistoryAdapter : RecyclerView.Adapter<TransactionHistoryAdapter.ItemViewHolder>() {

    private val items = ArrayList<TransactionHistoryItem>()
    private val clicks = PublishSubject.create<TransactionHistoryItem>()

    /** A null list empties the adapter. */
    fun setItems(newItems: List<TransactionHistoryItem>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun itemClicks(): PublishSubject<TransactionHistoryItem> = clicks

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.description
        holder.detail.text = "${item.date}  ${item.amount}"
        holder.itemView.setOnClickListener { clicks.onNext(item) }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }
}
