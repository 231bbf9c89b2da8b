/*
 * A dynamic-input form screen that submits one receipt field, together with the interactive
 * response's reference number, through an injected presenter. That presenter is injected when
 * config loads and serves as both form controller and base presenter. The submit button hides the
 * keyboard and starts validation, and a successful validation calls submit. The interactive
 * response comes from the constructor or from restored view state, and when present it triggers
 * onConfirmReceipt once the view is ready.
 */
package interactive

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.constants2.ReceiptField
import app.databinding.SubmitBaseBinding
import app.product.details.DynamicInputView
import app.di.AppComponent
import app.dynamicinput2.DynamicInputFragment
import app.errors.AppError
import app.errors.ErrorLogger
import javax.inject.Inject
import app.interactive.BundleKey
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.model.InteractiveResponse
import presenter.BasePresenter
import submit.SubmitContract as SubmitPresenter
import util.ViewUtils

class SubmitFragment(
  product: Product? = null,
  private var interactiveResponse: InteractiveResponse? = null
) :
  DynamicInputFragment<SubmitBaseBinding>(
    layoutRes = R.layout.view_submit,
    product = product
  ) {

  @JvmField
  @Inject
  var submitPresenter: SubmitPresenter? = null

  /**
   * The cast throws ClassCastException if the injected presenter does not also implement
   * BasePresenter.
   */
  override fun getPresenter(): BasePresenter<*, *>? = getFormController() as BasePresenter<*, *>

  override fun getFormController(): DynamicInputView = submitPresenter!!


  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    binding!!.submitButton.setOnClickListener {
      ViewUtils.hideKeyboard(it)
      submitPresenter!!.validate()
    }
  }

  override fun onViewReady(view: View) {
    super.onViewReady(view)
    interactiveResponse?.let {
      submitPresenter!!.onConfirmReceipt(
        getProduct(),
        it
      )
    }
  }

  override fun getContainer(): ViewGroup = binding!!.containerSubmit

  override fun onConfigLoaded(component: AppComponent?) {
    component!!.preferences.inject(this)
  }

  override fun onValidationSucceeded() {
    try {
      // A null API value submits nothing, but any exception here, such as a missing DATA entry,
      // reaches the catch, which still submits with an empty string.
      val data = getDynamicValues()!![ReceiptField.DATA.value]!!.getApiValue()
      if (data != null) {
        getProduct()?.let {
          submitPresenter!!.submit(it, interactiveResponse!!.dataReferenceNumber, data)
        }
      }
    }catch (e: Exception) {
      ErrorLogger.logError(AppError.ProductError(e, "We got a null value from the dynamic parameters, this should not happen", getProduct()?.id.toString()))
      getProduct()?.let {
        submitPresenter!!.submit(it, interactiveResponse!!.dataReferenceNumber, "")
      }
    }
  }

  override fun onRestoreViewState(view: View, savedViewState: Bundle) {
    super.onRestoreViewState(view, savedViewState)
    // Replaces the constructor value, leaving null if none was saved.
    interactiveResponse =
      savedViewState.getParcelable(BundleKey.INTERACTIVE_RESPONSE.value)
  }

  override fun onSaveViewState(view: View, outState: Bundle) {
    outState.apply {
      putParcelable(BundleKey.INTERACTIVE_RESPONSE.value, interactiveResponse)
    }
    super.onSaveViewState(view, outState)
  }

  override fun dismissLoading() {
  }
}
