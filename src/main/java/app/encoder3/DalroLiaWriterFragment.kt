/*
 * Shows magstripe encoder records through the presenter and hands all card-device work to a
 * DalroLiaManager it owns. onViewReady registers a Bluetooth link receiver and subscribes to two
 * device streams. Each stream is read on the io scheduler and observed on the main thread. It then
 * asks the presenter to show the records and the empty state. A disconnect swaps the logo icon and
 * opens a reconnect dialog whose positive button calls setMacAddress. onStartView and onStopView
 * both clear subscriptions, reset the helper and release it, so the streams only live between
 * onViewReady and the next of those calls.
 */
package app.encoder3

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import alert.RxAlertDialog
import app.dalrolia.DalroLia
import app.dalrolia.DalroLiaManager
import app.cardreader.CardReaderFragment
import app.core.NavigationHelper
import app.databinding.TransactionDetailBindingBase
import app.di.AppComponent
import app.encoder2.EncoderFormView
import app.encoder2.EncoderView
import app.ui.base.BaseFragment
import io.reactivex.Flowable
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.dto.EncoderData
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter
import response.ResponseMap

class DalroLiaWriterFragment() : BaseFragment<TransactionDetailBindingBase>(R.layout.view_card_encoder_writer), EncoderFormView, DalroLia {

    /**
     * Must be set before onViewReady and the click listeners run, because every use dereferences
     * it with !!.
     */
    @JvmField
    var presenter: EncoderView? = null

    /**
     * Passed unchanged to presenter.showEncoderData in onViewReady.
     */
    private var encoderDataList: List<EncoderData>? = null
    private var dynamicResponse: ResponseMap? = null
    /**
     * Together with dynamicResponse, decides in onBackPressed whether a response is printed or the
     * writer closes.
     */
    private var product: Product? = null
    private var verifying = false

    /**
     * @param encoderDataList the magstrip data to write
     */
    constructor(encoderDataList: List<EncoderData>?, dynamicResponse: ResponseMap?, product: Product?) : this() {
        this.encoderDataList = encoderDataList
        this.dynamicResponse = dynamicResponse
        this.product = product
    }

    /**
     * Verify mode carries a single record and no product or response, so back press closes the
     * writer and the secondary button is relabelled.
     */
    constructor(encoder: EncoderData) : this() {
        // Wraps the one record so the presenter receives the same list shape as in write mode.
        encoderDataList = listOf(encoder)
        verifying = true
    }

    /**
     * Created once per fragment instance, and every DalroLia override delegates to it.
     */
    private val deviceHelper = DalroLiaManager()

