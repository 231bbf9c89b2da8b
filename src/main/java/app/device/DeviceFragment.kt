/*
 * Shows device, network, build and proxy status on one screen, lets the user change device
 * settings through switches, and runs an echo request whose result can be printed. Data flows one
 * way: the fragment calls DeviceView (devicePresenter), and the results come back through
 * DeviceStateListener callbacks, which fill in the binding sections. Loading is a chain:
 * onViewReady calls loadDeviceStatus, onDeviceStatusLoaded calls loadLastUsername, and
 * onLastUsernameLoaded calls loadOperators. The echo path is confirm click, then validation, then
 * sendEcho, then the result dialog, then the DocumentPrinter held in helper. The switches and the
 * restart prompts also go to the presenter, or to NavigationHelper.
 */
package app.device

import alert.RxAlertDialog
import alert.RxAlertDialog.AlertResult
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import auth3.LogoutHelper
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import app.core.AppConfig
import app.core.NavigationHelper
import app.databinding.MainScreenBinding
import app.di.AppComponent
import io.reactivex.Flowable
import java.text.SimpleDateFormat
import java.util.Locale
import presenter.BasePresenter
import net.galvalia.phoenix.R
import net.galvalia.phoenix.common.widget.TextNumberToggleEditText
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.main.device.model.dto.DeviceStatus
import net.galvalia.phoenix.ui.main.device.model.dto.EchoStats
import net.galvalia.printer.document.Document
import net.galvalia.printer.document.LineItem
import operator.device.DeviceFeature
import operator.device.DeviceStateListener
import operator.device.DeviceView
import printing.DocumentPrinter
import printing.DocumentSink
import util.ViewUtils
import app.validation2.BaseValidationFragment

/**
 * Acts as a validation fragment, as the listener for presenter callbacks, as the shared switch
 * listener and as a DocumentSink, so one instance handles presenter results, switch changes and
 * print requests.
 */
