/*
 * Lets an operator sign in with a locally stored PIN, or on first login with a password while
 * creating that PIN. Both credentials are kept encrypted in a private SharedPreferences file,
 * keyed by username plus a suffix. onViewCreated shows one of three layouts, chosen by whether a
 * PIN is stored and whether the operator is the default one, and the is...LayoutVisible checks
 * then steer every later branch. A matching PIN reads the stored password and sends it to
 * loginPresenter, while mismatches count toward a limit that wipes the credentials.
 * onLoginSucceeded resets that counter, re-encrypts values still in the old plain-text format and,
 * on first login, stores the new PIN and password.
 */
package operator4

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.Password
import java.io.File
import java.util.Objects
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.MainActivity
import app.common.AlertShower
import app.core.AppConfig
import app.core.NavigationHelper
import app.databinding.MultiLoginBaseBinding
import app.di.AppComponent
import app.errors.AppError
import app.errors.ErrorLogger
import app.location.Coordinates
import app.login5.LoginPresenter
import app.login5.LoginView
import app.validation2.BaseValidationFragment
import device.info.PermissionDeviceInfo
import input.filter.OnLastInputChangeListener
import presenter.BasePresenter
import security.PrefsCipher
import util.ViewUtils

/**
 * Implements LoginView so the presenter can report success through onLoginSucceeded and hand an
 * APK path to showError. It needs an Operator, because without one onViewCreated sends the user
 * back to AuthActivity.
 */
class MultiLoginFragment : BaseValidationFragment<MultiLoginBaseBinding>, LoginView {

    /**
     * Stays null until onConfigLoaded injects it, so getPresenter returns null before that and the
     * !! uses of it would throw.
     */
    @JvmField
    @Inject
    var loginPresenter: LoginPresenter? = null

    /**
     * Points at the password field of whichever first-login layout onViewCreated shows, so the
     * four-character minimum applies to that field. It stays null when the stored-PIN layout is
     * shown.
     */
    @Password(min = 4, messageResId = R.string.login_validation_password)
    private var passwordInput: TextInputEditText? = null

    /**
     * Last password typed in a first-login layout; storePasswordCredentials encrypts this value
     * after a successful login.
     */
    private var password: String? = null

    private var preferences: SharedPreferences? = null

    private var session: Session? = null

    /**
     * True while the screen is in password-only mode. In that mode onLoginSucceeded stores no PIN
     * and onValidationSucceeded skips the PIN match check.
     */
    private var isPasswordLayoutDisplayed = false

    /**
     * Set when readStoredPin or readStoredPassword meets a value in the old plain-text format, so
     * onLoginSucceeded rewrites the stored credentials encrypted.
     */
    private var shouldUpdatePinAndPreferences = false

    private var coordinates: Coordinates? = null

    private val deviceToken = ""

    private var operator: Operator? = null
    /**
     * The no-argument form leaves operator null, which onViewCreated treats as a reason to return
     * to AuthActivity.
     */
    constructor() : super(R.layout.view_multi_login_view)

    constructor(operator: Operator?) : this() {
        this.operator = operator
    }

    override fun getPresenter(): BasePresenter<*, *>?
        = loginPresenter

    /**
     * Wires auto-submit on the PIN widget of the visible layout, so verifyPin runs once the last
     * digit is entered, and opens the keyboard on that widget. Each branch is chosen by the
     * visibility that onViewCreated sets from the stored credentials. The default operator starts
     * in password mode.
     */
    override fun onControllerCreated(view: View?) {
        super.onControllerCreated(view)
        if (operator?.isDefaultOperator == true) {
            showPasswordMode()
        }else{
            isPasswordLayoutDisplayed = false
        }

        // In the stored-PIN layout, completing the PIN triggers the check at once, with no button
        // press.
        if(isDefaultLayoutVisible()) {
            binding?.widgetPinInput?.setonLastInputChange(object : OnLastInputChangeListener {
                override fun onLastInputChange() {
                    verifyPin(binding?.widgetPinInput?.getPin())
                }
            })
            binding?.widgetPinInput?.showKeyboard()
        }


        if(isPinLayoutVisible()) {
            // Without a confirmation input the PIN is checked as soon as it is complete
            if(binding?.defaultOperatorFirstLoginView?.widgetConfirmPinInput == null){
                binding?.defaultOperatorFirstLoginView?.widgetPinInput?.setonLastInputChange(object :
                    OnLastInputChangeListener {
                    override fun onLastInputChange() {
                        verifyPin(binding?.defaultOperatorFirstLoginView?.widgetPinInput?.getPin())
                    }
                })
            }

            if (binding?.defaultOperatorFirstLoginView?.widgetPinInput != null) {
                binding?.defaultOperatorFirstLoginView?.widgetPinInput?.showKeyboard()
            }
        }

        // The password layout follows the same rule. When a confirmation input exists, the PIN
        // pair goes through the sign-in button and validateNewPins instead.
        if(isPasswordLayoutVisible()) {
            if (binding?.firstLoginView?.widgetConfirmPinInput == null) {
                binding?.firstLoginView?.widgetPinInput?.setonLastInputChange(object :
                    OnLastInputChangeListener {
                    override fun onLastInputChange() {
                        verifyPin(binding?.firstLoginView?.widgetPinInput?.getPin())
                    }
                })
            }

            if (binding?.firstLoginView?.widgetPinInput != null) {
                binding?.firstLoginView?.widgetPinInput?.showKeyboard()
            }
        }
    }

