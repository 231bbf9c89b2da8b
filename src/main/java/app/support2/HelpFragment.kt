/*
 * Takes a phone number and a country, passes them to the login presenter, and shows its results in
 * a chat conversation list. The country spinner is filled from all Country values and starts at
 * one fixed entry. Presenter callbacks either put a message back into the input field or open
 * Freshchat conversations filtered by the returned usernames.
 */
package app.support2

import help.country.CountrySpinnerAdapter
import android.view.View
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import app.country.Country
import app.databinding.AmountEntryBindingBase
import app.di.AppComponent
import javax.inject.Inject
import app.login3.LoginPresenter
import app.login3.LoginView
import net.galvalia.phoenix.R
import presenter.BasePresenter
import app.ui.base.BaseFragment

class HelpFragment: BaseFragment<AmountEntryBindingBase>(R.layout.view_help), LoginView {

    @Inject
    @JvmField
    var loginPresenter: LoginPresenter? = null



    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return loginPresenter
    }

    override fun getTitleResourceId(): Int {
        return R.string.help_title
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupCountries()
        // Resets presenter state after the spinner is set up and before the submit listener
        // exists, so no earlier login result carries over.
        loginPresenter!!.resetLogin()
        binding!!.submitButton.setOnClickListener { onSendClick(it) }
    }

    private fun setupCountries() {
        binding!!.currencySpinner.adapter = CountrySpinnerAdapter(Country.values().toList())
        // The adapter list is Country.values() in declaration order, so an ordinal is also the
        // spinner position.
        binding!!.currencySpinner.setSelection(Country.SOUTH_AFRICA.ordinal)
    }

    private fun onSendClick(view: View) {
        sendMessage()
    }

    private fun sendMessage() {
        val msisdn = binding!!.amountField.getText().toString()
        // The cast holds because the adapter only contains Country items.
        val selectedCountry = binding!!.currencySpinner.selectedItem as Country
        loginPresenter!!.login(msisdn, selectedCountry)
    }

    override fun showMessage(message: String) {
        // Writes the message into the field's inner edit text, moves the cursor to the end of the
        // new text and focuses the field.
        binding!!.amountField.getTextInputEditText()!!.apply {
            setText(message)
            val len = binding!!.amountField.getText()!!.length
            binding!!.amountField.setSelection(len)
            binding!!.amountField.requestFocus()
        }
    }

    override fun showUsernames(usernames: List<String?>) {
        // With no attached activity, the conversation screen is not opened.
        activity?.let {
            Freshchat.showConversations(
                it,
                ConversationOptions()
                    .filterByTags(usernames, getTitleText())
            )
        }
    }
}
