/*
 * View contract exposing mutable board and number lists, a selection state and a validity flag,
 * plus hooks to refresh totals and toggle payment or submit.
 */
package app.obnenia

import app.ui.base.BaseView
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board

interface ObneNiaView : BaseView {

    val boardNumbers: ArrayList<Int>
    val selectionState: SelectionState
    val bonusNumbers: ArrayList<Int>
    fun refreshTotal()
    fun setPaymentEnabled(enabled: Boolean)
    fun setSubmitEnabled(enabled: Boolean)
    val boards: ArrayList<Board>
    val isValid: Boolean
    fun notifyBoardsChanged()
}
