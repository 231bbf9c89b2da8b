/*
 * Shows the boards held in boards in a RecyclerView and lets the user refresh, delete single
 * boards, or submit them with product through LottoPresenter. Remove requests from
 * LottoBoardAdapter come back through removeBoardAt, and both removals and view readiness end in
 * updateBoardList, which redraws the list, title and submit button. When the view is ready, a
 * pending refresh first empties boards, then the list is drawn, then a pending reload calls
 * refresh if nothing is left.
 */
package app.lotto2

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBaseBinding
import app.di.AppComponent
import lottobase.BaseBindingFragment
import lottobase.LottoPresenter
import app.lotto.board.LottoBoardAdapter
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board
import presenter.BasePresenter
import util.ViewUtils

class ObneNiaFragment : BaseBindingFragment<ListBaseBinding>(R.layout.view_lotto_summary) {

    @JvmField
    var presenter: LottoPresenter? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupRecycler()
        dataBinding!!.firstButton.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            refresh()
        }
        dataBinding!!.secondButton.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            // Submission happens only when product is non-null; otherwise the click does nothing.
            product?.let { presenter?.submit(it, boards) }
        }
    }

    override fun getTitle(): String {
        // Falls back to the base title when product is null or its name is empty.
        return if (!TextUtils.isEmpty(product?.name)) product!!.name else super.getTitle()
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // Clearing must run before updateBoardList so stale boards are not drawn, and before
        // reloadIfEmpty so it sees the emptied list.
        clearPendingRefresh()
        updateBoardList(boards)
        reloadIfEmpty()
    }

    private fun clearPendingRefresh() {
        if (refreshPending) {
            refreshPending = false
            boards.clear()
        }
    }

    private fun setupRecycler() {
        dataBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
            it.recyclerView.adapter = LottoBoardAdapter()
            // Each index emitted by the adapter's remove stream is passed to removeBoardAt; the
            // subscription is handed to addSubscription.
            addSubscription((it.recyclerView.adapter as LottoBoardAdapter?)?.observeRemoveRequests()?.subscribe {
                removeBoardAt(it)
            })
        }
    }

    fun removeBoardAt(index: Int) {
        // index must be within boards or boards[index] throws; with 3 boards and index 1, the list
        // is redrawn with 2.
        boards.remove(boards[index])
        updateBoardList(boards)
    }

    private fun reloadIfEmpty() {
        if (reloadPending) {
            reloadPending = false
            // The reload flag is consumed even when boards is non-empty, so an existing list is
            // kept and no refresh runs.
            if (boards.isEmpty()) {
                refresh()
            }
        }
    }

    override fun injectDependencies(component: AppComponent?) {
        component!!.preferences.inject(this)
    }

    override fun providePresenter(): BasePresenter<*, *>? {
        return presenter
    }

    fun updateBoardList(boardList: List<Board>) {
        val hasBoards = !boardList.isEmpty()
        dataBinding?.let {
            (it.recyclerView.adapter as LottoBoardAdapter?)?.setBoards(boardList as MutableList<Board>)
            if (hasBoards) {
                it.titleText.text = resources!!.getString(R.string.lotto_description_with_items)
            } else {
                it.titleText.text = resources!!.getString(R.string.lotto_description_no_items)
            }
            // The list and submit button hide together when there are no boards, so submit is only
            // shown with something to send.
            it.recyclerView.visibility = if (hasBoards) View.VISIBLE else View.GONE
            it.secondButton.visibility = if (hasBoards) View.VISIBLE else View.GONE
        }
    }
}
