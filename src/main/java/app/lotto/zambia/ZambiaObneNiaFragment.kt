/*
 * Shows the user's lotto boards in a list and buys the first board's numbers, together with a
 * contact number, through the injected presenter. onViewCreated installs the list adapter and the
 * button handlers. onBindView fills the list and subscribes to the adapter's stream, whose values
 * show or hide the add-board button. Submitting checks the contact field first and calls the
 * presenter only when the field is not empty.
 */
package app.lotto.zambia

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LottoBoardBinding2
import app.lotto.board.LottoBoardAdapter
import lottobase.BaseBindingFragment as BaseFragment
import product.execute.ProductExecuteViewContract
import app.ui.viewext.hideKeyboard
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board
import presenter.BasePresenter
import product.execute.ProductExecuteView
import app.di.AppComponent

class ZambiaObneNiaFragment : BaseFragment<LottoBoardBinding2>(R.layout.view_lotto_zambia_summary), ProductExecuteViewContract {

    private var contactNumber: String? = null
    /**
     * Fixed value that the adapter's emissions are compared against in onSelectionChanged.
     */
    private val selectedTab = 1
    /**
     * Never reassigned in this class, so a purchase always uses the board at index 0.
     */
    private var selectedBoardIndex: Int = 0

    private val contactInput: String
        get() = binding?.contactNumberInput?.text.toString()

    private val selectedNumbers: List<Int>
        get() = getBoardNumbers(selectedBoardIndex)

    /**
     * Throws when there are not more than boardPosition boards, so with an empty list even index 0
     * fails. showBoards hides the submit button in that case.
     */
    private fun getBoardNumbers(boardPosition: Int): List<Int> {
        return boards()[boardPosition].numbers
    }

    private fun isInputEmpty(input: String): Boolean {
        return TextUtils.isEmpty(input)
    }

    /**
     * An emission of 1 hides the add-board button. Null or any other value, such as 0 or 2, shows
     * it.
     */
    private fun onSelectionChanged(selected: Int?) {
        if (selected == null || selected != selectedTab) {
            binding?.addBoardButton?.visibility = View.VISIBLE
        } else {
            binding?.addBoardButton?.visibility = View.GONE
        }
    }

    private fun onSubmitClicked(view: View) {
        view.hideKeyboard()
        showConfirmation()
    }

    private fun onConfirmClicked(view: View) {
        view.hideKeyboard()
        // also stores the raw field text in contactNumber before validation, which lets
        // submitPurchase read it with !!.
        if (validateContact(contactInput.also { contactNumber = it })) {
            submitPurchase()
        }
    }

    private fun submitPurchase() {
        product()?.let { product_ ->
            presenter?.executeProduct(product_, selectedNumbers, contactNumber!!)
        }
    }

    /**
     * An empty field puts the error message on the input and returns false, which stops the
     * purchase.
     */
    private fun validateContact(input: String): Boolean {
        return if (isInputEmpty(input)) {
            binding?.contactNumberInput?.error = context()?.getString(R.string.zambia_lotto_contact_error_message)
            contactNumber = input
            false
        } else
            true
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding?.apply {
            lottoNumbersList.layoutManager = LinearLayoutManager(view.context)
            lottoNumbersList.adapter = LottoBoardAdapter()
            addBoardButton.setOnClickListener { onSubmitClicked(it) }
            submitButton.setOnClickListener { onConfirmClicked(it) }
        }
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        showBoards(boards())

        // If the list has no LottoBoardAdapter, the safe cast yields null and no subscription is
        // made.
        addDisposable((binding?.lottoNumbersList?.adapter as LottoBoardAdapter?)?.observeItemCountChanges()?.subscribe { selected ->
            onSelectionChanged(selected)
        })
    }

    override fun inject(component: AppComponent?) {
        component!!.preferences.inject(this)
    }

    override fun getPresenter(): BasePresenter<*, *>? = presenter
    @Inject
    @JvmField
    var presenter: ProductExecuteView? = null

    override fun showBoards(boardList: List<Board>) {
        // An empty list hides both the list and the submit button and shows the no-items text.
        // Otherwise the with-items text is shown.
        val hasBoards = boardList.isNotEmpty()
        binding?.apply {
            (lottoNumbersList.adapter as LottoBoardAdapter?)?.setBoards(boardList as MutableList<Board>)
            if (hasBoards) {
                lottoDescriptionText.text = resources()!!.getString(R.string.lotto_description_with_items)
            } else {
                lottoDescriptionText.text = resources()!!.getString(R.string.lotto_description_no_items)
            }
            lottoNumbersList.visibility = if (hasBoards) View.VISIBLE else View.GONE
            submitButton.visibility = if (hasBoards) View.VISIBLE else View.GONE
        }
    }
}