    /**
     * Loads the preferences first, because hasPinOrPassword reads them. It then makes one layout
     * visible: the stored-PIN layout when a PIN is stored, otherwise the first-login layout for
     * the default operator or the one for other operators. Finally it attaches button handlers to
     * the layout that became visible.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        preferences = getMultiLoginPreferences()
        if(operator != null) {
            if (operator!!.isDefaultOperator) {
                if (hasPinOrPassword()) {
                    binding?.viewMultiLoginView?.visibility = View.VISIBLE
                } else {
                    passwordInput = binding?.defaultOperatorFirstLoginView?.edtPassword
                    binding?.defaultOperatorFirstLoginView?.root?.visibility = View.VISIBLE
                }
            } else {
                if (hasPinOrPassword()) {
                    binding?.viewMultiLoginView?.visibility = View.VISIBLE
                } else {
                    passwordInput = binding?.firstLoginView?.passwordInput
                    binding?.firstLoginView?.root?.visibility = View.VISIBLE
                }
            }

            if (isDefaultLayoutVisible()) {
                binding?.btnSignIn?.setOnClickListener {
                    ViewUtils.preventDoubleClick(it)
                    verifyPin(currentPin())
                }

                // Reset wipes the stored PIN and password for this operator before leaving, so the
                // next visit starts at first login.
                binding?.btnReset?.setOnClickListener {
                    ViewUtils.preventDoubleClick(it)
                    clearPinAndPassword()
                    if (activity != null) {
                        activity!!.onBackPressed()
                    }
                }

                binding?.btnBackToOperatorList?.setOnClickListener {
                    ViewUtils.preventDoubleClick(it)
                    if (activity != null) {
                        activity!!.onBackPressed()
                    }
                }
            }

            if (isPasswordLayoutVisible()) {
                binding?.firstLoginView?.btnSignIn?.setOnClickListener {
                    ViewUtils.preventDoubleClick(it)
                    loginPresenter!!.validate()
                }

                binding?.firstLoginView?.btnBackToOperatorList?.setOnClickListener {
                    ViewUtils.preventDoubleClick(it)
                    if (activity != null) {
                        activity!!.onBackPressed()
                    }
                }
            }

            if (isPinLayoutVisible()) {
                binding?.defaultOperatorFirstLoginView?.btnCreatePin?.setOnClickListener {
                    ViewUtils.preventDoubleClick(it)
                    loginPresenter?.validate()
                }

                binding?.defaultOperatorFirstLoginView?.btnBackToOperatorList?.setOnClickListener {
                    ViewUtils.preventDoubleClick(it)
                    if (activity != null) {
                        activity!!.onBackPressed()
                    }
                }

                // Toggles between password-only login and PIN creation in the default operator's
                // first-login layout.
                binding?.defaultOperatorFirstLoginView?.btnSwitchPinPassword?.setOnClickListener {
                    ViewUtils.preventDoubleClick(it)
                    if (isPasswordLayoutDisplayed) {
                        showPinCreationMode()
                    } else {
                        showPasswordMode()
                    }
                }
            }
        }else{
            // Without an operator there is nothing to log in as, so the user is sent to
            // AuthActivity through openActivityClearTop.
            NavigationHelper.openActivityClearTop(activity, AuthActivity::class.java)
        }
    }

    /**
     * Only the PIN key is checked. It counts as present only when it holds a non-empty string, so
     * a key stored as empty still means first login.
     */
    private fun hasPinOrPassword(): Boolean {
        if (preferences!!.contains(storageKey(true))) {
            return preferences!!.getString(storageKey(true), "") != ""
        }
        return false
    }
    /**
     * Compares the entered PIN with the decoded stored one. On a match, the stored password, not
     * the PIN, is sent as the credential, and a missing key leaves the comparison value empty. On
     * a mismatch, the visible PIN widget is cleared and a failed attempt is counted.
     */
    private fun verifyPin(pin: String?) {
        var decodedPin = ""
        if (preferences!!.contains(storageKey(true))) {
            decodedPin = readStoredPin()
        }
        var decodedPassword = ""
        if (preferences!!.contains(storageKey(false))) {
            decodedPassword = readStoredPassword()
        }
        if (decodedPin == pin) {
            performLogin(operator!!.username, decodedPassword)
        } else {
            if (isPasswordLayoutVisible()) {
                binding?.firstLoginView?.widgetPinInput?.clearPins()
            } else if (isPinLayoutVisible()) {
                binding?.defaultOperatorFirstLoginView?.widgetPinInput?.clearPins()
            } else {
                binding?.widgetPinInput?.clearPins()
            }
            updateLoginAttempts(false)
        }
    }

