/*
 * Verification screen where a card token is typed in or filled from encoder track data and then
 * looked up. Once the controller is created, a spacing watcher is attached to the input and a
 * subscription to the presenter's encoder stream starts. The track 3 data of each emitted item is
 * grouped into text and written into the same field. Tapping the scan button checks the token's
 * presence and trimmed length before asking the presenter for encoder data and showing it, except
 * when AppConfig reports TimpaX, where a snackbar is shown instead.
 */
package ui.dalrolia

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.core.AppConfig
import app.databinding.PaymentFormBaseBinding
import app.di.AppComponent
import app.encoder4.EncoderListener
import app.text.SpacingTextWatcher
import app.ui.base.BaseFragment
import encoder.EncoderPresenter
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.dto.EncoderData
import presenter.BasePresenter
import util.text.TextFormatter

class DalroLiaVerificationFragment : BaseFragment<PaymentFormBaseBinding>(R.layout.view_card_encoder_verfication), EncoderListener {

    @JvmField
    var encoderPresenter: EncoderPresenter? = null

   override fun getPresenter(): BasePresenter<*, *>? = encoderPresenter


    private fun isTokenEmpty(token: String) = TextUtils.isEmpty(token)

    /**
     * Length is counted after trimming, so a 19-character token padded with spaces still counts as
     * 19 and fails the 20 minimum.
     */
    private fun isTokenTooShort(token: String) = TextUtils.getTrimmedLength(token) < 20

    /**
     * Both checks set their error on the same input field, and only a true result lets submitToken
     * go on to the lookup.
     */
    private fun validateToken(token: String): Boolean {
        var isValid = true
        if (isTokenEmpty(token)) {
            binding!!.amountInput.error = view?.context?.getString(R.string.card_encoder_verify_validation_empty)
            isValid = false
        }

        if (isTokenTooShort(token)) {
            binding!!.amountInput.error = view?.context?.getString(R.string.card_encoder_verify_validation_invalid)
            isValid = false
        }

        return isValid
    }

    private fun onScanClick(view: View) {
        if (AppConfig.isTimpaX()) {
            showSnackbar(view.context.getString(R.string.urovo_magstrip_feature_write_to_card))
        } else {
            submitToken()
        }
    }

    private fun onCancelClick(view: View) {
        router.popCurrentController()
    }

    @SuppressLint("CheckResult")
    private fun subscribeToTrackData() {
        // The work is subscribed on the io scheduler and results are delivered on the main thread,
        // which setToken needs because it writes to a view. Errors go to ErrorHandler, which only
        // logs them.
        encoderPresenter!!.observeEncoderData()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(io.reactivex.functions.Consumer<EncoderData> { data -> onTrackDataReceived(data) },
                        ErrorHandler())
    }

    private fun onTrackDataReceived(data: EncoderData?) {
        setToken(TextFormatter.groupTrack3Data(data?.track3))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The secondary button triggers the scan and submit path, and the primary button leaves
        // the screen.
        binding!!.secondaryButton.setOnClickListener { v -> onScanClick(v) }
        binding!!.primaryButton.setOnClickListener { v -> onCancelClick(v) }
    }


    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    override fun onControllerCreated(view: View?) {
        super.onControllerCreated(view)
        binding!!.amountInput.addTextChangedListener(SpacingTextWatcher())
        subscribeToTrackData()
    }

    override fun onEncoderData(data: EncoderData?) {
        encoderPresenter!!.showEncoderData(data)
    }

    val isCancellable: Boolean
        get() = false

    fun submitToken() {
        val token = binding!!.amountInput.text.toString()
        if (validateToken(token)) {
            val data = encoderPresenter!!.fetchEncoderData(token)
            showEncoderInfo(data)
        }
    }

    fun setToken(token: String) {
        this.binding!!.amountInput.setText(token)
    }

    class ErrorHandler : io.reactivex.functions.Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Log.e(ErrorHandler::class.java.simpleName, throwable.message, throwable)
        }
    }
}
