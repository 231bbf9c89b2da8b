/*
 * Profile editing screen. It asks the presenter to load the profile and binds the result into the
 * layout. The update button gathers the editable fields and sends them back through the presenter.
 * When the app-store config allows, a place picker can be opened; the chosen place is stored in
 * selectedPlace and copied into the address fields the next time a non-update profile result
 * arrives. Alerts returned by showAlert are subscribed and registered through addDisposable.
 */
package app.profile

import app.core.AppConfig
import app.databinding.ProfileBinding
import app.di.AppComponent
import app.place.PlaceDetail
import app.screen.createResultScreen
import app.ui.base.BaseFragment
import util.ViewUtils
import navigation.navigate
import contract.ProfileView
import profile.ProfilePresenter
import app.ui.viewext.text
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.ValidationError
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.profile.model.ProfileItem
import net.galvalia.phoenix.ui.main.profile.model.ProfileResponse
import presenter.BasePresenter

class ProfileFragment : BaseFragment<ProfileBinding>(net.galvalia.phoenix.R.layout.view_profile), ProfileView {
    @Inject
    lateinit var presenter: ProfilePresenter

    override fun getPresenter(): BasePresenter<*, *>?
        = presenter

    /**
     * Loading starts before the filters and listeners are set up. Both setup methods return
     * without doing anything when binding is null.
     */
    override fun onViewCreated(v: View) {
        super.onViewCreated(v)
        presenter.loadProfile()
        setupInputFilters()
        setupMapListeners()
    }

    /**
     * presenter is lateinit and is filled only here, so using it before this injection throws. If
     * the component or its preferences is null, nothing is injected.
     */
    override fun onConfigLoaded(component: AppComponent?) {
        component?.let {
            it.preferences?.inject(this)
        }
    }

    private var selectedPlace: PlaceDetail? = null

    /**
     * When update is true the result follows a save, so only the success alert is shown and the
     * binding keeps its previous profile. Otherwise any picked place is written into the response
     * before it is bound.
     */
    override fun onProfileLoaded(profileResponse: ProfileResponse, update: Boolean) {
        if (update) {
            showUpdateSuccess()
        } else {
            selectedPlace?.let {
                fillAddressFields(it, profileResponse)
            }
            binding?.profile = profileResponse
        }
    }

    /**
     * Writes into the response's profile items rather than into the views; the change reaches the
     * screen through the binding.profile assignment that follows in onProfileLoaded. Missing place
     * parts become empty strings, and null items are skipped.
     */
    private fun fillAddressFields(place: PlaceDetail, profileResponse: ProfileResponse) {
        binding ?: return
        profileResponse.profileDetails?.let {
            it.addressOne?.value = place.streetName.orEmpty().trim()
            it.suburb?.value = place.suburb.orEmpty().trim()
            it.city?.value = place.city.orEmpty().trim()
            it.country?.value = place.country.orEmpty().trim()
            it.postalCode?.value = place.postalCode.orEmpty().trim()
        }
    }

    // Sends the update only when every required field holds an editable, non-empty value
    private fun submitProfile(profileBinding: ProfileBinding) {
        // The profile is read from the fragment's own binding, while the edit texts come from the
        // binding passed in; setupMapListeners passes the same binding.
        val profile = binding?.profile
        if (profile == null) {
            showAlert(activity, activity?.getString(R.string.general_error))
            return
        }
        val details = profile.profileDetails
        val firstName = validatedText(details?.firstName, profileBinding.firstNameField.passwordInput)
        val lastName = validatedText(details?.lastName, profileBinding.lastNameField.passwordInput)
        val shopName = validatedText(details?.shopName, profileBinding.shopNameField.passwordInput)
        val cellNumber = validatedText(details?.cellNumber, profileBinding.cellNumberField.passwordInput)
        val emailAddress = validatedText(details?.emailAddress, profileBinding.emailAddressField.passwordInput)
        val addressLineOne = validatedText(details?.addressOne, profileBinding.addressOneField.passwordInput)
        val addressLineTwo = validatedText(details?.addressTwo, profileBinding.addressTwoField.passwordInput)
        val suburb = validatedText(details?.suburb, profileBinding.suburbField.passwordInput)
        val state = validatedText(details?.state, profileBinding.stateField.passwordInput)
        val city = validatedText(details?.city, profileBinding.cityField.passwordInput)
        val postalCode = validatedText(details?.postalCode, profileBinding.postalCodeField.passwordInput)
        val country = validatedText(details?.country, profileBinding.countryField.passwordInput)

        // cellNumber, emailAddress, addressLineTwo and state are optional and may be sent as null.
        // A required field that is read-only also counts as missing, because validatedText returns
        // null for it. For example, a read-only firstName blocks the update even when text is
        // shown.
        if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty() || shopName.isNullOrEmpty() || addressLineOne.isNullOrEmpty() || suburb.isNullOrEmpty() || city.isNullOrEmpty() || postalCode.isNullOrEmpty() || country.isNullOrEmpty()) {
            val alertDialog = showAlert(activity, activity?.getString(R.string.profile_no_text_error))
            addDisposable(alertDialog?.subscribe { })
        } else {
            presenter.updateProfile(firstName, lastName, shopName, cellNumber, emailAddress, addressLineOne, addressLineTwo, suburb, city, state, postalCode, country)
        }
    }

    override fun onAllRulesPassed(v: View) {

    }

    /**
     * Returns null, meaning the field is not sent, when there is no backing item, the item is
     * read-only, or the field is empty; otherwise it returns the field text unchanged.
     */
    private fun validatedText(profileItem: ProfileItem?, editText: TextInputEditText): String? {
        val txt = editText.text()
        return when {
            profileItem == null -> null
            profileItem.readOnly -> null
            txt.isEmpty() -> null
            else -> txt
        }
    }

    override fun onValidationFailed(errors: MutableList<ValidationError>) {

    }

    override fun onValidationSucceeded() {

    }

    override fun showResponseMessage(profileResponse: ProfileResponse) {
        val alertDialog = showAlert(activity, profileResponse.responseMessage)
        // When the alert emits, the profile is reloaded.
        addDisposable(alertDialog?.subscribe { presenter.loadProfile() })
    }

    fun showUpdateSuccess() {
        val alertDialog = showAlert(activity, activity?.getString(R.string.profile_updated_successfully))
        addDisposable(alertDialog?.subscribe { })
    }

    private fun setupMapListeners() {
        val profileBinding = binding ?: return
        profileBinding.lblUseMap.visibility = if (AppConfig.isAppStore()) View.VISIBLE else View.GONE
        profileBinding.lblUseMap.setOnClickListener { v -> openPlacePicker() }
        profileBinding.btnUpdate.setOnClickListener { v -> submitProfile(profileBinding) }
    }

    private fun openPlacePicker() {
        // The callback only stores the place. The fields are filled at the next onProfileLoaded
        // call with update set to false.
        router.navigate(createResultScreen { selectedPlace = it })
    }

    private fun setupInputFilters() {
        val profileBinding = binding ?: return
        profileBinding.stateField.passwordInput.filters = arrayOf(ViewUtils.placeNameFilter())
        profileBinding.cityField.passwordInput.filters = arrayOf(ViewUtils.placeNameFilter())
        profileBinding.countryField.passwordInput.filters = arrayOf(ViewUtils.placeNameFilter())
    }
}