    /**
     * Keeps a per-operator failure counter under username plus a suffix, read as 0 when absent,
     * and reset writes 0. With a limit of 3 from the integer resource: the first failure stores 1
     * and shows 2 attempts left, and the second stores 2 and shows the last-attempt message. The
     * third reaches 3, which wipes the PIN and password, removes the counter and goes back. All
     * edits are committed by the single apply at the end.
     */
    private fun updateLoginAttempts(reset: Boolean) {
        val prefsEditor = preferences?.edit()
        val maxAttempts =
            preferences?.getInt(operator?.username + activity?.getString(R.string.multi_login_max_login_storage_preferences_suffix), 0)
        if (reset) {
            prefsEditor?.putInt(operator?.username + activity?.getString(R.string.multi_login_max_login_storage_preferences_suffix), 0)
        } else {
            val attempts = maxAttempts!! + 1
            if (attempts >= resources!!.getInteger(R.integer.multi_login_failed_login_tries)) {
                clearPinAndPassword()
                prefsEditor?.remove(operator?.username + activity?.getString(R.string.multi_login_max_login_storage_preferences_suffix))
                showSnackbar(activity?.getString(R.string.multi_login_pin_reset_message))
                activity?.onBackPressed()
            } else {
                if (resources!!.getInteger(R.integer.multi_login_failed_login_tries) - attempts > 1) {
                    showSnackbar(activity!!.getString(R.string.multi_login_logged_incorrect_pin) + " " + (resources!!.getInteger(
                        R.integer.multi_login_failed_login_tries
                    ) - attempts) + " attempts left")
                } else {
                    showSnackbar(
                        activity!!.getString(R.string.multi_login_logged_incorrect_pin_last_attempt)
                    )
                }
                prefsEditor?.putInt(operator!!.username + activity!!.getString(R.string.multi_login_max_login_storage_preferences_suffix), attempts)
            }
        }
        prefsEditor?.apply()
    }


    /**
     * Builds the Login request from the given username and password plus device details: app
     * version, device description, serial read through the view context, and OS version. Latitude
     * and longitude fall back to 0.0 when coordinates is null.
     */
    private fun performLogin(username: String?, password: String) {
        val lat = coordinates?.latitude ?: 0.0
        val long = coordinates?.longitude ?: 0.0
        val pkInstance = PermissionDeviceInfo
        val version = AppConfig.getVersionName()
        val description = pkInstance.getDeviceDescription()
        val androidId = pkInstance.getSerialNumber(view?.context)
        val androidVersion = pkInstance.getOsVersion()

        val login = Login(
            "",
            username.orEmpty(),
            password,
            "",
            "",
            "",
            lat,
            long,
            version,
            description,
            androidId,
            androidVersion,
            "",
            if (!TextUtils.isEmpty(deviceToken)) deviceToken else ""
        )
        loginPresenter?.login(login)
    }

