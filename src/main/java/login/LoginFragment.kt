/*
 * Drives a login screen: it binds form widgets to fields carrying validation rules, sends button
 * taps and menu choices to navigation or presenter calls from the base class, and reacts to
 * presenter callbacks. Text the user types into the username field flows through a debounced
 * subject to the presenter's operator lookup. The operator list that comes back decides whether
 * the operator container is shown. Programmatic writes to the username field raise the shared
 * suppressSearch flag so they don't start that lookup. The screen also hands a downloaded APK to
 * the system installer, asking for unknown-source permission first where needed, and reports
 * push-token registration with a snackbar.
 */
package login

import alert.RxAlertDialog.AlertResult
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.FileProvider
import app.constants.AppType
import app.core.NavigationHelper
import app.databinding.LoginFormBinding
import app.di.AppComponent
import app.login.BaseLoginFragment
import app.operator8.OperatorListFragment
import app.ui.SimpleTextWatcher
import app.ui.viewext.text
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Password
import java.io.File
import java.util.concurrent.TimeUnit
import com.bluelinelabs.conductor.RouterTransaction
import me.pushy.sdk.Pushy
import net.galvalia.phoenix.R
import net.galvalia.phoenix.common.widget.TextNumberToggleEditText
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import util.text.TextFormatter

class LoginFragment : BaseLoginFragment<LoginFormBinding>(R.layout.view_login) {

    @field:NotEmpty(messageResId = R.string.login_validation_username)
    private var usernameInput: TextNumberToggleEditText? = null

    /**
     * With min = 4, a four-character password passes the length rule and a three-character one
     * fails.
     */
    @field:Password(messageResId = R.string.login_validation_password, min = 4)
    private var  passwordInput: TextInputEditText? = null

    /**
     * Receives only user-typed usernames, because the watcher checks suppressSearch before
     * emitting.
     */
    private val usernameSubject = io.reactivex.subjects.PublishSubject.create<String>()

    init {
        // Enabled at construction so the menu callbacks below are invoked.
        setHasOptionsMenu(true)
    }

    /**
     * Reached only from onValidationSucceeded. It does nothing when the view is gone or has no
     * context, so a late callback never asks for permission.
     */
    private fun requestLocationForLogin() {
        view?.let {
            if (it.context != null) {
                ensureLocationPermission()
            }
        }
    }

