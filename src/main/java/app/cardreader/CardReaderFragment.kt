/*
 * Drives a Bluetooth card reader and passes the parsed card data back to earlier screens. On
 * attach it registers a receiver for Bluetooth link events, subscribes to two streams from
 * DalroLiaManager and asks the presenter to attach the reader. Each emission of the first stream
 * is treated as a card token and parsed by the presenter with the optional regex pattern. A
 * "connected" reader status makes the presenter prompt for a swipe. Every DalroLia method forwards
 * to the one delegate, and detach and view destruction both reset and release it. Subscriptions
 * are handed to the base class through addDisposable.
 */
package app.cardreader

import alert.RxAlertDialog
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import app.dalrolia.DalroLia
import app.dalrolia.DalroLiaManager
import app.core.NavigationHelper
import app.databinding.CardReaderBinding
import app.di.AppComponent
import app.encoder4.EncoderListener
import navigation.Screen
import navigation.close
import app.ui.base.BaseFragment
import io.reactivex.Flowable
import login2.LoginPresenter
import login2.LoginView
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.dto.EncoderData
import io.reactivex.functions.Consumer
import presenter.BasePresenter
import javax.inject.Inject

class CardReaderFragment() : BaseFragment<CardReaderBinding>(R.layout.view_card_encoder_reader),
        LoginView, DalroLia{

    /**
     * Stays null until onConfigLoaded injects it; calls use ?. so they are skipped while it is
     * null.
     */
    @Inject
    @JvmField
    var presenter: LoginPresenter? = null

    /**
     * Every DalroLia method here forwards to this delegate, which owns the reader state.
     */
    private val readerDelegate = DalroLiaManager()

    /**
     * BroadcastReceiver instance for listening to the bluetooth events.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        // Only ACL connect and disconnect are handled; the disconnect case also offers a reconnect
        // dialog. With no binding, the icon change is skipped.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    binding?.icon?.setImageResource(R.drawable.ic_bluetooth_connected_black_24dp)
                }
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    binding?.icon?.setImageResource(R.drawable.ic_bluetooth_black_24dp)
                    showErrorDialog(context.getString(R.string.bluetooth_message),
                            context.getString(R.string.dialog_btn_reconnect),
                            context.getString(R.string.dialog_btn_cancel))
                }
            }
        }
    }

    private fun onRetryClick(view: View) {
        // Retry asks the presenter for another swipe.
        presenter?.readSwipe();
    }

    private fun onCloseClick(view: View) {
        // Close asks the presenter to deliver encoder data, the same as the dialog's negative
        // button.
        presenter?.deliverEncoderData();
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        binding!!.retryButton.setOnClickListener {
            onRetryClick(it)
        }
        binding!!.closeButton.setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun showCardReadSuccess() {
        binding!!.messageText.text =
                view?.context?.getString(R.string.card_reader_message_token_read)
    }

    override fun showSwipePrompt() {
        binding?.messageText?.text =
                view?.context?.getString(R.string.card_reader_message_please_swipe)
    }

    override fun showMessageInsteadOfCardData() {

        binding!!.cardDataLayout.visibility = View.GONE
        binding!!.messageText.visibility = View.VISIBLE
    }

    override fun showEncoderData(encoderData: EncoderData?) {

        // Every controller in the back stack that implements EncoderListener gets the data, so
        // several screens can receive it. The !! throws on null data only if at least one listener
        // is found.
        for (route: Screen in router.backstack) {
            if (route.controller is EncoderListener) {
                val controllerView = route.controller as EncoderListener

                controllerView.onEncoderData(encoderData!!)
            }
        }

        router.close()
    }

    override fun showCardReadError() {
        binding!!.messageText.text =
                view?.context?.getString(R.string.card_reader_message_read_error)
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // With a null component nothing is injected and every presenter call becomes a no-op.
        appComponent?.inject(this)
    }

    /**
     * Returns the [LoginPresenter].
     *
     * @return An instance of [BasePresenter].
     */
    override fun getPresenter(): BasePresenter<*, *>? = presenter

    /**
     * Registers the bluetooth receiver and subscribes to the reader when the view is attached.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        registerReceiver(activity, bluetoothReceiver)
        // Both streams are subscribed before attachReader is called, so they are already observed
        // when the presenter starts the reader.
        subscribeReaderData()
        subscribeMagstripStatus()
        presenter?.attachReader()
    }

    /**
     * Override this to perform de-registering of activity and de-initialize the bluetooth reader service.
     */
    override fun onDetach(view: View) {
        // Teardown runs in reverse of onAttach: unregister the receiver, then reset and release
        // the delegate before super.
        unregisterReceiver(activity, bluetoothReceiver)
        reset()
        releaseDelegate()
        super.onDetach(view)
    }

    /**
     * Override this to perform cleaning up when leaving the current view.
     */
    override fun onDestroyView(view: View) {
        // Repeats the delegate reset and release, so both run here as well as in onDetach.
        reset()
        releaseDelegate()
        super.onDestroyView(view)
    }

    /**
     * Handles the result of the reconnect dialog.
     */
    private fun onDialogResult(result: RxAlertDialog.AlertResult) {
        // Positive reconnects through setMacAddress; negative delivers encoder data; any other
        // result is ignored.
        if (result == RxAlertDialog.AlertResult.POSITIVE_CLICK) {
            setMacAddress()
        }

        if (result == RxAlertDialog.AlertResult.NEGATIVE_CLICK) {
            presenter?.deliverEncoderData()
        }
    }

    /**
     * Add new dialog disposable to the list to manage to avoid memory leaks.
     *
     * @param message error message display on error dialog
     */
    fun showErrorDialog(message: String, positiveButton: String, negativeButton: String) {
        // The dialog subscription is kept through addDisposable so the base class can dispose it;
        // errors only get logged.
        val disposable =
                createConfirmDialog(activity, message, positiveButton, negativeButton)?.subscribe(Consumer {
                    onDialogResult(it)
                }, SubscribeErrorLogger())

        this.addDisposable(disposable)

    }

    private fun registerReceiver(activity: Activity?, receiver: BroadcastReceiver) {
        NavigationHelper.registerBluetoothReceiver(activity, receiver)
    }

    fun unregisterReceiver(activity: Activity?, receiver: BroadcastReceiver) {
        NavigationHelper.unregisterSafely(activity, receiver)
    }

    /**
     * Stays null when the no-argument constructor is used; it is passed with every card token.
     */
    private var regexPattern: String? = null

    constructor(regexPattern: String?) : this() {
        this.regexPattern = regexPattern
    }

    override fun load() {
        readerDelegate.load()
    }

    /** The reader is connected or a retry was asked for: it reads the next swipe. */
    override fun readNextSwipe() {
        // Reading the next swipe simply reloads the delegate, the same as load.
        load()
    }

    /** Once attached, the reader connects to the saved device. */
    override fun connectReader() {
        // Connecting means setting the MAC address on the delegate again.
        setMacAddress()
    }

    override fun encodeTrackData(encoderData: EncoderData) {
        readerDelegate.encodeTrackData(encoderData)
    }

    override fun attach(context: Context) {
        readerDelegate.attach(context)
    }

    override fun setMacAddress() {
        readerDelegate.setMacAddress()
    }

    /**
     * Returns the delegate's MAC address stream; subscribeReaderData treats each value it emits as
     * a card token.
     */
    fun getBluetoothStatus(): Flowable<String>? =
            readerDelegate.observeMacAddress()

    fun getReaderStatus(): Flowable<String>? =
            readerDelegate.observeCardState()

    /**
     * Subscribe to bluetooth reader data subject and add it to current disposable.
     */
    private fun subscribeReaderData() {
        // Subscribes on the io scheduler and delivers on the main thread; an error is logged by
        // ReaderErrorLogger and ends the subscription.
        val disposable = getBluetoothStatus()?.
                subscribeOn(io.reactivex.schedulers.Schedulers.io())?.
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.
                subscribe(Consumer { cardToken -> onCardDataReceived(cardToken) },
                        ReaderErrorLogger())

        disposable?.let { addDisposable(it) }
    }

    /**
     * Subscribe to device status subject and add it to current disposable.
     */
    private fun subscribeMagstripStatus() {
        // No schedulers are set, so onDeviceConnected runs on whichever thread the delegate emits
        // from.
        val disposable = getReaderStatus()?.
                subscribe(Consumer { readerStatus -> onDeviceConnected(readerStatus) }, Consumer { e -> logReaderStatusError(e) })

        disposable?.let { addDisposable(it) }
    }

    private fun logReaderStatusError(e: Throwable) {
        Log.e(CardReaderFragment::class.java.simpleName, e.message, e)
    }

    private fun onDeviceConnected(readerStatus: String) {
        // Only an exact match with the localized magstrip_device_connected string triggers the
        // prompt; with no activity the comparison is with null and never matches.
        if(readerStatus == activity?.getString(R.string.magstrip_device_connected)){
            presenter?.promptAndReadSwipe()
        }
    }

    /**
     * Passes the card token and the regex pattern to the presenter.
     */
    private fun onCardDataReceived(cardToken: String) {
        presenter?.parseTrackData(cardToken, regexPattern)
    }

    override fun reset() {
        readerDelegate.reset()
    }

    fun releaseDelegate() {
        readerDelegate.release()
    }

    /**
     * Logs stream errors under its own class name so a failed read stays in the log and does not
     * crash.
     */
    internal class ReaderErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Log.e(ReaderErrorLogger::class.java.simpleName, throwable.message, throwable)
        }
    }

    /**
     * Logs errors from the reconnect dialog subscription under its own class name.
     */
    internal class SubscribeErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Log.e(SubscribeErrorLogger::class.java.simpleName, throwable.message, throwable)
        }
    }
}
