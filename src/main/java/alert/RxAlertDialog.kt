/*
 * Wraps an AppCompat AlertDialog in a Flowable that reports how the user closed it. The Builder
 * gathers the title, message and button labels, construction rejects a dialog with nothing to
 * show, and createObservable() shows the dialog only when it is subscribed. Each button, cancel
 * and dismiss listener emits one AlertResult and then completes, and disposing the subscription
 * dismisses the dialog.
 */
package alert

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

/**
 * The context is held only weakly, so a pending Flowable does not keep an Activity alive; the
 * context must still exist when the Flowable is subscribed.
 */
class RxAlertDialog private constructor(private val contextRef: WeakReference<Context>, private val title: String?, private val message: String?, private val content: View?, private val positiveLabel: String?, private val negativeLabel: String?) {

    enum class AlertResult {
        POSITIVE_CLICK, NEGATIVE_CLICK, DIALOG_CANCEL, DIALOG_DISMISS
    }

    /**
     * True when neither button label is set; showDialog then adds a default "OK" button, but only
     * if the dialog is cancelable.
     */
    private val defaultButtons: Boolean

    class Builder constructor(context: Context) {
        private val contextRef: WeakReference<Context> = WeakReference(context)

        private var title: String? = null

        private var message: String? = null

        private var content: View? = null

        private var positiveLabel: String? = null

        private var negativeLabel: String? = null

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setPositiveButton(positiveButtonLabel: String?): Builder {
            this.positiveLabel = positiveButtonLabel
            return this
        }

        fun setNegativeButton(negativeButtonLabel: String?): Builder {
            this.negativeLabel = negativeButtonLabel
            return this
        }


        /**
         * Validation runs in the RxAlertDialog init block, so a builder with neither title nor
         * message throws here rather than on subscribe.
         */
        fun build(): RxAlertDialog {
            return RxAlertDialog(contextRef, title, message, content, positiveLabel, negativeLabel)
        }
    }

    private fun validate() {
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message) && content == null) {
            throw RuntimeException("RxAlertDialog requires a title, message or a content view.")
        }
    }

    /**
     * Flowable.create runs showDialog on each subscribe, so two subscribers open two dialogs, and
     * LATEST keeps only the newest result if the subscriber lags; subscribe on the main thread,
     * since the dialog is built and shown there.
     */
    fun createObservable(cancelable: Boolean = true): Flowable<AlertResult> {
        return Flowable
                .create<AlertResult>({ emitter -> showDialog(this, cancelable, emitter) }, BackpressureStrategy.LATEST)
    }

    init {
        this.defaultButtons = TextUtils.isEmpty(positiveLabel) && TextUtils.isEmpty(negativeLabel)
        validate()
    }

    companion object {

        private fun showDialog(dialog: RxAlertDialog, cancelable: Boolean, emitter: FlowableEmitter<AlertResult>) {
            // Throws NullPointerException if the context was collected before subscription.
            val context = dialog.contextRef.get()!!
            val builder = AlertDialog.Builder(context)
            if (!TextUtils.isEmpty(dialog.title)) {
                builder.setTitle(dialog.title)
            }
            // A content view takes precedence: the message is shown only when no view is set.
            if (dialog.content != null) {
                builder.setView(dialog.content)
            } else if (!TextUtils.isEmpty(dialog.message)) {
                builder.setMessage(dialog.message)
            }
            if (!TextUtils.isEmpty(dialog.positiveLabel)) {
                builder.setPositiveButton(dialog.positiveLabel) { dialogArg, which -> onPositiveClick(emitter, dialogArg, which) }
            }
            if (!TextUtils.isEmpty(dialog.negativeLabel)) {
                builder.setNegativeButton(dialog.negativeLabel) { dialogArg, which -> onNegativeClick(emitter, dialogArg, which) }
            }
            // With no labels and cancelable=false, no button is added, so the dialog closes only
            // when the subscription is disposed.
            if (dialog.defaultButtons && cancelable) {
                builder.setPositiveButton("OK") { dialogArg, which -> onOkClick(emitter, dialogArg, which) }
            }
            builder.setOnCancelListener { dialogArg -> onCancelClick(emitter, dialogArg) }
            builder.setOnDismissListener { dialogInterface -> onDismissClick(emitter, dialogInterface) }
            builder.setCancelable(cancelable)
            val alertDialog = builder.create()
            // Ties the subscription to the dialog: disposing it, or completing the emitter,
            // dismisses the dialog.
            emitter.setDisposable(object : Disposable {
                override fun dispose() {
                    alertDialog.dismiss()
                }

                override fun isDisposed(): Boolean {
                    return !alertDialog.isShowing
                }
            })
            alertDialog.show()
        }

        /**
         * A button click is followed by the dismiss listener; because the emitter drops signals
         * after completing, subscribers see only POSITIVE_CLICK, not a later DIALOG_DISMISS.
         */
        private fun onPositiveClick(emitter: FlowableEmitter<AlertResult>, dialog: DialogInterface, which: Int) {
            emitter.onNext(RxAlertDialog.AlertResult.POSITIVE_CLICK)
            emitter.onComplete()
        }

        private fun onNegativeClick(emitter: FlowableEmitter<AlertResult>, dialog: DialogInterface, which: Int) {
            emitter.onNext(RxAlertDialog.AlertResult.NEGATIVE_CLICK)
            emitter.onComplete()
        }

        private fun onOkClick(emitter: FlowableEmitter<AlertResult>, dialog: DialogInterface, which: Int) {
            emitter.onNext(RxAlertDialog.AlertResult.POSITIVE_CLICK)
            emitter.onComplete()
        }

        /**
         * Cancelling also triggers the dismiss listener; only DIALOG_CANCEL reaches subscribers,
         * because the emitter has already completed.
         */
        private fun onCancelClick(emitter: FlowableEmitter<AlertResult>, dialog: DialogInterface) {
            emitter.onNext(RxAlertDialog.AlertResult.DIALOG_CANCEL)
            emitter.onComplete()
        }

        private fun onDismissClick(emitter: FlowableEmitter<AlertResult>, dialog: DialogInterface) {
            emitter.onNext(RxAlertDialog.AlertResult.DIALOG_DISMISS)
            emitter.onComplete()
        }

        // Consumers that ignore the dialog's result and errors
        fun resultConsumer(): Consumer<RxAlertDialog.AlertResult> {
            return Consumer<RxAlertDialog.AlertResult> { result -> ignoreResult(result) }
        }

        fun errorConsumer(): Consumer<Throwable> {
            return Consumer<Throwable> { throwable1 -> ignoreError(throwable1) }
        }

        private fun ignoreResult(result: RxAlertDialog.AlertResult) {

        }

        private fun ignoreError(throwable: Throwable) {

        }
    }
}
