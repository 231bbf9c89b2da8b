/*
 * Shows a store's linked wallets in a list and runs a reusable dialog that collects an amount and
 * a password and submits them through the presenter. onViewCreated builds the dialog once and asks
 * the presenter to load the product; the presenter later calls refreshWallets, which wires the
 * WalletAdapter's three listeners to account history, a push with a reference, or the amount
 * dialog. The submit button goes through validateAndSubmit to presenter.submitTelbeVel, and the
 * result comes back through showTelbeVelSucceeded or showTelbeVelFailed. The dialog and the two
 * stored watchers are shared across every wallet the user opens.
 */
package app.telbevel

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.constants2.BundleKey
import app.databinding.DataBindingBase
import app.di.AppComponent
import app.ui.base.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import input.filter.DecimalDigitsFilter
import javax.inject.Inject
import money.AmountValue
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.multistore.model.MultiStore
import net.galvalia.phoenix.ui.main.multistore.model.Wallet
import presenter.BasePresenter
import ui.wallet.WalletAdapter

/**
 * args must carry PRODUCT_ID; Bundle.getLong yields 0 when the key is absent, so a missing id
 * loads product 0.
 */
open class TelbeVelFragment(private val args: Bundle) : BaseFragment<DataBindingBase>(R.layout.multi_store),
    TelbeVelView {

    /**
     * Set by the injection in onConfigLoaded; it must run before onViewCreated, or the lateinit
     * access throws.
     */
    @Inject
    lateinit var presenter: TelbeVelPresenter
    /**
     * Built once in createDialog and reused for every wallet; if no activity was attached then, it
     * stays null and routeToTelbeVel shows nothing.
     */
    private var dialog: Dialog? = null
    /**
     * Kept so the next routeToTelbeVel can detach the previous watcher from the same reused field;
     * otherwise watchers pile up, each holding stale flags.
     */
    private var passwordWatcher: TextWatcher? = null
    private var amountWatcher: TextWatcher? = null

    override fun refreshWallets() {
        showLinkedWallets()
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent?.preferences?.inject(this)
    }

    override fun showTelbeVelSucceeded() {
        dialog?.dismiss()
        showSuccess()
    }

    /**
     * A null error falls back to the generic try-again string.
     */
    override fun showError(error: String?) {
        binding!!.walletList.visibility = View.GONE
        binding!!.errorMessage.visibility = View.VISIBLE
        binding!!.errorMessage.text = error ?: resources?.getString(R.string.my_wallet_try_again_later)
    }

    override fun providePresenter(): BasePresenter<TelbeVelView, TelbeVelState> {
        return presenter
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        createDialog()
        val productId = args.getLong(BundleKey.PRODUCT_ID.value)
        presenter.loadProduct(productId)
    }

    /**
     * The input dialog is not dismissed: both fields are cleared and the alert opens over it, so
     * the user can retry; the positive button has no listener and only closes the alert.
     */
    override fun showTelbeVelFailed(failureMessage: String?) {
        val context = view!!.context
        val title = context.resources.getString(R.string.multi_store_pull_funds_failed_title)
        val message =
            failureMessage ?: context.resources.getString(R.string.multi_store_pull_funds_failed_subtitle)
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(
            view!!.context.getString(R.string.positive_button_text),
            null
        )
        dialog?.apply {
            val edtPassword = dialog!!.findViewById<View>(R.id.edtPassword) as TextInputEditText
            val amountInputField = dialog!!.findViewById<View>(R.id.amountInputField) as TextInputEditText
            edtPassword.setText("")
            amountInputField.setText("")
        }

        builder.show()
    }

    /**
     * Only the parameter named "reference" is changed, set to userText or to "" when it is null;
     * if the presenter has no product for the id, nothing is shown.
     */
    private fun routeToPush(productId: Long, userText: String?) {
        val product = presenter.getProduct(productId)
        if (product != null) {
            product.parameters?.map {
                if (it != null) {
                    if (it.name == "reference") {
                        it.autoCompleteParameter = userText ?: ""
                    }
                }
            }

            showHistory(product, null)
        }
    }

    /**
     * accountHistoryProductId falls back to 0 when null; getStore() must return a MultiStore, or
     * the cast throws ClassCastException.
     */
    private fun routeToAccountHistory(accountId: String) {
        val multiStore = (presenter.getStore() as MultiStore)
        val args = Bundle()
        args.putLong(BundleKey.PRODUCT_ID.value, multiStore.accountHistoryProductId ?: 0)
        args.putString(BundleKey.ACCOUNT_ID.value, accountId)
        restoreFromBundle(args)
    }

    private fun routeToTelbeVel(
        minAmount: Int?,
        maxAmount: Int?,
        accountInfo: Wallet
    ) {
        dialog?.let {
            // These flags are local to one opening of the dialog and are captured by both watchers
            // below, so each wallet starts with both false.
            var isPasswordValid = false
            var isAmountValid = false

            val closeBtn = it.findViewById<View>(R.id.closeButton) as TextView
            val submitBtn = it.findViewById<View>(R.id.submitButton) as TextView

            val amountInputField = it.findViewById<View>(R.id.amountInputField) as TextInputEditText
            val passwordInputField = it.findViewById<View>(R.id.edtPassword) as TextInputEditText

            val edtAccNumber = it.findViewById<View>(R.id.accountNumValue) as TextView
            val edtAccBal = it.findViewById<View>(R.id.accountBalValue) as TextView

            applyAmountFilter(minAmount, maxAmount, amountInputField)
            // Clearing here still fires the previous call's watchers, which are not yet removed;
            // the old amount watcher sets its flag false and turns the button gray.
            amountInputField.setText("")
            passwordInputField.setText("")
            edtAccNumber.text = accountInfo.accountNumber
            edtAccBal.text = accountInfo.formattedAmount

            // The submit button turns black only once both fields hold text
            passwordWatcher?.let { w -> passwordInputField.removeTextChangedListener(w) }
            // The new watcher is stored through also, so the next opening can remove it before
            // adding another.
            passwordInputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // A null sequence leaves the flag as it was; for example, typing "a" sets it
                    // true and deleting it sets it false again.
                    p0?.apply {
                        isPasswordValid = this.isNotEmpty()
                    }
                    val btnCorrectColor =
                        if (isAmountValid && isPasswordValid) Color.BLACK else Color.GRAY
                    submitBtn.setTextColor(btnCorrectColor)
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            }.also { w -> passwordWatcher = w })
            // The amount watcher mirrors the password watcher, so the button is black only when
            // both flags are true.
            amountWatcher?.let { w -> amountInputField.removeTextChangedListener(w) }
            amountInputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    p0?.apply {
                        isAmountValid = this.isNotEmpty()
                    }
                    val btnCorrectColor =
                        if (isAmountValid && isPasswordValid) Color.BLACK else Color.GRAY
                    submitBtn.setTextColor(btnCorrectColor)
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            }.also { w -> amountWatcher = w })

            // Closing only dismisses; the watchers stay attached until the next opening replaces
            // them.
            closeBtn.setOnClickListener { _ -> it.dismiss() }
            // The amount and password are read when the button is clicked, not when the dialog
            // opens.
            submitBtn.setOnClickListener {
                validateAndSubmit(
                    AmountValue(amountInputField.text.toString()),
                    passwordInputField.text,
                    accountInfo.accountNumber
                )
            }

            it.show()
            // The window is sized after show() so the dialog spans the screen width and wraps its
            // content height.
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        }
    }

    /**
     * minAmount only gates the check, and when either bound is null the filters set for an earlier
     * wallet remain; maxAmount serves both as a character cap and, with 2 decimal places, as the
     * DecimalDigitsFilter argument, so maxAmount 7 allows at most 7 characters.
     */
    private fun applyAmountFilter(
        minAmount: Int?,
        maxAmount: Int?,
        amountInputField: TextInputEditText
    ) {
        if (minAmount != null && maxAmount != null) {
            amountInputField.filters =
                arrayOf(InputFilter.LengthFilter(maxAmount), DecimalDigitsFilter(maxAmount, 2))
        }
    }

    /**
     * requestWindowFeature must come before setContentView; the dialog is not cancelable, so only
     * the close button or a success dismisses it.
     */
    private fun createDialog() {
        activity?.apply {
            dialog = Dialog(this).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            dialog?.setCancelable(false)
            dialog?.setContentView(R.layout.pull_funds_alert_dialog)
        }

    }

    /**
     * If the amount is not positive or the password is empty, nothing is submitted and no message
     * is shown.
     */
    private fun validateAndSubmit(amount: AmountValue, password: CharSequence?, accountNumber: String?) {
        if (amount.isPositive() && password.toString().isNotEmpty()) {
            presenter.submitTelbeVel(amount, password!!, accountNumber)
        }
    }

    /**
     * When linkedWallets is null the list is left as it was; the bound method references must
     * match each listener's parameter types.
     */
    private fun showLinkedWallets() {
        val store = (presenter.getStore() as MultiStore)
        val wallets = store.linkedWallets
        if (wallets != null) {
            val adapter = WalletAdapter(
                wallets,
                store.cashDepProductId,
                store.amountMinLength,
                store.amountMaxLength
            )
            adapter.accountNumberListener = this::routeToAccountHistory
            adapter.accountSelectedListener = this::routeToPush
            adapter.amountListener = this::routeToTelbeVel
            binding!!.walletList.visibility = View.VISIBLE
            (binding!!.walletList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Change animations are turned off above so updated rows redraw without a flicker
            // animation.
            binding!!.walletList.layoutManager = LinearLayoutManager(activity)
            binding!!.walletList.adapter = adapter
            binding!!.walletList.setHasFixedSize(true)
        }
    }
}
