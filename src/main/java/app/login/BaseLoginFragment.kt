/*
 * Base login screen. On attach it logs out and switches off two features, then either shows the
 * operator picker when multi-logon is on, or loads usernames or operators before subclasses build
 * the form. When validation succeeds, login starts: location permission is checked or requested,
 * the last known location is read if allowed, and performLogin sends a Login built from the
 * credential fields and the push token. The presenter answers through the LoginView callbacks.
 * Saved view state keeps the current username, the operator and their lists across recreation.
 */
package app.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import app.bundle.BundleKey
import app.core.AppConfig
import app.core.NavigationHelper
import device.info.PermissionDeviceInfo
import app.di.AppComponent
import app.errors.AppError
import app.errors.ErrorLogger
import app.location.Coordinates
import app.location2.LocationUtil
import app.operator8.OperatorListFragment
import app.preferences.PreferenceKey
import app.ui.SimpleTextWatcher
import util.ViewUtils
import app.validation2.BaseValidationFragment
import auth3.LogoutHelper
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit
import me.pushy.sdk.Pushy
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.MainActivity
import presenter.BasePresenter

/**
 * Subclasses supply the layout and binding. They must set username, accountNumber and password
 * before validation succeeds, because performLogin dereferences all three with !!.
 */
abstract class BaseLoginFragment<T : ViewDataBinding>(@LayoutRes layoutRes: Int) : BaseValidationFragment<T>(layoutRes), LoginView {
    init {
        // Makes the fragment take part in the options menu, although onCreateOptionsMenu below
        // adds nothing.
        setHasOptionsMenu(true)
    }

    @JvmField protected var username: String? = null
    @JvmField protected var accountNumber: String? = null
    protected var password: String? = null
    @JvmField
    var presenter: LoginPresenter? = null
    /**
     * When this is non-empty on attach, the form is restored to this username instead of loading
     * the username list. It is refilled from saved view state.
     */
    protected var currentUsername: String? = null
    /**
     * Push token sent with the login request. It starts empty and is filled by onActivityResumed
     * or onPushTokenRegistered.
     */
    private var deviceToken = ""
    private var alertDialog: AlertDialog? = null

    protected var currentOperator: String? = null
    protected var operatorList: ArrayList<Operator>? = null
    /**
     * Carries each username text typed into the field into the debounced search set up in
     * bindUsernameField.
     */
    private val usernameSubject = io.reactivex.subjects.PublishSubject.create<String>()
    protected var usernameList: ArrayList<*>? = null
    /**
     * Stays null unless a last known location was found; performLogin then sends 0.0 for both
     * coordinates.
     */
    private var location: Coordinates? = null
    protected var suppressSearch = false

    private fun requestLocationForLogin() {
        // Returns early when the fragment has no view, so no login starts without one.
        val view = if (view != null) view!! else return
        if (view.context != null) {
            ensureLocationPermission()
        }
    }

    protected fun setDeviceToken(deviceToken: String) {
        this.deviceToken = deviceToken
    }

    protected abstract fun showUsernames(usernames: ArrayList<String>)

    protected abstract fun initializeForm()

    protected abstract fun restoreUsername(username: String)

    override fun getPresenter(): BasePresenter<*, *>? {
        return presenter
    }

    override fun onConfigLoaded(component: AppComponent?) {}

    override fun onControllerCreated(view: View?) {
        super.onControllerCreated(view)
        presenter!!.applyAutoLogoutSetting()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Each attach asks the presenter to log out and disables both features before any form is
        // shown.
        presenter!!.logout()
        presenter!!.setMagCardEnabled(false)
        presenter!!.setZalroFenEnabled(false)
        val isQaBuild = "production".equals("QA", ignoreCase = true)
        if (isQaBuild) {
            presenter!!.applyChannel()
            presenter!!.applySubDomain()
        }
        // The multi-logon flag read from shared preferences picks the flow. With it, the operator
        // picker is shown. Without it, the username list is loaded, or the operators for a
        // remembered username.
        if (isMultiLogonEnabled) {
            presenter!!.logout()
            LogoutHelper.loggedIn = true
            showOperatorPicker()
        } else {
            if (TextUtils.isEmpty(currentUsername)) {
                presenter!!.loadUsernames()
            } else {
                // For example, after recreation with currentUsername restored, the field is
                // refilled and loadOperators runs for that name, and loadUsernames is skipped.
                restoreUsername(currentUsername!!)
                presenter!!.loadOperators(currentUsername!!)
            }
            initializeForm()
        }
    }