    /**
     * Values are stored as ISO-8859-1 strings, which map each byte to one character and back, so
     * the encrypted bytes survive the round trip. A length that is not a multiple of 16 marks an
     * old value, which is returned as is and flagged. Any other length is decrypted with the
     * username and the password suffix, and an empty string is returned when nothing is stored.
     */
    private fun readStoredPassword(): String {
        val pwEncoded: ByteArray? = storageValue(storageKey(false))
        if (pwEncoded != null) {
            if (pwEncoded.size % 16 != 0) {
                shouldUpdatePinAndPreferences = true
                // for backward compatibility: values in the old format are stored as plain text
                return String(pwEncoded)
            }

            val decryptedBytes: ByteArray = PrefsCipher.decrypt(
                activity!!,
                pwEncoded,
                operator?.username ?: "",
                activity!!.getString(R.string.multi_login_password_storage_preference_suffix)
            )!!

            return String(decryptedBytes, charset = Charsets.ISO_8859_1)

        }
        return ""

    }
    /**
     * Re-encrypts a password still in the old plain-text format in place, under the same key. It
     * expects the key to exist, and any exception ends up in the catch of onLoginSucceeded, which
     * also skips the navigation.
     */
    private fun restoreStoredPassword() {
        val value = storageValue(storageKey(false))!!

        saveEncryptedValue(PrefsCipher.encrypt(
            activity,
            String(value),
            operator?.username,
            activity?.getString(R.string.multi_login_password_storage_preference_suffix)
        ), storageKey(false))
    }

    /**
     * Unlike the password, an encrypted PIN must be exactly 16 bytes. Any other length, longer
     * ones included, is taken as the old plain-text format.
     */
    private fun readStoredPin(): String {
        val pinEncoded = storageValue(storageKey(true))
        if (pinEncoded != null) {
            if (pinEncoded.size != 16) {
                shouldUpdatePinAndPreferences = true
                // for backward compatibility: values in the old format are stored as plain text
                return String(pinEncoded)
            }

            val decryptedBytes: ByteArray = PrefsCipher.decrypt(
                activity!!,
                pinEncoded,
                operator?.username ?: "",
                activity!!.getString(R.string.multi_login_pin_storage_preferences_suffix)
            )!!

            return String(decryptedBytes, charset = Charsets.ISO_8859_1)

        }

        return ""

    }

    /**
     * Keys combine the username with a PIN or password suffix, so each operator has separate
     * entries in the shared file. The same suffix is passed to PrefsCipher for that value.
     */
    private fun storageKey(isPin: Boolean): String =
        if (isPin) operator?.username + activity?.getString(R.string.multi_login_pin_storage_preferences_suffix)
        else operator?.username + activity?.getString(R.string.multi_login_password_storage_preference_suffix)

    private fun storageValue(key: String): ByteArray? =
        preferences?.getString(key, null)?.toByteArray(Charsets.ISO_8859_1)

    /**
     * Picks the PIN widget by layout priority: the password first-login layout, then the default
     * operator's first-login layout, then the stored-PIN layout.
     */
    private fun currentPin(): String? =  if(isPasswordLayoutVisible()) binding?.firstLoginView?.widgetPinInput?.getPin() else  if(isPinLayoutVisible()) binding?.defaultOperatorFirstLoginView?.widgetPinInput?.getPin() else binding?.widgetPinInput?.getPin()

    private fun isDefaultLayoutVisible() = binding?.viewMultiLoginView?.visibility == View.VISIBLE

    private fun isPinLayoutVisible() = binding?.defaultOperatorFirstLoginView?.root?.visibility == View.VISIBLE

    private fun isPasswordLayoutVisible() = binding?.firstLoginView?.root?.visibility == View.VISIBLE

    /**
     * Password-only path: takes the typed password from the visible first-login layout and logs in
     * without checking or creating a PIN. The stored-PIN layout yields an empty password.
     */
    private fun sendPasswordInput() {
        password = if(isPasswordLayoutVisible()) binding?.firstLoginView?.passwordInput?.text.toString() else  if(isPinLayoutVisible()) binding?.defaultOperatorFirstLoginView?.edtPassword?.text.toString() else ""

        performLogin(operator?.username, password!!)
    }


    /**
     * Removes both credentials for this operator; the failure counter is left untouched here.
     */
    private fun clearPinAndPassword() {
        val editor = preferences!!.edit()
        editor.remove(storageKey(true))
        editor.remove(storageKey(false))
        editor.apply()
    }


