/*
 * Keeps the view's board-entry buttons in step with its current selection, and appends the chosen
 * numbers to the view's board list as a new Board. Each method first checks isViewAttached and
 * then works through the nullable view, so a detached view makes every call do nothing.
 */
package app.obnenia.impl

import app.obnenia.ObneNiaPresenter
import app.obnenia.ObneNiaRouter
import app.obnenia.ObneNiaView
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board
import presenter.AbstractPresenter

/**
 * Implementation of [ObneNiaPresenter].
 */
class ObneNiaPresenterImpl(model: ObneNiaRouter)
    : AbstractPresenter<ObneNiaView, ObneNiaRouter>(model), ObneNiaPresenter {

    /**
     * Refreshes the total, then compares the chosen board numbers with selectionState.size. A
     * valid view toggles payment and an invalid one toggles submit. For example, 5 numbers against
     * a size of 6 disables the button, and 6 enables it.
     */
    override fun loadSummary() {
        if (this.isViewAttached()) {
            this.view?.let { view ->
                view.refreshTotal()

                val boardNumbersCount = view.boardNumbers.size
                val boardNumbersSize = view.selectionState.size

                if (view.isValid) {
                    view.setPaymentEnabled(boardNumbersCount >= boardNumbersSize) // Greater than or equal to
                }
                else {
                    view.setSubmitEnabled(boardNumbersCount >= boardNumbersSize) // Greater than or equal to
                }
            }
        }
    }

    override fun submitBoards() {
        if (this.isViewAttached()) {
            // Copy boards.
            val boards = ArrayList(this.view!!.boards)

            // Save a new board.
            val boardNumbers = this.view!!.boardNumbers
            val bonusNumbers = this.view!!.bonusNumbers
            boards.add(Board(boardNumbers, bonusNumbers))

            // The copy in boards must be taken before view.boards is cleared, or clearing would
            // also empty the source that addAll reads from.
            this.view?.let { view ->
                // Repopulate the boards.
                view.boards.clear()
                view.boards.addAll(boards)

                view.notifyBoardsChanged()
            }
        }
    }

    /**
     * Leaves the board list untouched. It refreshes the total and, only when the view is valid,
     * enables submit once the bonus numbers reach selectionState.bonusSize.
     */
    override fun clearBoards() {
        if (this.isViewAttached()) {
            this.view?.let { view ->
                view.refreshTotal()

                val bonusCount = view.bonusNumbers.size
                val bonusSize = view.selectionState.bonusSize

                if (view.isValid) {
                    view.setSubmitEnabled(bonusCount >= bonusSize) // Greater than or equal to
                }
            }
        }
    }
}