    override fun onDetach(view: View) {
        // Closes any dialog still showing before the view goes away.
        dismissAlert()
        super.onDetach(view)
    }

    override fun onApkReady(apkPath: String) {}

    private fun dismissAlert() {
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (activity is AuthActivity) {
            val arguments = activity.intent.extras
            if (arguments != null) {
                // An AuthActivity started with HAS_LOGGED_OUT set to true makes this screen log
                // out again, but only while it is attached.
                val didLogout = arguments.getBoolean("HAS_LOGGED_OUT", false)
                if (didLogout && isAttached) {
                    logoutSafely()
                }
            }
        }
        // applicationContext may be null here, so the activity passed in serves as the Context.
        if (!Pushy.isRegistered(applicationContext ?: activity)) {
            // Registration is requested on every resume until the push SDK reports the device as
            // registered.
            presenter!!.registerForPush()
        }
        val credentials = Pushy.getDeviceCredentials(applicationContext ?: activity)
        // A non-empty stored token replaces deviceToken; an empty or missing one leaves the
        // previous value.
        if (credentials != null && !TextUtils.isEmpty(credentials.token)) {
            deviceToken = credentials.token
        }
    }

    private fun logoutSafely() {
        // Any exception from the logout call, including the NullPointerException from a null
        // presenter, is logged instead of ending the resume.
        try {
            presenter!!.logout()
        } catch (e: Exception) {
            ErrorLogger.logError(AppError.GenericError(Throwable("Somehow presenter object is null here.", e)))
        }
    }

    override fun onPushTokenRegistered(deviceToken: String) {
        this.deviceToken = deviceToken
        val isTokenNotEmpty = !TextUtils.isEmpty(deviceToken)
        // Feedback appears only while the presenter has a view. It uses the activity's content
        // view when the fragment has none, and returns when neither exists.
        if (presenter!!.isViewAttached()) {
            val view = (if (view != null) view else activity!!.findViewById<View>(android.R.id.content))
                    ?: return
            val tick = if (isTokenNotEmpty) activity!!.getString(R.string.push_registration_success) else activity!!.getString(R.string.push_registration_failed)
            Snackbar.make(view, tick, Snackbar.LENGTH_SHORT).show()
            // Only a non-empty token starts listening for pushes.
            if (isTokenNotEmpty) {
                Pushy.listen(applicationContext)
            }
        }
    }

    override fun onUsernamesLoaded(usernames: ArrayList<String>) {
        showUsernames(usernames)
        // The newest username is the last. last() throws NoSuchElementException on an empty list, so
        // callers must deliver at least one username.
        presenter!!.loadOperators(usernames.last())
    }

    protected fun validateForm() {
        presenter!!.validate()
    }

    private val isMultiLogonEnabled: Boolean
        get() {
            val preferences = sharedPreferences
            val key = PreferenceKey.MULTI_LOGON_ENABLED.value
            return preferences.getBoolean(key, false)
        }

    override fun onValidationSucceeded() {
        // Login is not sent directly; it first goes through the location permission step.
        requestLocationForLogin()
    }

    override fun onValidationReset() {}

