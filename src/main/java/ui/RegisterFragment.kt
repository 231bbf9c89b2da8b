/*
 * Registration form: the register button calls presenter.validate(), and onValidationSucceeded
 * builds a Register from the fields and hands it to presenter.register. The Saripaar annotations
 * on the input fields supply the rules and messages, so onViewCreated must assign those fields
 * from the binding before any validation. The country dropdown supplies the code placed before the
 * contact number, and the opt-in checkbox is tracked in a flag that is sent as text.
 */
package ui

import android.view.View
import app.country.Country
import app.databinding.RegisterFormBinding
import app.di.AppComponent
import app.ui.country.CountryAdapter
import app.ui.viewext.text
import util.preventDoubleClick
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.base.view.validation.rules.email.OptionalEmail
import net.galvalia.phoenix.data.remote.auth.dto.Register
import presenter.BasePresenter
import register.RegisterPresenter
import register.RegisterView

class RegisterFragment : BaseValidationFragment<RegisterFormBinding>(R.layout.view_register), RegisterView {

	/**
	 * Filled by injection in onConfigLoaded, and every use below dereferences it with !!.
	 */
	@Inject
	@JvmField
	var presenter: RegisterPresenter? = null

	/**
	 * These fields stay null until onViewCreated points them at the binding views that the
	 * annotations validate.
	 */
	@NotEmpty(messageResId = R.string.register_validation_first_name)
	private var firstNameInput: TextInputEditText? = null

	@NotEmpty(messageResId = R.string.register_validation_last_name)
	private var lastNameInput: TextInputEditText? = null

	@OptionalEmail(messageResId = R.string.register_validation_email_address)
	private var emailInput: TextInputEditText? = null

	@NotEmpty(messageResId = R.string.register_validation_contact_number)
	private var contactInput: TextInputEditText? = null

	/**
	 * Mirrors the opt-in checkbox through its listener and starts as false.
	 */
	private var optInChecked = false

	override fun onConfigLoaded(component: AppComponent?) {
		component!!.navigator.inject(this)
	}

	override fun getPresenter(): BasePresenter<*, *>? = presenter

	override fun getTitleResourceId(): Int = R.string.register_title

	override fun onViewCreated(view: View) {
		super.onViewCreated(view)
		firstNameInput = binding!!.txtFirstName
		lastNameInput = binding!!.txtLastName
		emailInput = binding!!.txtEmailAddress
		contactInput = binding!!.txtContactNumber

		setupCountrySpinner()
		setupOptInListener()

		binding!!.btnRegister.setOnClickListener {
			it.preventDoubleClick()
			presenter!!.validate()
		}
		binding!!.btnActivation.setOnClickListener {
			it.preventDoubleClick()
			openHome()
		}
		binding!!.whatIsSuperwalletLink.setOnClickListener {
			it.preventDoubleClick()
			openAppInfo()
		}
	}

	override fun onValidationSucceeded() {
		submitRegistration()
	}

	private fun submitRegistration() {
		// Turns the flag into the literal text "true" or "false" that Register takes.
		val opt = when (optInChecked) {
			true -> "true"
			else -> "false"
		}
		var number = binding!!.txtContactNumber.text()
		// The cast holds because setupCountrySpinner builds the adapter only from Country values.
		val selectedCountry = binding!!.dropdownCountry.selectedItem as Country
		val contactNumber = StringBuilder().append(selectedCountry.getCodeWithoutPrefix())

		// A leading zero is dropped before it is joined to the country code
		if (number.startsWith("0")) {
			// For example 0821234567 becomes 821234567 before it is appended after the code; only
			// one leading zero is removed, and a lone "0" becomes empty.
			number = if (number.length > 1) number.substring(1) else ""
		}
		contactNumber.append(number)

		// The email goes in as typed, while the contact field gets the joined code-plus-number
		// string.
		val register = Register(
			binding!!.txtFirstName.text(),
			binding!!.txtLastName.text(),
			binding!!.txtEmailAddress.text(),
			contactNumber.toString(),
			"",
			"",
			"",
			opt
		)
		presenter!!.register(register)
	}

	override fun showRegisterSuccess() {
		android.widget.Toast.makeText(activity, "Registration received. Check your phone for the activation code.", android.widget.Toast.LENGTH_LONG).show()
	}

	override fun navigateHome() {
		// Goes back to the navigation root, not one screen back.
		router.popToRoot()
	}

	override fun onValidationReset() {
		clearField(binding!!.txtFirstName)
		clearField(binding!!.txtLastName)
		clearField(binding!!.txtEmailAddress)
		clearField(binding!!.txtContactNumber)
		binding!!.txtFirstName.requestFocus()
	}

	private fun setupCountrySpinner() {
		binding!!.dropdownCountry.adapter = CountryAdapter(listOf(*Country.values()))
		// The ordinal serves as the list index because the adapter receives values() in
		// declaration order.
		binding!!.dropdownCountry.setSelection(Country.SOUTH_AFRICA.ordinal)
	}

	private fun setupOptInListener() {
		binding!!.superwalletCheckbox.setOnCheckedChangeListener { _, isChecked -> optInChecked = isChecked }
	}
}
