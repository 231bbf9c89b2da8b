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
import submit.SubmitPresenter
import utils.ViewUtils

class SubmitFragment(
  product: Product? = null,
  private var interactiveResponse: InteractiveResponse? = null
) :
  DynamicInputFragment<SubmitBaseBinding>(
    layoutId = R.layout.view_submit,
    product = product
  ) {

  @JvmField
  @Inject
  var submitPresenter: SubmitPresenter? = null

  override val presenter: BasePresenter<*, *> get() = formController

  /**
   * Throws until onConfigLoaded has injected submitPresenter, so do not read it before then.
   */
  override val formController: DynamicInputView get() = submitPresenter!!


  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    binding!!.submitButton.setOnClickListener {
      ViewUtils.hideKeyboard(it)
      // The keyboard is hidden first, then validation runs.
      submitPresenter!!.validate()
    }
  }

  override fun onStart(view: View) {
    super.onStart(view)
    // This runs on every start, and only when a response is held.
    interactiveResponse?.let {
      submitPresenter!!.loadInteractiveResponse(
        product,
        it
      )
    }
  }

  override val container: ViewGroup get() = binding!!.containerSubmit

  override fun onConfigLoaded(component: AppComponent?) {
    // Injection happens here, so every submitPresenter!! depends on this call having run.
    component!!.preferences.inject(this)
  }

  override fun onValidationSucceeded() {
    // If DATA is missing, !! throws, the catch logs it and an empty string is submitted instead. A
    // null apiValue submits nothing.
    try {
      val data = dynamicValues!![ReceiptField.DATA.value]!!.apiValue
      if (data != null) {
        product?.let {
          submitPresenter!!.submit(it, interactiveResponse!!.dataReferenceNumber, data)
        }
      }
    }catch (e: Exception) {
      ErrorLogger.instance.logError(AppError.ProductError(e, "We got a null value from the dynamic parameters, this should not happen", product?.id.toString()))
      product?.let {
        submitPresenter!!.submit(it, interactiveResponse!!.dataReferenceNumber, "")
      }
    }
  }

  override fun restoreState(view: View, savedViewState: Bundle) {
    super.restoreState(view, savedViewState)
    // super restores first, then the response saved under the same key is read back.
    interactiveResponse =
      savedViewState.getParcelable(BundleKey.INTERACTIVE_RESPONSE.value)
  }

  override fun saveState(view: View, outState: Bundle) {
    outState.apply {
      // The response is written before super saves its own state.
      putParcelable(BundleKey.INTERACTIVE_RESPONSE.value, interactiveResponse)
    }
    super.saveState(view, outState)
  }

  override fun hideLoading() {
  }
}
