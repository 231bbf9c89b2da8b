/*
 * Turns an incoming Intent into a Product through the injected ProductMapper and opens it, or
 * tells the user the link is invalid. The intent comes from the secondary constructor, and
 * onViewReady extracts a minified product and maps it to a full one. A null result at either step,
 * or any exception thrown there, shows a non-cancelable alert. Its OK button dismisses the alert
 * and reopens MainActivity with clear-top.
 */
package galsatia

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.core.NavigationHelper
import app.databinding.AvatarBaseBinding
import app.di.AppComponent
import app.product.lookup.ProductMapper
import app.product.lookup.ProductRepository
import app.screen.createReceiptListScreen
import navigation.navigateTo
import app.ui.base.BaseFragment
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.MainActivity
import presenter.BasePresenter

class AlreLiaProcessingFragment() : BaseFragment<AvatarBaseBinding>(R.layout.view_pay_me_link_processing) {

    /**
     * This is injected in onConfigLoaded only when the component is non-null; reading it
     * uninitialized in onViewReady throws inside the try and ends in the invalid dialog.
     */
    @Inject
    lateinit var presenter: ProductMapper

    private var payMeIntent: Intent? = null

    constructor(payMeIntent: Intent?) : this() {
        this.payMeIntent = payMeIntent
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        try {
            val minifiedProduct = presenter.extractMinifiedProduct(payMeIntent)
            val product = minifiedProduct?.let { presenter.toProduct(it) }

            if (product == null) {
                showInvalidPayMeDialog()
                return
            }
            openProduct(product, product.name)
        } catch (e:Exception) {
            showInvalidPayMeDialog()
        }
    }

    private fun showInvalidPayMeDialog() {
        // setCancelable(false) leaves the OK button as the only way out of the dialog.
        AlertDialog.Builder(context, R.style.DialogTheme)
                .setCancelable(false)
                .setIcon(R.drawable.ic_alert)
                .setInverseBackgroundForced(true)
                .setTitle(context!!.getString(R.string.pay_me_invalid_title))
                .setMessage(context!!.getString(R.string.pay_me_invalid_message))
                .setPositiveButton(context!!.getString(R.string.positive_button_text)){ dialog, which -> onDialogOkClicked(dialog, which)}
                .show()
    }

    private fun onDialogOkClicked(dialogInterface: DialogInterface, which: Int){
        dialogInterface.dismiss()
        NavigationHelper.openActivityClearTop(activity, MainActivity::class.java)
    }

    override fun onConfigLoaded(component: AppComponent?) {
        component?.preferences?.inject(this)
    }

    override fun getPresenterWrapper(): BasePresenter<*, *> {
        return this.presenter
    }

    fun openProduct(product: Product, title: String) {
        // Navigates to the receipt list screen first and then shows the product details, with the
        // given title.
        router.navigateTo(createReceiptListScreen())
        showProductDetails(product, title)
    }
}
