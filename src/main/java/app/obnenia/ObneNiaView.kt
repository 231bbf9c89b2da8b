package app.obnenia

import app.ui.base.BaseView
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board

/**
 * Exposes the chosen numbers and boards as ArrayLists and toggles the payment and submit controls.
 */
interface ObneNiaView : BaseView {

    fun getBoardNumbers(): ArrayList<Int>
    fun getSelectionState(): SelectionState
    fun getBonusNumbers(): ArrayList<Int>
    fun refreshTotal()
    fun setPaymentEnabled(enabled: Boolean)
    fun setSubmitEnabled(enabled: Boolean)
    fun getBoards():ArrayList<Board>
    fun isValid(): Boolean
}