    /**
     * Hides the PIN container and switches labels to password login in the default operator's
     * first-login layout. It also sets the flag that makes onValidationSucceeded take the password
     * path.
     */
    private fun showPasswordMode() {
        if(isPinLayoutVisible()) {
            binding?.defaultOperatorFirstLoginView?.multiLoginInnerContainer?.visibility = View.GONE
            binding?.defaultOperatorFirstLoginView?.btnCreatePin?.setText(R.string.multi_login_button_login)
            binding?.defaultOperatorFirstLoginView?.txtPinContainerTitle?.setText(R.string.multi_login_password)
            binding?.defaultOperatorFirstLoginView?.btnSwitchPinPassword?.setText(R.string.multi_login_button_switch_pin)
        }

        if(isDefaultLayoutVisible()){
            binding?.firstLoginView?.btnSignIn?.setText(R.string.multi_login_button_login)
            binding?.firstLoginView?.txtPinContainerTitle?.setText(R.string.multi_login_password)

        }
        isPasswordLayoutDisplayed = true
    }

    /**
     * Reverse of showPasswordMode: shows the PIN container again, restores the create-PIN labels
     * and clears the flag.
     */
    private fun showPinCreationMode() {

            if(isPinLayoutVisible()) {
                binding?.defaultOperatorFirstLoginView?.multiLoginInnerContainer?.visibility = View.VISIBLE
                binding?.defaultOperatorFirstLoginView?.btnCreatePin?.text =
                    activity?.getString(R.string.multi_login_button_create_pin)
                binding?.defaultOperatorFirstLoginView?.txtPinContainerTitle?.text =
                    activity!!.getString(R.string.multi_login_first_login_pin_container_title)
                binding?.defaultOperatorFirstLoginView?.btnSwitchPinPassword?.setText(R.string.multi_login_button_switch_password)
            }

            if(isDefaultLayoutVisible()){
                binding?.firstLoginView?.btnSignIn?.text =
                    activity!!.getString(R.string.multi_login_button_create_pin)
                binding?.firstLoginView?.txtPinContainerTitle?.text =
                    activity!!.getString(R.string.multi_login_first_login_pin_container_title)
            }

            isPasswordLayoutDisplayed = false

    }
    /**
     * Checks the new PIN against its confirmation in whichever first-login layout is visible. On a
     * mismatch, both widgets are cleared and false is returned. If neither first-login layout is
     * visible, or its PIN is null, the invalid-PIN message is shown.
     */
    private fun validateNewPins(): Boolean {
        if (isPinLayoutVisible() && binding?.defaultOperatorFirstLoginView?.widgetPinInput?.getPin() != null) {
            val pin = binding?.defaultOperatorFirstLoginView?.widgetPinInput?.getPin()
            val confirm = binding?.defaultOperatorFirstLoginView?.widgetConfirmPinInput?.getPin()
            if (pin != confirm) {
                showSnackbar(activity?.getString(R.string.multi_login_first_login_pins_not_matching))
                binding?.defaultOperatorFirstLoginView?.widgetPinInput?.clearPins()
                binding?.defaultOperatorFirstLoginView?.widgetConfirmPinInput?.clearPins()
                return false
            }
            return true
        }

        if (isPasswordLayoutVisible() && binding?.firstLoginView?.widgetPinInput?.getPin() != null) {
            val pin = binding?.firstLoginView?.widgetPinInput?.getPin()
            val confirm = binding?.firstLoginView?.widgetConfirmPinInput?.getPin()
            if (pin != confirm) {
                showSnackbar(activity?.getString(R.string.multi_login_first_login_pins_not_matching))
                binding?.firstLoginView?.widgetPinInput?.clearPins()
                binding?.firstLoginView?.widgetConfirmPinInput?.clearPins()
                return false
            }
            return true
        }

        showSnackbar(activity?.getString(R.string.multi_login_pin_invalid))
        return false
    }
     /**
      * PIN-creation path: the PIN pair must match first, and the login is sent only when both
      * username and password are non-null.
      */
     private fun submitEnteredInput() {
        if (validateNewPins()) {
            password =  if(isPasswordLayoutVisible()) binding?.firstLoginView?.passwordInput?.text.toString() else  if(isPinLayoutVisible()) binding?.defaultOperatorFirstLoginView?.edtPassword?.text.toString() else ""

            operator?.username?.let { username -> password?.let { performLogin(username, it) } }
        }
    }

    fun setSession(session: Session?) {
        this.session = session
    }

    /**
     * Opens a private-mode preferences file named by a string resource; it needs an attached
     * activity.
     */
    fun getMultiLoginPreferences(): SharedPreferences {
        return activity!!.getSharedPreferences(
            activity?.getString(R.string.multi_login_shared_preferences),
            Context.MODE_PRIVATE
        )
    }

