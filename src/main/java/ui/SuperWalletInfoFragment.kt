/*
 * Shows fixed explanatory text: it loads a string resource into statusText and hides the progress
 * bar. There are no validation rules, so both validation callbacks do nothing, and the injected
 * presenter is only exposed through getPresenter.
 */
package ui

import android.text.Spanned
import android.view.View
import app.databinding.ProgressContentBindingBase
import app.di.AppComponent
import app.ui.viewext.toSpanned
import app.validation2.BaseValidationFragment
import javax.inject.Inject
import net.galvalia.phoenix.R
import presenter.BasePresenter
import register.RegisterPresenterBase

class SuperWalletInfoFragment : BaseValidationFragment<ProgressContentBindingBase>(R.layout.view_superwallet_info) {

	@Inject
	@JvmField
	var presenter: RegisterPresenterBase? = null

	override fun onConfigLoaded(component: AppComponent?) {
		component!!.navigator.inject(this)
	}

	override fun getPresenter(): BasePresenter<*, *>? = presenter

	override fun onValidationSucceeded() {

	}

	override fun onValidationReset() {}

	override fun onViewCreated(view: View) {
		super.onViewCreated(view)
		// getText keeps the resource's styling spans, and setContentText then reveals the text.
		setContentText(resources!!.getText(R.string.what_is_superwallet_content).toSpanned())
	}

	fun showContent() {
		binding!!.progressBar.visibility = View.GONE
		binding!!.statusText.visibility = View.VISIBLE
	}

	/**
	 * Sets the text before switching visibility, so the text is in place by the time the progress
	 * bar is hidden.
	 */
	fun setContentText(content: Spanned) {
		binding!!.statusText.text = content
		showContent()
	}
}
