/*
 * Lists string options as single-choice radio buttons in a RecyclerView, tracks one selected
 * position, and reports the chosen string to an optional listener.
 */
package options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import net.galvalia.phoenix.R

internal class RadioOptionsAdapter(private var options: List<String>?) : RecyclerView.Adapter<RadioOptionsAdapter.OptionViewHolder>() {
    private var listener: OptionSelectedListener? = null

    /**
     * A value of -1 means no option is selected; setOptions sets it back to -1.
     */
    var selectedPosition = -1
        private set

    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CompoundButton.OnCheckedChangeListener {
        private val radioButton = itemView as AppCompatRadioButton

        fun bind(option: String?) {
            radioButton.text = option
            // The listener is detached while isChecked is set, so restoring a recycled row does
            // not count as a user selection.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = adapterPosition == selectedPosition
            radioButton.setOnCheckedChangeListener(this)
        }

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            selectedPosition = adapterPosition
            if (listener != null) {
                listener!!.onOptionSelected(options!![selectedPosition])
            }
            // Rebinding every row unchecks the previously selected button, because the buttons
            // share no RadioGroup.
            notifyItemRangeChanged(0, options!!.size)
        }
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options!![position])
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_input_list_item, parent, false)
        return OptionViewHolder(view)
    }

    fun selectOption(lastSelectedItem: String) {
        // An option that is not in the list selects the first row: with options [a, b, c], "c"
        // gives 2 and "x" gives 0.
        selectedPosition = 0
        if (options!!.contains(lastSelectedItem)) {
            selectedPosition = options!!.indexOf(lastSelectedItem)
        }
        notifyDataSetChanged()
    }

    interface OptionSelectedListener {
        fun onOptionSelected(selectedOption: String)
    }

    fun setListener(listener: OptionSelectedListener?) {
        this.listener = listener
    }

    fun setOptions(options: List<String>?) {
        this.options = options
        notifyDataSetChanged()
        // The reset comes before the rebinds, which notifyDataSetChanged only schedules, so all
        // the new rows bind unchecked.
        selectedPosition = -1
    }
}