class DeviceFragment : BaseValidationFragment<MainScreenBinding>(R.layout.view_device),
    DeviceStateListener, CompoundButton.OnCheckedChangeListener, DocumentSink {


    /**
     * The type is lateinit, so any access before a value is set throws
     * UninitializedPropertyAccessException, and getPresenter, the click handlers and every
     * callback read it.
     */
    lateinit var devicePresenter: DeviceView


    /**
     * One printer instance serves the whole fragment: it is initialized in onViewReady, released
     * in onStartView, and used both for print and for the error message stream.
     */
    private val helper = DocumentPrinter()


    @NotEmpty(messageResId = R.string.device_status_enter_input)
    private lateinit var inputField: TextNumberToggleEditText

    override fun getTitleResourceId(): Int {
        return R.string.device_title
    }

    fun initHelper(context: Context) {
        helper.initialize(context)
    }

    fun releaseHelper(context: Context) {
        helper.release(context)
    }

    /**
     * The fragment is passed to the component for injection; a null component throws here because
     * of the !! operator.
     */
    override fun onConfigLoaded(component: AppComponent?) {
        component!!.inject(this)
    }

    /**
     * Whatever AlertResult the dialog emits, success is not checked, so any emitted result
     * restarts the app.
     */
    private fun onChannelRestartConfirmed(result: AlertResult) {
        NavigationHelper.restartApp(activity)
    }

    /**
     * This is the only restart handler that passes true to restartApp; the channel, multi-login
     * and proxy handlers use the one-argument form.
     */
    private fun onDomainRestartConfirmed(result: AlertResult) {
        NavigationHelper.restartApp(activity, true)
    }

    private fun onMultiLoginRestartConfirmed(result: AlertResult) {
        NavigationHelper.restartApp(activity)
    }

    /**
     * Receives the echo dialog's result together with the exact message text that was shown, so
     * the printed document matches the dialog.
     */
    private fun onPrintDialogAction(
        formattedMessage: String,
        alertDialogAction: AlertResult
    ) {
        // Printing happens only for NEGATIVE_CLICK; any other result just closes the dialog
        // without output.
        if (alertDialogAction == AlertResult.NEGATIVE_CLICK) {
            val document = Document.buildDocumentFromMessage(formattedMessage)
            // Two blank lines are appended after the lines built from the message, then the
            // document goes through this fragment's own print, which forwards it to helper.
            document.addLineItem(LineItem(""))
            document.addLineItem(LineItem(""))
            print(document)
        }
    }

    /**
     * Each read calls helper.observeMessage again and is not cached; null means the printer offers
     * no message stream.
     */
    val errorMessageObservable: Flowable<String>?
        get() = helper.observeMessage()

    /**
     * Skipped entirely when AppConfig.isAppStore() is true, so those builds show neither printer
     * messages nor the fallback error.
     */
    private fun observeErrorMessage() {
        if (AppConfig.isAppStore()) {
            return
        }
        // Each emitted string is passed to showMessageIfNotEmpty, so null or empty messages from
        // the printer never produce a snackbar.
        val subscription = errorMessageObservable
            ?.subscribe { s -> showMessageIfNotEmpty(s) }
        if (subscription != null) addDisposable(subscription) else {
            // No message stream available: show the generic error instead
            val error = getResources()?.getString(R.string.general_error)
            showSnackbar(error)
        }
    }

    private fun showMessageIfNotEmpty(s: String?) {
        if (s != null && !s.isEmpty()) {
            showSnackbar(s)
        }
    }

    /**
     * The echo is not sent here: validation runs first, and onValidationSucceeded is what calls
     * sendEcho.
     */
    private fun onSendEchoClick(view: View) {
        ViewUtils.performFeedback(view)
        devicePresenter.validate()
    }

    /**
     * Sends the raw domain input text with no trimming or empty check; any rules on the value are
     * left to the presenter.
     */
    private fun onSubmitInputClick(view: View) {
        ViewUtils.performFeedback(view)
        devicePresenter.changeSubDomain(binding!!.headerSection!!.domainInput.text.toString())
    }

    private fun onProxyRestartConfirmed(result: AlertResult) {
        NavigationHelper.restartApp(activity)
    }

    /**
     * Builds the card status line in two steps: first it picks the enabled or disabled word, then
     * it formats that word into the device_hint_card_encoder template.
     */
    fun showDalroLiaHint(unlocked: Boolean) {
        var feedback: String?
        if (unlocked) {
            feedback = getResources()!!.getString(R.string.device_hint_card_encoder_enabled)
        } else {
            feedback = getResources()!!.getString(R.string.device_hint_card_encoder_disabled)
        }
        val format = String.format(
            Locale.ENGLISH,
            getResources()!!.getString(R.string.device_hint_card_encoder),
            feedback
        )
        binding!!.navigationSection!!.cardStatusText.setText(format)
    }

    /**
     * The footer section is shown only when the default operator is logged in; a null session
     * leaves its visibility as it was.
     */
    override fun onSessionLoaded(session: Session?) {
        if (session != null) {
            binding!!.footerSection!!.rootLayout.setVisibility(if (session.isDefaultOperatorLoggedIn) View.VISIBLE else View.GONE)
        }
    }

    override fun onOperatorsLoaded(operators: ArrayList<Operator>?, session: Session?) {
        if (session != null) {
            // Hidden whenever the default operator is not logged in. Otherwise it is visible if
            // the operator list is non-empty or LogoutHelper.loggedIn is true. For example, with
            // the default operator logged in, an empty list and loggedIn true, it is visible.
            binding!!.statusSection!!.container.setVisibility(if ((operators == null || operators.isEmpty() || !session.isDefaultOperatorLoggedIn) && (!LogoutHelper.loggedIn || !session.isDefaultOperatorLoggedIn)) View.GONE else View.VISIBLE)
        }
    }

    override fun getPresenter(): BasePresenter<*, *>?
        = devicePresenter

    /**
     * The printer is initialized and the message stream subscribed before the status load starts,
     * so errors raised during printing can reach the snackbar.
     */
    override fun onViewReady(view: View) {
        super.onViewReady(view)
        initHelper(view.context)
        observeErrorMessage()
        devicePresenter.loadDeviceStatus()
    }

    /**
     * Calls release on the printer each time this start hook runs, using the view's context.
     */
    override fun onStartView(view: View) {
        super.onStartView(view)
        releaseHelper(view.context)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // This is the field checked by @NotEmpty. It has to be bound before validation runs, and
        // onSendEchoClick starts validation through devicePresenter.validate.
        inputField = binding!!.pinSection!!.amountInput
        // Both buttons are wired once per view creation; the header button sends the domain input,
        // and the pin section button starts validation.
        binding!!.pinSection!!.confirmButton.setOnClickListener { v -> onSendEchoClick(v) }
        binding!!.headerSection!!.actionButton.setOnClickListener { v -> onSubmitInputClick(v) }
    }

    /**
     * A single handler serves all six switches. It tells them apart by reference comparison
     * against the binding views and maps checked or unchecked to the matching enable or disable
     * call on the presenter.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        ViewUtils.performFeedback(buttonView)
        // A switch that matches none of the branches still gets haptic feedback but causes no
        // presenter call.
        if (binding!!.proxySection!!.switchProxyEnabled == buttonView) {
            if (isChecked) {
                devicePresenter.enableProxy()
            } else {
                devicePresenter.disableProxy()
            }
        } else if (binding!!.navigationSection!!.cardSwitch == buttonView) {
            if (isChecked) {
                devicePresenter.enableDalroLia()
            } else {
                devicePresenter.disableDalroLia()
            }
        } else if (binding!!.bottomBarSection!!.paySwitch == buttonView) {
            if (isChecked) {
                devicePresenter.enableZalroFen()
            } else {
                devicePresenter.disableZalroFen()
            }
        } else if (binding!!.statusSection!!.toggleSwitch == buttonView) {
            if (isChecked) {
                devicePresenter.enableMultiLogon()
            } else {
                devicePresenter.disableMultiLogon()
            }
        } else if (binding!!.footerSection!!.switchAutoLogoutEnabled == buttonView) {
            if (isChecked) {
                devicePresenter.enableAutoLogout()
            } else {
                devicePresenter.disableAutoLogout()
            }
        } else if (binding!!.toolbarSection!!.switchView == buttonView) {
            if (isChecked) {
                devicePresenter.enableHideBalance()
            } else {
                devicePresenter.disableHideBalance()
            }
        }
    }

    /**
     * Does nothing when the fragment is detached. Each of the four features opens its own restart
     * prompt, and every subscription is handed to addDisposable. A feature outside these four
     * shows nothing.
     */
    override fun onFeatureSelected(feature: DeviceFeature) {
        if (activity == null) {
            return
        }
        if (feature == DeviceFeature.Proxy) {
            // showAlert may return null, so subscribe is skipped and addDisposable receives null;
            // dialog errors go to RxAlertDialog.errorConsumer().
            val subscription = showAlert(activity, activity!!.resources.getString(R.string.device_status_application_restart_proxy))
                ?.subscribe({ alertDialogAction -> onProxyRestartConfirmed(alertDialogAction) }, RxAlertDialog.errorConsumer())
            addDisposable(subscription)
        }
        if (feature == DeviceFeature.Channel) {
            val subscription = showAlert(activity, activity!!.resources.getString(R.string.device_status_application_restart_channel))
                ?.subscribe({ alertDialogAction -> onChannelRestartConfirmed(alertDialogAction) }, RxAlertDialog.errorConsumer())
            addDisposable(subscription)
        }
        if (feature == DeviceFeature.Domain) {
            val subscription = showAlert(activity, activity!!.resources.getString(R.string.device_status_application_restart_domain))
                ?.subscribe({ alertDialogAction -> onDomainRestartConfirmed(alertDialogAction) }, RxAlertDialog.errorConsumer())
            addDisposable(subscription)
        }
        if (feature == DeviceFeature.MultiLogin) {
            val subscription = showAlert(activity, activity!!.resources.getString(R.string.device_status_application_restart_multi_login))
                ?.subscribe({ alertDialogAction -> onMultiLoginRestartConfirmed(alertDialogAction) }, RxAlertDialog.errorConsumer())
            addDisposable(subscription)
        }
    }

    /**
     * Asks for the last username before the resources check, so the operator loading chain
     * continues even if this method returns early.
     */
    @SuppressLint("StringFormatMatches")
    override fun onDeviceStatusLoaded(status: DeviceStatus?) {
        devicePresenter.loadLastUsername()
        if (getResources() == null) {
            return
        }
        // The channel spinner is rebuilt from R.array.channels_array on every status load,
        // replacing any earlier adapter and listener.
        val adapter = ArrayAdapter
            .createFromResource(
                activity!!,
                R.array.channels_array,
                android.R.layout.simple_spinner_item
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.headerSection!!.channelsSpinner.setAdapter(adapter)
        val currentBuild: String
        // An empty channel value falls back to the platform name; for example, with channel value
        // "" the spinner is set to the position of AppConfig.getPlatformName() in the array.
        if (TextUtils.isEmpty(status?.channel!!.value)) {
            currentBuild = AppConfig.getPlatformName()
        } else {
            currentBuild = status.channel!!.value
        }
        binding!!.headerSection!!.channelsSpinner.setSelection(adapter.getPosition(currentBuild))
        binding!!.headerSection!!.channelsSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // onItemSelected can fire for the selection set just above. Matching currentBuild
                // without regard to case is ignored, so only picking a different channel reaches
                // devicePresenter.changeChannel.
                if (binding!!.headerSection!!.channelsSpinner.getSelectedItem().toString().equals(currentBuild, ignoreCase = true)) {
                    return
                }
                val channel = binding!!.headerSection!!.channelsSpinner.getSelectedItem().toString()
                devicePresenter.changeChannel(channel)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        val appType: String
        // Debug controls are only shown for QA builds
        if ("production".equals("QA", ignoreCase = true)) {
            binding!!.headerSection!!.inputLayout.setVisibility(View.VISIBLE)
            binding!!.headerSection!!.domainInput.setVisibility(View.VISIBLE)
            binding!!.headerSection!!.actionButton.setVisibility(View.VISIBLE)
            binding!!.headerSection!!.channelsSpinner.setVisibility(View.VISIBLE)
            binding!!.headerSection!!.domainInput.setText(status.subDomain)
            binding!!.headerSection!!.valueText.setVisibility(View.VISIBLE)
            binding!!.headerSection!!.valueText.setText(
                String.format(Locale.ENGLISH,
                    getResources()!!.getString(R.string.device_hint_api_url),
                    AppConfig.getApiUrl()
                )
            )
            appType = " (DEBUG)"
        } else {
            binding!!.headerSection!!.inputLayout.setVisibility(View.GONE)
            binding!!.headerSection!!.actionButton.setVisibility(View.GONE)
            binding!!.headerSection!!.domainInput.setVisibility(View.GONE)
            binding!!.headerSection!!.channelsContainer.setVisibility(View.GONE)
            binding!!.headerSection!!.valueText.setVisibility(View.GONE)
            appType = ""
        }
        // With an empty appType, the application title template is formatted with no suffix.
        binding!!.headerSection!!.titleText.setText(
            getResources()!!.getString(
                R.string.device_section_application,
                appType
            )
        )
        binding!!.headerSection!!.subtitleText.setText(
            String.format(Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_build),
                status.build
            )
        )
        binding!!.headerSection!!.footerText.setText(
            String.format(
                Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_version),
                status.version
            )
        )
        // The same fixed comparison is false here too, so the channel hint shows status.channel's
        // value rather than the platform name.
        if ("production".equals("QA", ignoreCase = true)) {
            binding!!.headerSection!!.helperText.setText(
                String.format(Locale.ENGLISH,
                    getResources()!!.getString(R.string.device_hint_channel),
                    "QA: " + AppConfig.getPlatformName()
                )
            )
        } else {
            binding!!.headerSection!!.helperText.setText(
                String.format(Locale.ENGLISH,
                    getResources()!!.getString(R.string.device_hint_channel),
                    status.channel!!.value
                )
            )
        }
        // Each remaining status field is formatted with Locale.ENGLISH into its own resource
        // template and placed in a fixed view of the drawer, menu or proxy section.
        binding!!.drawerSection!!.secondText.setText(
            String.format(Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_device_name),
                status.deviceName
            )
        )
        binding!!.drawerSection!!.thirdText.setText(
            String.format(Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_device_serial),
                status.deviceSerial
            )
        )
        binding!!.drawerSection!!.firstText.setText(
            String.format(Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_device_imei),
                status.deviceImei
            )
        )
        binding!!.drawerSection!!.fifthText.setText(
            String.format(Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_sim_number),
                status.simNumber
            )
        )
        binding!!.drawerSection!!.fourthText.setText(
            String.format(Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_device_os_version),
                status.osVersion
            )
        )
        binding!!.menuSection!!.labelTertiary.setText(
            String.format(Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_network_type),
                status.networkType
            )
        )
        binding!!.menuSection!!.labelSecondary.setText(
            String.format(Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_network_connected),
                status.networkConnected
            )
        )
        binding!!.menuSection!!.labelPrimary.setText(
            String.format(
                Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_network_carrier_access_point),
                status.networkCarrier
            )
        )
        binding!!.proxySection!!.lblProxyHost.setText(
            String.format(Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_proxy_host),
                status.proxyHost
            )
        )
        binding!!.proxySection!!.lblProxyPort.setText(
            String.format(Locale.ENGLISH,
                getResources()!!.getString(R.string.device_hint_proxy_port),
                status.proxyPort
            )
        )
        // Sets the card hint from the loaded flag; later changes update it through
        // onActionCompleted, which reads the switch instead.
        showDalroLiaHint(status.dalroLiaEnabled)
        // The listeners are removed, the states are set and then the listeners are added back, so
        // that setChecked does not call onCheckedChanged.
        binding!!.proxySection!!.switchProxyEnabled.setOnCheckedChangeListener(null)
        binding!!.navigationSection!!.cardSwitch.setOnCheckedChangeListener(null)
        binding!!.bottomBarSection!!.paySwitch.setOnCheckedChangeListener(null)
        binding!!.statusSection!!.toggleSwitch.setOnCheckedChangeListener(null)
        binding!!.footerSection!!.switchAutoLogoutEnabled.setOnCheckedChangeListener(null)
        binding!!.toolbarSection!!.switchView.setOnCheckedChangeListener(null)
        binding!!.proxySection!!.switchProxyEnabled.setChecked(status.proxyEnabled)
        binding!!.bottomBarSection!!.paySwitch.setChecked(status.zalroFenEnabled)
        binding!!.statusSection!!.toggleSwitch.setChecked(status.multiLogonEnabled)
        binding!!.navigationSection!!.cardSwitch.setChecked(status.dalroLiaEnabled)
        binding!!.footerSection!!.switchAutoLogoutEnabled.setChecked(status.autoLogoutEnabled)
        binding!!.toolbarSection!!.switchView.setChecked(status.hideBalanceEnabled)
        // No listener is attached on the first load, so restoring the switch states from status
        // above does not call onCheckedChanged or open any presenter dialog. On a later load, the
        // listeners from the earlier call are cleared before setChecked runs.
        binding!!.proxySection!!.switchProxyEnabled.setOnCheckedChangeListener(this)
        binding!!.navigationSection!!.cardSwitch.setOnCheckedChangeListener(this)
        binding!!.bottomBarSection!!.paySwitch.setOnCheckedChangeListener(this)
        binding!!.statusSection!!.toggleSwitch.setOnCheckedChangeListener(this)
        binding!!.footerSection!!.switchAutoLogoutEnabled.setOnCheckedChangeListener(this)
        binding!!.toolbarSection!!.switchView.setOnCheckedChangeListener(this)
    }

    /**
     * The card encoder setting was saved: the hint follows it, and turning the encoder on opens
     * the Bluetooth devices to pair it (the address picked there is the one the reader uses).
     */
    override fun onActionCompleted() {
        // Reads the switch's current state rather than a stored flag, so the hint matches what the
        // user now sees.
        val enabled = binding!!.navigationSection!!.cardSwitch.isChecked
        showDalroLiaHint(enabled)
        if (enabled) openBluetoothDevices()
    }

    /**
     * The echo result dialog is built only while resources are available; otherwise the stats are
     * dropped.
     */
    override fun onEchoStatsLoaded(echoStats: EchoStats) {
        if (getResources() == null) {
            return
        }
        val title = getResources()!!.getString(R.string.device_dialog_title)
        val buttonTitle = getResources()!!.getString(R.string.device_dialog_ok)
        val positiveTitle = getResources()!!.getString(R.string.device_dialog_print)
        // The format arguments are, in order: a fixed string, the request JSON, the response JSON,
        // the start time, the end time and the duration. A missing start or end time is passed as
        // null instead of a formatted timestamp.
        val message = String.format(Locale.ENGLISH,
            getResources()!!.getString(R.string.device_dialog_message),
            "https://loopback.service.example/v1/production/",
            echoStats.requestJson,
            echoStats.responseJson,
            echoStats.startTime?.let { TIMESTAMP_FORMAT.format(it) },
            echoStats.endTime?.let { TIMESTAMP_FORMAT.format(it) },
            echoStats.calculateDuration()
        )
        // The dialog gets two button labels, OK and print. Its emitted result goes to
        // onPrintDialogAction together with the same message string.
        val alert = createTitledDialog(activity, title, message, buttonTitle, positiveTitle)
        val subscription = alert
            ?.subscribe { alertDialogAction -> onPrintDialogAction(message, alertDialogAction) }
        addDisposable(subscription)
    }

    /**
     * Uses the amount input text as the echo payload; it is the same widget bound to inputField,
     * so validation has already checked it is not empty.
     */
    override fun onValidationSucceeded() {
        devicePresenter.sendEcho(binding!!.pinSection!!.amountInput.getText().toString())
    }

    /**
     * Passes the username straight on, including null, to load the operators; the result arrives
     * in onOperatorsLoaded.
     */
    override fun onLastUsernameLoaded(username: String?) {
        devicePresenter.loadOperators(username)
    }

    /**
     * Clears both the input text and any validation error, so the field returns to its empty
     * state; getTextInputEditText() may be null, in which case the text is left unchanged.
     */
    override fun onValidationReset() {
        binding!!.pinSection!!.amountInput.getTextInputEditText()?.setText("")
        setFieldError(inputField, "")
    }

    /**
     * Forwards all documents to the printer in one call using the spread operator, so their order
     * is preserved.
     */
    override fun print(vararg documents: Document) {
        helper.print(*documents)
    }

    companion object {

        /**
         * A single shared formatter with a 24-hour clock and millisecond precision, used for the
         * echo start and end times.
         */
        private val TIMESTAMP_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
    }
}
