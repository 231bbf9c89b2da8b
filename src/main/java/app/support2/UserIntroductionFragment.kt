/*
 * Shows an introduction overlay with a full-screen tap layer leading to the main activity, plus an
 * optional bubble with skip and guide actions. Continue and skip both hide the layers and open
 * MainActivity with the back stack cleared. The guide button sends a view intent for a help
 * article to whichever app handles the link.
 */
package app.support2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.constants.AppType
import app.core.NavigationHelper
import app.databinding.BubbleBindingBase
import app.di.AppComponent
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.MainActivity
import presenter.BasePresenter
import app.ui.base.BaseFragment

class UserIntroductionFragment(): BaseFragment<BubbleBindingBase>(R.layout.view_user_introduction) {
    @Inject
    @JvmField
    var introPresenter: IntroPresenter? = null

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // Registers this fragment as a listener on the component's session store.
        appComponent!!.sessionStore.addListener(this)
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return introPresenter
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding!!.clickableLayer.visibility = View.VISIBLE
        binding!!.clickableLayer.setOnClickListener { onContinueClick(it) }
        // The bubble and its handlers are set up only when the app type value differs from this
        // literal. Otherwise only the tap layer works.
        if ("KazAndroid" != AppType.GALVALIA_VALORI.value) {
            binding!!.bubbleLayer.visibility = View.VISIBLE
            binding!!.bubbleLayer.setOnClickListener { onSkipClick(it) }
            binding!!.bubbleButton.setOnClickListener { openGuide(it) }
        }
    }

    private fun onContinueClick(view: View) {
        goToMain()
    }

    private fun onSkipClick(view: View) {
        goToMain()
    }

    private fun goToMain() {
        // Both layers are hidden before navigating, so the overlay is gone if this fragment shows
        // again.
        binding!!.bubbleLayer.visibility = View.GONE
        binding!!.clickableLayer.visibility = View.GONE
        NavigationHelper.openActivityClearTop(activity, MainActivity::class.java)
    }

    private fun openGuide(view: View) {
        startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://helpdesk.example/support/solutions/articles/app-info-guide")
                )
        )
    }
}