    fun onLoginStarted() {
    }

    /**
     * Stores the cipher bytes as an ISO-8859-1 string, so storageValue turns them back into the
     * same bytes. value must be non-null.
     */
    private fun saveEncryptedValue(value: ByteArray?, key: String) {
        val prefsEditor = preferences?.edit()
        prefsEditor?.putString(key, String(value!!, Charsets.ISO_8859_1))
        prefsEditor?.apply()
    }

    /**
     * Order matters here. Old values are rewritten before createPinAndPassword, which writes only
     * when no PIN is stored, so a returning login runs only the re-encryption. In password mode
     * nothing is stored. Any exception is logged and stops the navigation to MainActivity.
     */
    override fun onLoginSucceeded() {
        try {
            operator?.isOperatorLoggedIn = true
            updateLoginAttempts(true)
            if (!isPasswordLayoutDisplayed) {
                if (shouldUpdatePinAndPreferences) {
                    storePinCredentials()
                    restoreStoredPassword()
                }
                createPinAndPassword()
            }
            showSnackbar(activity!!.getString(R.string.multi_login_logged_in))
            NavigationHelper.openActivityClearTop(activity, MainActivity::class.java)

        } catch (e: Exception) {
            ErrorLogger.logError(AppError.GenericError(e))
        }

    }

    /**
     * Opens the system installer for the APK at apkPath. From Android O the app must be allowed to
     * install packages. Otherwise the user is first asked to grant that in settings, and in that
     * branch the install is not started.
     */
    override fun showError(apkPath: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val activity = activity
            if (activity != null) {
                if (!activity.packageManager.canRequestPackageInstalls()) {
                    requestUnknownSourcesPermission()
                } else {
                    activity.startActivity(buildInstallIntent(apkPath))
                }
            }
        } else {
            val intent = buildInstallIntent(apkPath)
            activity?.startActivity(intent)
        }
    }

    private fun createPinAndPassword() {
        if (!hasPinOrPassword()) {
            storePasswordCredentials()
            storePinCredentials()
        }
    }

    /**
     * Shows a confirmation alert and, when it emits, opens the unknown-sources settings page for
     * this package. Any error goes to the presenter.
     */
    private fun requestUnknownSourcesPermission() {
        addDisposable(
            AlertShower.DefaultAlerts.showAlert(
                this,
                activity!!,
                activity!!.getString(R.string.message_dialog_allow_unknown_source),
                true
            )
                ?.subscribe({
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    intent.data = Uri.parse("package:" + activity?.packageName)
                    activity?.startActivity(intent)
                }) { throwable: Throwable ->
                    loginPresenter!!.onError(throwable)
                })
    }

    private fun storePinCredentials() {
        val value = PrefsCipher.encrypt(
            activity,
            currentPin(),
            operator!!.username,
            activity?.getString(R.string.multi_login_pin_storage_preferences_suffix)
        )
        saveEncryptedValue(value,  storageKey(true))
    }

    private fun storePasswordCredentials() {
        val value = PrefsCipher.encrypt(
            activity,
            password,
            operator!!.username,
            activity?.getString(R.string.multi_login_password_storage_preference_suffix)
        )
        saveEncryptedValue(value,  storageKey(false))
    }

    private fun buildInstallIntent(apkPath: String?): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val providerAuthority = resources?.getString(R.string.phoenix_file_provider)
            var apkUri: Uri? = null
            if (providerAuthority != null && activity != null) {
                apkUri =
                    FileProvider.getUriForFile(activity!!, providerAuthority, File(apkPath))
            }
            intent.setDataAndType(apkUri,   activity?.getString(R.string.multi_login_package_installer_data_type))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            intent.setDataAndType(
                Uri.fromFile(File(apkPath)),
                activity?.getString(R.string.multi_login_package_installer_data_type)
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return intent
    }

    /**
     * Picks the submit path by mode. Password mode logs in with the typed password only, while
     * PIN-creation mode first requires the two PINs to match.
     */
    override fun onValidationSucceeded() {

        if (isPasswordLayoutDisplayed) {
            sendPasswordInput()
        } else {
            submitEnteredInput()
        }
    }

    override fun onValidationReset() {}

    /**
     * Field injection through the component's preferences member is what fills loginPresenter.
     */
    override fun onConfigLoaded(config: AppComponent?) {
        config?.preferences?.inject(this)
    }
}
