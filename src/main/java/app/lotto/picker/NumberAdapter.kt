package app.lotto.picker

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The lotto number grid: one cell per number of the range; a tap selects or clears a number, and at
 * most [maxSelected] numbers stay selected. Every change emits the selected numbers.
 */
class NumberAdapter : RecyclerView.Adapter<NumberAdapter.NumberViewHolder>() {
    val items: ArrayList<Int> = ArrayList()
    val selectedNumbers: ArrayList<Int> = ArrayList()
    private var maxSelected = 0
    private val selections: PublishSubject<MutableList<Int>> = PublishSubject.create()

    fun selectionChanges(): Observable<MutableList<Int>> = selections

    fun setRange(min: Int, max: Int, size: Int) {
        items.clear()
        if (max >= min) items.addAll(min..max)
        maxSelected = size
        notifyDataSetChanged()
    }

    fun select(numbers: List<Int>) {
        selectedNumbers.clear()
        selectedNumbers.addAll(numbers.filter { items.contains(it) })
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedNumbers.clear()
        notifyDataSetChanged()
        selections.onNext(ArrayList(selectedNumbers))
    }

    private fun toggle(number: Int) {
        if (selectedNumbers.contains(number)) {
            selectedNumbers.remove(number)
        } else if (selectedNumbers.size < maxSelected) {
            selectedNumbers.add(number)
        } else {
            return
        }
        notifyDataSetChanged()
        selections.onNext(ArrayList(selectedNumbers))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val cell = TextView(parent.context)
        cell.gravity = Gravity.CENTER
        cell.minHeight = (40 * parent.resources.displayMetrics.density).toInt()
        return NumberViewHolder(cell)
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        val number = items[position]
        val selected = selectedNumbers.contains(number)
        holder.cell.text = number.toString()
        holder.cell.isSelected = selected
        holder.cell.setBackgroundColor(if (selected) Color.DKGRAY else Color.TRANSPARENT)
        holder.cell.setTextColor(if (selected) Color.WHITE else Color.BLACK)
        holder.cell.setOnClickListener { toggle(number) }
    }

    override fun getItemCount(): Int = items.size

    class NumberViewHolder(val cell: TextView) : RecyclerView.ViewHolder(cell)
}