    private fun setupUsernameWatcher() {
        // Typing "a", "ab", "abc" within 300 ms emits only "abc". distinctUntilChanged then drops
        // a value equal to the last one emitted, such as after typing a letter and deleting it.
        // Results arrive on the main thread.
        addDisposable(usernameSubject.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {forwardUsername(it) } )
        // The subscription above exists before any keystroke can reach the subject; a
        // PublishSubject discards values that arrive with no subscriber.
        binding!!.txtUsername.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // ignore changes made programmatically
                if (!suppressSearch) {
                    usernameSubject.onNext(editable.toString())
                }
            }
        })
    }

    private fun forwardUsername(username: String) {
        presenter?.loadOperators(username)
    }

    /**
     * Below N the installer gets a file Uri and a new-task flag. From N on, the installer gets a
     * FileProvider content Uri whose authority comes from a string resource, plus read and write
     * grant flags. getUriForFile throws if the path lies outside the provider's configured paths.
     */
    private fun createInstallIntent(apkPath: String) : Intent {
        val apkIntent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            apkIntent.setDataAndType(
                Uri.fromFile(File(apkPath)),
                "application/vnd.android.package-archive"
            )
            apkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            val authority = resources!!.getString(R.string.phoenix_file_provider)
            val apkFile = File(apkPath)
            val contentUri =
                FileProvider.getUriForFile(requireContext(), authority, apkFile)
            apkIntent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            apkIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        }
        return apkIntent
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Assigned before validation can run, so the annotated fields point at live widgets;
        // setupUsernameWatcher also needs binding to be set.
        usernameInput = binding!!.txtUsername
        passwordInput = binding!!.edtPassword

        setupUsernameWatcher()

        binding!!.btnLogin.setOnClickListener { onSubmitClick(it) }
        binding!!.btnRegister.setOnClickListener { onRegisterClick(it) }
        binding!!.btnForgotPassword.setOnClickListener { onResetClick(it) }
        binding!!.btnSelectOperator.setOnClickListener { onSignInClick(it) }
        binding!!.btnActivation.setOnClickListener { onOperatorsClick(it) }
        binding!!.btnTerms.setOnClickListener { onBackClick(it) }
        binding!!.btnTerms2.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Every click handler here calls resetInputState first. This one copies the three inputs into
     * inherited fields before validateForm, so validation works on the values present at tap time.
     */
    private fun onSubmitClick(view: View) {
        resetInputState()
        username = binding!!.txtUsername.getTextInputEditText().text()
        password = binding!!.edtPassword.text()
        accountNumber = binding!!.txtOperator.text()
        validateForm()
    }

    private fun onRegisterClick(view: View) {
        resetInputState()
        showProducts()
    }

    private fun onResetClick(view: View) {
        resetInputState()
        showForgotPassword()
    }

    private fun onSignInClick(view: View) {
        resetInputState()
        setupOperatorSelection()
    }

    private fun onOperatorsClick(view: View) {
        resetInputState()
        openHome()
    }

    private fun onBackClick(view: View) {
        resetInputState()
        showReview()
    }

    private fun onCancelClick(view: View) {
        resetInputState()
        showReview()
    }

    /**
     * The typed operator is cleared only when an earlier list existed and the new one is not equal
     * to it. The first load, or a reload with an equal list, keeps the text.
     */
    override fun onOperatorsLoaded(operators: ArrayList<Operator>) {
        if (operatorList != null && operatorList != operators) {
            if (binding!!.txtOperator.getText() != null) {
                binding!!.txtOperator.getText()!!.clear()
            }
        }
        operatorList = operators
        // An empty list hides the whole operator container.
        binding!!.containerOperator.visibility =
            if (operators.size > 0) View.VISIBLE else View.GONE
    }

    override fun showNoOperators() {
    }

    private fun onOperatorSelected(operator: Operator) {
        // Takes the Operator's first component and keeps it as currentOperator.
        val (operatorName) = operator
        currentOperator = operatorName
    }

    override fun showOperatorPicker() {
        showOperators(operatorList)
    }

    override fun showLoading(view: View) {
        super.showLoading(view)
        binding!!.rootLayout.visibility = View.VISIBLE
    }

    override fun onConfigLoaded(component: AppComponent?) {
        // Precondition: the component is non-null, or this throws.
        component!!.navigator.inject(this)
    }

    override fun onControllerCreated(view: View?) {
        super.onControllerCreated(view)
        presenter?.applyAutoLogoutSetting()
    }

    /**
     * Clears both inputs and returns focus to the username field so the form can be re-entered
     * from the top.
     */
    override fun onValidationReset() {
        clearField(binding!!.txtUsername.textInputEditText)
        clearField(binding!!.edtPassword)
        binding!!.txtUsername.requestFocus()
    }

    override fun onApkReady(apkPath: String) {
        // From O, installing needs canRequestPackageInstalls. Without it the user is prompted
        // through a dialog, and the installer is not started in that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!activity!!.packageManager.canRequestPackageInstalls()) {
                //Open settings to allow unknown sources
                requestUnknownSourcesPermission()
            } else {
                activity!!.startActivity(createInstallIntent((apkPath)))
            }
        } else {
            activity!!.startActivity(createInstallIntent((apkPath)))
        }
    }

    private fun requestUnknownSourcesPermission() {
        // A value emitted by the dialog opens the settings screen, and an error is passed to the
        // presenter.
        val alertObservable =
            showAlert(activity!!, activity!!.getString(R.string.message_dialog_allow_unknown_source))
        addDisposable(alertObservable?.subscribe(
            { openUnknownSourcesSettings(it) },
            { onInstallError(it) }
        ))
    }

    private fun onInstallError(e: Throwable) {
        presenter?.onError(e)
    }

    /**
     * The result is not inspected, so any emitted answer opens settings. The package: Uri targets
     * this app's own entry.
     */
    private fun openUnknownSourcesSettings(result: AlertResult) {
        val intent : Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        } else {
            intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        val ctx = activity ?: binding!!.txtUsername.context
        intent.data = Uri.parse("package:" + ctx.packageName)
        activity!!.startActivity(intent)
    }

    protected override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Writes back the username and list that onSaveViewState stored, after the base restore
        // has run.
        binding!!.txtUsername.setTextAndItems(currentUsername, usernameList as ArrayList<String>?)
    }

    protected override fun onSaveViewState(view: View, outState: Bundle) {
        // Copies the widget state into inherited fields before super, so the base class saves the
        // current values.
        currentUsername = binding!!.txtUsername.getText().toString()
        currentOperator = binding!!.txtOperator.text.toString()
        usernameList = binding!!.txtUsername.itemList
        super.onSaveViewState(view, outState)
    }

    override fun onStartView(view: View) {
        // Closes any dialog still showing before the base start logic runs.
        dismissAlert()
        super.onStartView(view)
    }

    private fun dismissAlert() {
        val alertDialog = getAlertDialog() ?: return
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.context_menu_login, menu)
        // The comparison ignores case, so a value of "kazandroid" also hides the Wi-Fi item.
        if ("KazAndroid".equals(AppType.GALVALIA_TOUCH_SIDES.value, ignoreCase = true)) {
            val wifiSettingsMenuItem = menu.findItem(R.id.wifi_settings)
            wifiSettingsMenuItem.isVisible = false
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.device_status ->
                hideSuccess()
            R.id.sim_balance -> presenter?.copySimBalanceCode()
            R.id.sim_number -> presenter?.copySimNumberCode()
            R.id.sim_recharge -> presenter?.showSimRechargeCode()
            R.id.manual_ussd -> showSearchResults()
            R.id.help -> clearCache()
            R.id.wifi_settings ->
                NavigationHelper.openWifiSettings(activity)
        }
        // Every branch falls through to the base result, so this override never forces the
        // selection to count as handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onValidationSucceeded() {
        requestLocationForLogin()
    }

    override fun getTitleResourceId(): Int
        = R.string.login_title

    protected override fun showUsernames(usernames: ArrayList<String>) {
        // The flag silences the username watcher while these writes happen. It must be cleared at
        // the end, or user typing would no longer trigger the operator lookup.
        suppressSearch = true
        if (usernames.isNotEmpty()) {
            // An empty list leaves the text alone, but the cursor is still moved to the end.
            binding!!.txtUsername.setText(usernames)
        }
        binding!!.txtUsername.setSelection(binding!!.txtUsername.getText()!!.length)

        // The last (newest) entry, the one shown, decides the toggle. If the list is empty, or that
        // entry is blank or numeric (e.g. "0821234567"), it unchecks. A name such as "cashier" checks it.
        if (usernames.isEmpty() || TextUtils.isEmpty(usernames.last()) || with(TextFormatter) { usernames.last().isNumeric() }) {
            binding!!.txtUsername.uncheck()
        } else {
            binding!!.txtUsername.check()
        }
        suppressSearch = false
    }

    protected override fun initializeForm() {
        binding!!.txtOperator.setText(currentOperator)
    }

    /**
     * Applies the same toggle rule as showUsernames to a single value, for example "12345"
     * unchecks and "admin" checks, with the watcher silenced around the write.
     */
    protected override fun restoreUsername(username: String) {
        suppressSearch = true

        val textInputEditText = binding!!.txtUsername.textInputEditText
        textInputEditText.setText(username)
        binding!!.txtUsername.setSelection(binding!!.txtUsername.getText()!!.length)

        if (TextUtils.isEmpty(username) || with(TextFormatter) { username.isNumeric() }) {
            binding!!.txtUsername.uncheck()
        } else {
            binding!!.txtUsername.check()
        }

        suppressSearch = false
    }

    override fun setupOperatorSelection() {
        // Pushes the operator list screen and subscribes to its subject, so each pick reaches
        // onOperatorSelected. The subscription is tracked with the other disposables.
        val fragment = OperatorListFragment(operatorList)
        router.pushController(RouterTransaction.with(fragment))
        addDisposable(fragment.getOperatorSubject()
            .subscribe { onOperatorSelected(it)
            })
    }

    override fun onPushTokenRegistered(deviceToken: String) {
        // The token is stored even when empty; an empty token is treated as a failed registration.
        setDeviceToken(deviceToken)

        val notApproved = TextUtils.isEmpty(deviceToken)
        // The snackbar shows only while the presenter reports an attached view. It is anchored to
        // the activity's content view when this view is null, and nothing happens if neither
        // exists.
        if (presenter?.isViewAttached() == true) {
            val view = if (view != null) view else activity!!.findViewById<View>(android.R.id.content)
            if (view == null) {
                return
            }
            val msg = if (notApproved) activity!!.getString(R.string.push_registration_failed) else activity!!.getString(
                R.string.push_registration_success
            )
            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show()
            // Pushy.listen is started only after a non-empty token.
            if (!notApproved) {
                Pushy.listen(activity)
            }
        }
    }
}
