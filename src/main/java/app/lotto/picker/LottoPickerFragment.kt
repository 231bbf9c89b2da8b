/*
 * Drives a two-grid lottery number picker that sits inside a LottoFragment parent, taking its
 * board list, product and number ranges from that parent and passing user actions to the injected
 * ObneNiaPresenter. Each grid is a NumberAdapter whose selection changes call the presenter:
 * changes in the main grid call loadSummary and changes in the bonus grid call clearBoards.
 * onViewCreated builds the adapters and button handlers. onViewReady fills the ranges, reapplies
 * saved selections and restores which grid is shown. onSaveViewState and onRestoreViewState carry
 * the grid visibilities and selections across recreation through a Bundle, and the bonus grid is
 * only filled and read when the selection state is LOTTO_POWER_BALL.
 */
package app.lotto.picker

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LotteryNumbersBinding
import app.di.AppComponent
import app.obnenia.ObneNiaPresenter
import app.obnenia.ObneNiaView
import app.obnenia.SelectionState
import app.ui.base.BaseFragment
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board
import presenter.BasePresenter
import theme.ThemeVariant
import ui.lotto.LottoFragment
import app.screen.createDefaultScreen
import navigation.replaceScreen
import util.debounceClick
import util.setEnabledAlpha

class LottoPickerFragment : BaseFragment<LotteryNumbersBinding>(R.layout.view_lotto_picker),
        ObneNiaView {
    
    /**
     * Set by the inject call in onConfigLoaded. Most uses go through ?. and are skipped while it
     * is null, but the submit handler dereferences it with !!.
     */
    @Inject
    @JvmField
    var presenter: ObneNiaPresenter? = null
    /**
     * Last known visibility of each grid. The defaults make the first restoreVisibility show the
     * main grid, and onSaveViewState and onRestoreViewState overwrite both.
     */
    private var numberListVisibility = View.VISIBLE
    private var bonusNumberListVisibility = View.GONE
    /**
     * Selections that onViewReady reapplies. They are nullable because Bundle.getIntegerArrayList
     * returns null for a missing key, and in that case updateNumbers selects nothing.
     */
    private var checkedNumbers: ArrayList<Int>? = ArrayList()
    private var checkedBonusNumbers: ArrayList<Int>? = ArrayList()
    
    //region Setup
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupNumberRecycler()
        setupBonusRecycler()
        setupSummaryRecycler()
        // Bind buttons
        binding!!.bonusButton.setOnClickListener { onNumberPickerClick(this, it) }
        binding!!.submitButton.setOnClickListener { onConfirmClick(this, it) }
        binding!!.resetButton.setOnClickListener { onResetClick(this, it) }
    }
    
    private fun setupBonusRecycler() {
        binding?.let {
            it.bonusNumbersList.layoutManager = GridLayoutManager(it.bonusNumbersList.context,
                    resources!!.getInteger(R.integer.number_picker_grid_columns))
            it.bonusNumbersList.setHasFixedSize(true)
            it.bonusNumbersList.adapter = NumberAdapter()
            // Every selection change in the bonus grid makes the presenter clear its boards. The
            // subscription is passed to addDisposable.
            addDisposable((it.bonusNumbersList.adapter as NumberAdapter?)?.selectionChanges()
                    ?.subscribe { onNumbersLoaded(this, it) })
        }
    }
    
    private fun onNumbersLoaded(fragment: LottoPickerFragment, list: MutableList<Int>) {
        fragment.presenter?.clearBoards()
    }
    
    private fun setupNumberRecycler() {
        binding?.let {
            it.numbersList.layoutManager = GridLayoutManager(it.numbersList.context,
                    resources!!.getInteger(R.integer.number_picker_grid_columns))
            it.numbersList.setHasFixedSize(true)
            it.numbersList.adapter = NumberAdapter()
            // Every selection change in the main grid makes the presenter reload its summary.
            addDisposable((it.numbersList.adapter as NumberAdapter?)?.selectionChanges()
                    ?.subscribe { onBonusNumbersLoaded(this, it) })
        }
    }
    
    private fun onBonusNumbersLoaded(fragment: LottoPickerFragment, list: MutableList<Int>) {
        fragment.presenter?.loadSummary()
    }
    
    private fun setupSummaryRecycler() {
        binding?.let {
            it.summaryList.layoutManager = LinearLayoutManager(it.summaryList.context,
                    LinearLayoutManager.HORIZONTAL, false)
            it.summaryList.setHasFixedSize(true)
            // updateSummaryAdapter reuses this adapter and only creates a new one if it is
            // missing.
            it.summaryList.adapter = BoardItemAdapter(ThemeVariant.DARK)
        }
    }
    
    private fun onNumberPickerClick(fragment: LottoPickerFragment, view: View) {
        view.debounceClick()
        fragment.showNumberPicker()
    }
    
    private fun onConfirmClick(fragment: LottoPickerFragment, view: View) {
        view.debounceClick()
        fragment.presenter!!.submitBoards()
    }
    
    private fun onResetClick(fragment: LottoPickerFragment, view: View) {
        view.debounceClick()
        fragment.resetSelection()
    }
    //endregion
    //region Lifecycle
    override fun onConfigLoaded(appComponent: AppComponent?) {
        // The presenter field is filled here, and getPresenter returns null until this has run.
        appComponent!!.preferences.inject(this)
    }
    
    override fun getPresenter(): BasePresenter<*, *>? {
        return presenter
    }
    
    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // The adapters are filled before visibility is restored, so whichever grid becomes visible
        // already has its range and selections.
        refreshAdapters()
        restoreVisibility()
    }
    
    override fun onSaveViewState(view: View, outState: Bundle) {
        // The fields are first refreshed from the live views so the bundle holds what is on screen
        // now, not what was restored earlier. bonusNumbers is empty when isValid is false, so no
        // bonus selection is saved outside power-ball mode.
        numberListVisibility = binding!!.numbersList.visibility
        bonusNumberListVisibility = binding!!.bonusNumbersList.visibility
        checkedNumbers = boardNumbers
        checkedBonusNumbers = bonusNumbers
        outState.putInt(PickerStateKey.NUMBER_LIST_VISIBILITY.value, numberListVisibility)
        outState.putInt(PickerStateKey.BONUS_NUMBER_LIST_VISIBILITY.value,
                bonusNumberListVisibility)
        outState.putIntegerArrayList(PickerStateKey.CHECKED_NUMBERS.value, checkedNumbers)
        outState.putIntegerArrayList(PickerStateKey.CHECKED_BONUS_NUMBERS.value,
                checkedBonusNumbers)
        super.onSaveViewState(view, outState)
    }
    
    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Bundle.getInt returns 0 for a missing key, and 0 equals View.VISIBLE. A bundle without
        // these keys therefore reads as both grids visible, and restoreVisibility then shows the
        // main grid.
        numberListVisibility = savedViewState.getInt(PickerStateKey.NUMBER_LIST_VISIBILITY.value)
        bonusNumberListVisibility = savedViewState.getInt(
                PickerStateKey.BONUS_NUMBER_LIST_VISIBILITY.value)
        checkedNumbers = savedViewState.getIntegerArrayList(PickerStateKey.CHECKED_NUMBERS.value)
        checkedBonusNumbers = savedViewState.getIntegerArrayList(
                PickerStateKey.CHECKED_BONUS_NUMBERS.value)
    }
    //endregion
    //region Methods
    override val boards: ArrayList<Board>
        get() {
            // Falls back to an empty list when the parent is not a LottoFragment.
            return (parentController as? LottoFragment)?.boardList ?: ArrayList()
        }
    val product: Product?
        get() {
            // A parent that is not a LottoFragment yields a new Product(). A LottoFragment parent
            // passes its product through even when that product is null.
            return if (parentController is LottoFragment) (parentController as? LottoFragment)?.product
            else Product()
        }
    override val selectionState: SelectionState
        get() {
            // Falls back to UNKNOWN without a LottoFragment parent. The ranges used by
            // updateNumbers and updateBonusNumbers come from this state.
            return (parentController as? LottoFragment)?.numberPickerConfiguration
                    ?: SelectionState.UNKNOWN
        }
    override fun getTitleText(): String {
            // For example, a product named "Lotto" gives "Lotto", while an empty name, a null name
            // or a null product each fall back to the inherited title.
            return product?.name?.let { if (it.isNotEmpty()) it else super.getTitleText() }
                    ?: super.getTitleText()
        }
    
    override val boardNumbers: ArrayList<Int>
        get() {
            return (binding?.numbersList?.adapter as NumberAdapter?)?.selectedNumbers
                    ?: ArrayList()
        }
    
    override val bonusNumbers: ArrayList<Int>
        get() {
            // Outside power-ball mode this is always empty, even if the bonus grid still holds
            // selections.
            return if (isValid) {
                (binding?.bonusNumbersList?.adapter as NumberAdapter?)?.selectedNumbers
                        ?: ArrayList()
            } else ArrayList()
        }
    
    override fun notifyBoardsChanged() {
        // Leaves the picker by replacing the current screen with the parent's summary screen. A
        // default screen is used when the parent is not a LottoFragment or its summary screen is
        // null.
        router.replaceScreen((parentController as? LottoFragment)?.createSummaryScreen() ?: createDefaultScreen())
    }

    override fun refreshTotal() {
        updateSummaryAdapter()
    }
    
    override fun setSubmitEnabled(enabled: Boolean) {
        binding?.submitButton?.setEnabledAlpha(enabled)
    }
    
    override fun setPaymentEnabled(enabled: Boolean) {
        // The presenter's payment flag controls the bonus button, which is the button that moves
        // on to the bonus grid.
        binding?.bonusButton?.setEnabledAlpha(enabled)
    }
    
    fun resetSelection() {
        binding?.let {
            (it.numbersList.adapter as NumberAdapter?)?.clearSelection()
            // The bonus grid is cleared only in power-ball mode, which matches the guard in
            // updateBonusNumbers.
            if (isValid) {
                (it.bonusNumbersList.adapter as NumberAdapter?)?.clearSelection()
            }
        }
        // Both presenter calls that the grids' selection listeners make are repeated here, and
        // then the picker returns to the main grid.
        presenter?.loadSummary()
        presenter?.clearBoards()
        showBonusNumberPicker()
    }
    
    override val isValid: Boolean
        get() {
            // Only the LOTTO_POWER_BALL state enables the bonus grid and the two-step flow.
            return SelectionState.LOTTO_POWER_BALL == selectionState
        }
    
    private fun refreshAdapters() {
        // The state is read once, so all three updates use the same configuration.
        val selectionState = selectionState
        // Update summary
        updateSummaryAdapter()
        // Update matrix
        updateNumbers(selectionState)
        updateBonusNumbers(selectionState)
    }
    
    private fun updateSummaryAdapter() {
        binding?.let {
            // Reuses the existing adapter or creates and attaches one, then rebinds it with the
            // current main and bonus selections.
            val adapter = it.summaryList.adapter as BoardItemAdapter?
                    ?: BoardItemAdapter(ThemeVariant.DARK).also { adapter ->
                        it.summaryList.adapter = adapter
                    }
            adapter.bind(boardNumbers, bonusNumbers)
        }
    }
    
    private fun updateNumbers(selectionState: SelectionState) {
        binding?.let {
            val adapter = it.numbersList.adapter as NumberAdapter?
                    ?: NumberAdapter().also { adapter ->
                        it.numbersList.adapter = adapter
                    }
            // The range is set only while the adapter is empty. On a later view-ready pass the
            // existing numbers are kept and only the selections are reapplied.
            if (adapter.items.isEmpty()) adapter.setRange(selectionState.min,
                    selectionState.max, selectionState.size)
            checkedNumbers?.let { chkd ->
                adapter.select(chkd)
            }
        }
        // This runs even when the binding is null.
        presenter?.loadSummary()
    }
    
    private fun updateBonusNumbers(selectionState: SelectionState) {
        // Outside power-ball mode the bonus grid is left untouched and clearBoards is not called.
        if (!isValid) return
        binding?.let {
            val adapter = it.bonusNumbersList.adapter as NumberAdapter?
                    ?: NumberAdapter().also { adapter ->
                        it.bonusNumbersList.adapter = adapter
                    }
            if (adapter.items.isEmpty()) adapter.setRange(selectionState.bonusMin,
                    selectionState.bonusMax, selectionState.bonusSize)
            checkedBonusNumbers?.let { chkd ->
                adapter.select(chkd)
            }
        }
        presenter?.clearBoards()
    }
    
    private fun restoreVisibility() {
        // A visible main grid is restored through showBonusNumberPicker, the method that shows the
        // main grid. A visible bonus grid is restored through showNumberPicker, which shows the
        // bonus grid. If neither was visible, the layout stays as inflated.
        if (numberListVisibility == View.VISIBLE) {
            showBonusNumberPicker()
        } else if (bonusNumberListVisibility == View.VISIBLE) {
            showNumberPicker()
        }
    }
    
    fun showNumberPicker() {
        binding?.let {
            // This is the second step: only the bonus grid and the submit button remain visible.
            it.numbersList.visibility = View.GONE
            it.bonusNumbersList.visibility = View.VISIBLE
            it.bonusButton.visibility = View.GONE
            it.submitButton.visibility = View.VISIBLE
        }
    }
    
    fun showBonusNumberPicker() {
        binding?.let {
            it.numbersList.visibility = View.VISIBLE
            it.bonusNumbersList.visibility = View.GONE
            // In power-ball mode the main grid offers the bonus button to continue to the bonus
            // grid. Otherwise the submit button appears directly and picking takes a single step.
            it.bonusButton.visibility = if (isValid) View.VISIBLE else View.GONE
            it.submitButton.visibility = if (isValid) View.GONE else View.VISIBLE
        }
    }
    //endregion
}
