package app.lotto.picker

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board
import theme.ThemeVariant

/**
 * One lotto board as a row of numbers followed by its bonus numbers; [theme] picks the text colour
 * (LIGHT text on dark screens).
 */
class BoardItemAdapter(private val theme: ThemeVariant) : RecyclerView.Adapter<BoardItemAdapter.NumberViewHolder>() {
    private val numbers: ArrayList<Int> = ArrayList()
    private val bonusNumbers: ArrayList<Int> = ArrayList()

    constructor(theme: ThemeVariant, board: Board) : this(theme) {
        bind(board.numbers, board.bonusNumbers)
    }

    fun bind(numbers: List<Int>, bonusNumbers: List<Int>) {
        this.numbers.clear()
        this.numbers.addAll(numbers)
        this.bonusNumbers.clear()
        this.bonusNumbers.addAll(bonusNumbers)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val cell = TextView(parent.context)
        cell.gravity = Gravity.CENTER
        val padding = (6 * parent.resources.displayMetrics.density).toInt()
        cell.setPadding(padding, padding, padding, padding)
        return NumberViewHolder(cell)
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        val isBonus = position >= numbers.size
        holder.cell.text = (if (isBonus) bonusNumbers[position - numbers.size] else numbers[position]).toString()
        val textColor = if (theme == ThemeVariant.LIGHT) Color.BLACK else Color.WHITE
        holder.cell.setTextColor(if (isBonus) Color.RED else textColor)
    }

    override fun getItemCount(): Int = numbers.size + bonusNumbers.size

    class NumberViewHolder(val cell: TextView) : RecyclerView.ViewHolder(cell)
}