    /**
     * Registered in onViewReady and unregistered only in onStartView, so it keeps firing while
     * the fragment is hidden.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                BluetoothDevice.ACTION_ACL_CONNECTED -> binding!!.logoImage.setImageResource(R.drawable.ic_bluetooth_connected_black_24dp)
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    binding!!.logoImage.setImageResource(R.drawable.ic_bluetooth_black_24dp)
                    showBluetoothDialog(context.getString(R.string.bluetooth_message), context.getString(R.string.dialog_btn_reconnect), context.getString(R.string.dialog_btn_cancel))
                }
            }
        }
    }

    private fun subscribeCardReads() {
        // The safe calls skip subscribing when the helper returns no stream, and the disposable is
        // tracked so clearSubscriptions can end it.
        getSwipeStream()?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe({ s -> presenter!!.showMessage(s) },
                        { error -> Log.e(CardReaderFragment::class.java.simpleName, error.message, error) })
                ?.let { addDisposable(it) }
    }

    private fun subscribeDeviceConnected() {
        getConnectedStream()?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe({ s ->
                    if (s == getActivity()!!.getString(R.string.magstrip_device_connected)) {
                        presenter!!.onPurchaseComplete()
                    }
                }, { throwable -> Log.e(CardReaderFragment::class.java.simpleName, throwable.message, throwable) })
                ?.let { addDisposable(it) }
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // The receiver is registered before the streams are subscribed, so link changes during
        // setup still update the icon.
        registerReceiver(getActivity()!!,bluetoothReceiver)
        subscribeCardReads()
        subscribeDeviceConnected()
        // showEmpty runs straight after showEncoderData, in that order, on every onViewReady.
        presenter!!.showEncoderData(encoderDataList, dynamicResponse, product)
        presenter!!.showEmpty()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The secondary button only hides loading here, and in verify mode it is relabelled in
        // onControllerCreated.
        binding!!.secondaryButton.setOnClickListener {
            presenter!!.hideLoading()
        }

        binding!!.primaryButton.setOnClickListener {
            presenter!!.showLoading()
        }

    }

    override fun onConfigLoaded(component: AppComponent?) {
        component!!.inject(this)
    }

    override fun setLoading(loading: Boolean) {
        // GONE rather than INVISIBLE, so the footer gives up its layout space while idle.
        if (loading) {
            binding!!.footerLayout.visibility = View.VISIBLE
        } else {
            binding!!.footerLayout.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setPosition(position: Int) {
        // Turns the zero-based position into a one-based label, so position 0 shows "1".
        binding!!.secondaryButton.text = (position + 1).toString()
    }

    override fun showCount(count: Int) {
        binding!!.referenceText.text = count.toString()
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return presenter
    }

    override fun showRetry() {
        // If the fragment has no view, the safe calls give null and the text view is left empty.
        binding!!.amountText.text = getView()?.context?.getString(R.string.card_reader_message_please_swipe)
    }

    override fun showNoCardsLeft() {
        binding!!.amountText.text = getView()?.context?.getString(R.string.card_encoder_message_no_available_cards)
    }

    override fun hideKeyboard() {
        // Shows the success-and-next-card message in the amount text.
        binding!!.amountText.text = getView()?.context?.getString(R.string.card_encoder_write_message_success_next_card)
    }

    override fun hideRetry() {
        binding!!.amountText.text = getView()?.context?.getString(R.string.card_encoder_writer_error_message)
    }

    override fun showWriteSuccess() {
        binding!!.amountText.text = getView()?.context?.getString(R.string.card_encoder_write_message_success)
    }

    override fun onControllerCreated(view: View?) {
        super.onControllerCreated(view)
        if (verifying) {
            binding!!.secondaryButton.setText(R.string.btn_verify_back)
        }
    }

    override fun onBackPressed(): Boolean {
        // Both values come only from the three-argument constructor, so verify mode always takes
        // the else branch.
        if (product != null && dynamicResponse != null) {
            presenter!!.printResponse(product!!, dynamicResponse!!)
        } else {
            // Nothing to print (a verified card): the writer closes, back to the token.
            router.popCurrentController()
        }
        // The back press is consumed in both branches.
        return true
    }

    override fun onStopView(view: View) {
        // Subscriptions are cleared before reset and release, so no stream callback reaches the
        // presenter while the helper is torn down.
        clearSubscriptions()
        reset()
        stopDeviceHelper()
        super.onStopView(view)
    }

    override fun onStartView(view: View) {
        clearSubscriptions()
        // This is the one place the Bluetooth receiver is unregistered.
        NavigationHelper.unregisterSafely(getActivity(), bluetoothReceiver)
        reset()
        stopDeviceHelper()
        super.onStartView(view)
    }

    fun registerReceiver(activity: Activity, broadcastReceiver: BroadcastReceiver) {
        NavigationHelper.registerBluetoothReceiver(activity, broadcastReceiver)
    }

    fun showBluetoothDialog(s1: String?, s2: String?, s3: String?) {
        // The three strings are the message and the positive and negative button labels, and each
        // is asserted non-null.
        addDisposable(createConfirmDialog(getActivity(), s1!!, s2!!, s3!!)
                ?.subscribe({ result ->
                    if (result == RxAlertDialog.AlertResult.POSITIVE_CLICK) {
                        // reconnect
                        setMacAddress()
                    }

                    // Cancelling only hides loading and leaves the device disconnected.
                    if (result == RxAlertDialog.AlertResult.NEGATIVE_CLICK) {
                        presenter!!.hideLoading()
                    }
                }, { error -> Log.e(CardReaderFragment::class.java!!.getSimpleName(), error.message, error) }))
    }

    override fun load() {
        deviceHelper.load()
    }

    override fun attach(context: Context) {
        deviceHelper.attach(context)
    }

    override fun encodeTrackData(encoderData: EncoderData) {
        deviceHelper.encodeTrackData(encoderData)
    }

    override fun setMacAddress() {
        deviceHelper.setMacAddress()
    }

    /**
     * The swipe messages come from the helper's observeMacAddress stream.
     */
    fun getSwipeStream(): Flowable<String>? {
        return deviceHelper.observeMacAddress()
    }

    /**
     * The connection state comes from the helper's observeCardState stream.
     */
    fun getConnectedStream(): Flowable<String>? {
        return deviceHelper.observeCardState()
    }

    override fun reset() {
        deviceHelper.reset()
    }

    fun stopDeviceHelper() {
        // Releases the helper after reset, and both lifecycle callbacks call the two in this
        // order.
        deviceHelper.release()
    }
}
