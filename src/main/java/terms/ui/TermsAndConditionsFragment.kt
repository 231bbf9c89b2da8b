/*
 * Fragment that shows the terms and conditions page in a WebView from the
 * view_terms_and_conditions layout. Its presenter is injected when the config is loaded and handed
 * to the base class through getPresenter(), which returns null until that injection has happened.
 */
package terms.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.webkit.WebViewClient
import app.activation.contract.ActivationPresenter as TermsAndConditionsPresenter
import app.databinding.WebViewBinding
import app.di.AppComponent
import app.ui.base.BaseFragment
import javax.inject.Inject
import net.galvalia.phoenix.R
import presenter.BasePresenter

class TermsAndConditionsFragment : BaseFragment<WebViewBinding>(R.layout.view_terms_and_conditions) {

    @Inject
    @JvmField
    var termsAndConditionsPresenter: TermsAndConditionsPresenter? = null

    override fun getPresenter(): BasePresenter<*, *>?
        = termsAndConditionsPresenter


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding!!.webView.webViewClient = WebViewClient()
        binding!!.webView.settings.javaScriptEnabled = true
        // The URL resource is decoded before loading, and activity!! throws if the fragment is
        // detached.
        binding!!.webView.loadUrl(Uri.decode(activity!!.getString(R.string.terms_and_conditions_url)))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupWebView()
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // Throws if called with a null component; this injection is what fills
        // termsAndConditionsPresenter.
        appComponent!!.navigator.inject(this)
    }
}
