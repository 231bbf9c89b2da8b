/*
 * Shows lotto boards in a vertical list where each row holds its own horizontal list of that
 * board's items. Callers pass boards through setBoards and subscribe to two subjects. One gets the
 * position of a row whose remove button was tapped. The other gets the current item count whenever
 * a row is bound or tapped.
 */
package app.lotto.board

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LottoBoardItemBinding
import app.lotto.picker.BoardItemAdapter
import io.reactivex.subjects.PublishSubject as EventSubject
import io.reactivex.subjects.PublishSubject
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board
import theme.ThemeVariant
import util.ViewUtils

class LottoBoardAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<LottoBoardAdapter.BoardViewHolder>() {
    /**
     * Subjects of this kind emit only to current subscribers and do not replay earlier positions
     * to late ones.
     */
    private val removeRequests: EventSubject<Int> = EventSubject.create()
    private val itemCountChanges: PublishSubject<Int> = PublishSubject.create()
    /**
     * Starts empty so the count is zero before setBoards is called; getItemCount also treats a
     * null list as zero.
     */
    private var boards: List<Board>? = ArrayList()

    fun observeRemoveRequests(): EventSubject<Int> {
        return removeRequests
    }

    fun setBoards(boards: List<Board>) {
        this.boards = boards
        notifyDataSetChanged()
    }

    fun observeItemCountChanges(): PublishSubject<Int> {
        return itemCountChanges
    }

    public override fun onBindViewHolder(holder: BoardViewHolder, position: Int) {
        val boardItem = boards?.get(position)

        if (boardItem != null) {
            holder.bind(boardItem)
        }
    }

    override fun getItemCount(): Int {
        return boards?.size ?: 0
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LottoBoardItemBinding.inflate(inflater, parent, false)

        return BoardViewHolder(binding)
    }

    inner class BoardViewHolder(private val binding: LottoBoardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(boardItem: Board) {
            // Position is read once here and captured by the remove listener below, so a tap
            // reports the position the row had when it was bound.
            val position = adapterPosition

            if (position == RecyclerView.NO_POSITION) {
                return
            }

            // A new inner adapter and layout manager are made on every bind, using the light theme
            // and scrolling horizontally.
            binding.boardRecyclerView.adapter = BoardItemAdapter(ThemeVariant.LIGHT, boardItem)
            binding.boardRecyclerView.layoutManager = LinearLayoutManager(binding.boardRecyclerView.context, RecyclerView.HORIZONTAL, false)
            binding.boardRecyclerView.setHasFixedSize(false)
            // Sends the total number of boards, not this row's item count, on every bind.
            itemCountChanges.onNext(itemCount)

            binding.removeButton.setOnClickListener { v -> onRemoveClicked(position, v) }
        }

        private fun onRemoveClicked(position: Int, view: View) {
            removeRequests.onNext(position)
            // The position is emitted first, then the removal is signalled; the boards list itself
            // is not changed here.
            notifyItemRemoved(position)
        }

        init {
            binding.root.setOnClickListener { v -> onItemClicked(v) }
        }

        private fun onItemClicked(view: View) {
            val position = adapterPosition

            if (position == RecyclerView.NO_POSITION) {
                return
            }

            // Click feedback and a count emission happen only when the row's board is present.
            if (boards?.get(position) != null) {
                ViewUtils.performClickFeedback(itemView)
                itemCountChanges.onNext(itemCount)
            }
        }
    }
}