    protected fun resetInputState() {
        ViewUtils.hideKeyboard(view)
        view?.clearFocus()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 101 is the request code passed in ensureLocationPermission. Only the first result, the
        // coarse location grant, is checked. A denial still logs in, only without coordinates.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLocationAndLogin()
            } else {
                performLogin()
            }
        }
    }

    protected fun ensureLocationPermission() {
        // With permission already granted, login goes ahead at once; otherwise it continues in
        // onRequestPermissionsResult.
        if (!LocationUtil.hasLocationPermission(view!!.context)) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION),
                    101)
        } else {
            fetchLocationAndLogin()
        }
    }

    private fun fetchLocationAndLogin() {
        showProgress()
        // Only the last cached location is read, and its value is returned directly. Progress is
        // shown and hidden around the call without waiting for a fresh fix.
        val loc = LocationUtil.findLastKnownLocation(view!!.context)
        if (loc != null) {
            location = Coordinates(loc.latitude, loc.longitude)
        }
        hideProgress()
        performLogin()
    }

    private fun performLogin() {
        // With no location found, the request carries a latitude of 0.0 and a longitude of 0.0.
        val latitude = if (location != null) location!!.latitude else 0.0
        val longitude = if (location != null) location!!.longitude else 0.0
        // Version, device description, serial number and OS version are added here, and the push
        // token goes last, empty when none was received.
        val request = Login(username!!, accountNumber!!, password!!, "", "",
                "", latitude, longitude,
                AppConfig.getVersionName(), PermissionDeviceInfo.getDeviceDescription(),
                PermissionDeviceInfo.getSerialNumber(applicationContext), PermissionDeviceInfo.getOsVersion(),
                "", if (!TextUtils.isEmpty(deviceToken)) deviceToken else "")
        presenter!!.login(request)
    }

    override fun navigateToMain() {
        hideProgress()
        val soundPerm = activity!!.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
        // speechBubble defaults to true, so the tip page can appear once: the branch below writes
        // false before showing it.
        val showSpeechBubble = soundPerm.getBoolean("speechBubble", true)
        val intent = activity!!.intent
        // In app-store builds, an intent that carries data is redirected to MainActivity, and this
        // takes precedence over the tip page.
        if (AppConfig.isAppStore() && intent.data != null) {
            startActivity(NavigationHelper.buildRedirectIntent(activity, MainActivity::class.java, intent))
        } else if (showSpeechBubble && AppConfig.isAppStore() && AppConfig.appKey.equals("ZAR", ignoreCase = true)) {
            val prefs = activity!!.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putBoolean("speechBubble", false)
            editor.apply()
            showTipPage()
        } else {
            NavigationHelper.openActivityClearTop(activity, MainActivity::class.java)
        }
    }

    override fun copyToClipboard(code: String) {
        NavigationHelper.dialNumber(activity, code)
    }

    override fun showSimRechargeCode(code: String) {
        openNetworkRecharge(code)
    }

    override fun showSimCodeUnavailable() {
        showSnackbar("No USSD code is known for this SIM's network")
    }

    override fun clearForm() {
        resetInputState()
    }

    protected fun getAlertDialog(): AlertDialog? {
        return alertDialog
    }

    override fun getTitleResourceId(): Int {
        return R.string.login_title
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        currentUsername = savedViewState.getString(BundleKey.CURRENT_USERNAME.value)
        usernameList = savedViewState.getParcelableArrayList<Parcelable>(BundleKey.USERNAME_LIST.value)
        // A currentOperator that is already set is kept rather than replaced by the saved one.
        if (TextUtils.isEmpty(currentOperator)) {
            currentOperator = savedViewState.getString(BundleKey.CURRENT_OPERATOR.value)
        }
        operatorList = savedViewState.getParcelableArrayList(BundleKey.OPERATOR_LIST.value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSaveViewState(view: View, outState: Bundle) {
        outState.putString(BundleKey.CURRENT_USERNAME.value, currentUsername)
        outState.putString(BundleKey.CURRENT_OPERATOR.value, currentOperator)
        outState.putParcelableArrayList(BundleKey.OPERATOR_LIST.value, operatorList)
        // The unchecked cast assumes usernameList holds only Parcelable items, which Bundle needs
        // to store the list.
        outState.putParcelableArrayList(BundleKey.USERNAME_LIST.value, usernameList as ArrayList<Parcelable>?)
        super.onSaveViewState(view, outState)
        super.onSaveViewState(view, outState)
    }

    override fun onOperatorsLoaded(operators: ArrayList<Operator>) {}

    open fun setupOperatorSelection() {
        // Pushes the operator list screen and stores the first component of each Operator it emits
        // as currentOperator.
        val fragment = OperatorListFragment(operatorList)
        router.pushController(com.bluelinelabs.conductor.RouterTransaction.with(fragment))
        // addDisposable ties this subscription to the fragment's disposables, so it does not
        // outlive them.
        addDisposable(fragment.getOperatorSubject().subscribe { operator ->
            currentOperator = operator.component1()
        })
    }

    open fun showOperatorPicker() {
        showOperators(operatorList)
    }

    override fun showNoOperators() {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    companion object {
        private fun onUsernameSearched(fragment: BaseLoginFragment<*>, search: String) {
            fragment.presenter!!.loadOperators(search)
        }
    }

    protected fun bindUsernameField(txtUsername: EditText) {
        // Text must stay unchanged for 300 ms and must differ from the last value sent. For
        // example, typing "abc" quickly gives a single loadOperators("abc") instead of three
        // calls. The result is delivered on the main thread.
        addDisposable(usernameSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { BaseLoginFragment.onUsernameSearched(this@BaseLoginFragment, it) })

        txtUsername.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // While suppressSearch is true, edits to the field change no operator search.
                if (!suppressSearch) {
                    usernameSubject.onNext(s.toString())
                }
            }
        })
    }
}
