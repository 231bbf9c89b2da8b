/*
 * Chooses where to go at start-up from the stored session. An invalid session or a logout flag on
 * the incoming intent shows the operator screen; otherwise MainActivity is opened. The session
 * storage is injected in init, so the component must be available before redirectIfNotLoggedIn
 * runs.
 */
package app.ui.session

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.core.NavigationHelper
import app.screen.createOperatorScreen
import app.session.SessionStorage
import handler.BaseActivityHandler
import javax.inject.Inject
import navigation.ListPresenter
import navigation.hasRoot
import net.galvalia.phoenix.PhoenixApplication
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.main.MainActivity

class SessionRedirect : BaseActivityHandler() {

    init {
        PhoenixApplication.getComponent()?.navigator?.inject(this)
    }

    @Inject
    lateinit var authStorage: SessionStorage

    fun redirectIfNotLoggedIn(activity: AppCompatActivity, router: ListPresenter) {
        // Blocks the calling thread until the session stream emits its first value.
        val session = authStorage.getSession().blockingFirst() as Session?
        val pendingIntent = activity.intent
        val hasRoot = router.hasRoot()

        if (pendingIntent.getBooleanExtra("HAS_LOGGED_OUT", false) || !session?.isValid()!!) {
            // Sets the operator screen only when the router has no root yet, so an existing stack
            // is left as it is.
            if (!hasRoot) {
                router.setRoot(createOperatorScreen())
            }
        } else {
            // Builds the MainActivity intent from the incoming one and starts it from this
            // activity.
            NavigationHelper.buildRedirectIntent(activity, MainActivity::class.java, pendingIntent).let {
                ContextCompat.startActivity(activity, it, null)
            }
        }
    }
}
