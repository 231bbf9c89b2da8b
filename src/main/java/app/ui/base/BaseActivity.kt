package app.ui.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.state.StateFragment
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router.PopRootControllerMode
import navigation.Router

/**
 * Activity that hosts the screens: a Conductor router on a full-screen container, and the
 * presenters' request cache, kept in a retained StateFragment so that a pending request
 * survives a configuration change.
 */
open class BaseActivity : AppCompatActivity() {

    lateinit var router: Router
        private set

    private lateinit var state: StateFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root screen is never popped: back on it closes the activity instead.
        router = Conductor.attachRouter(this, createContainer(), savedInstanceState)
            .setPopRootControllerMode(PopRootControllerMode.NEVER)
        // After a configuration change the retained fragment is found again with its values.
        state = supportFragmentManager.findFragmentByTag(STATE_TAG) as StateFragment?
            ?: StateFragment().also { supportFragmentManager.beginTransaction().add(it, STATE_TAG).commitNow() }
    }

    /** Sets the content view and returns the container the router shows its screens in. */
    protected open fun createContainer(): ViewGroup {
        val container = ChangeHandlerFrameLayout(this)
        setContentView(container)
        return container
    }

    fun navigator(): Router = router

    override fun onBackPressed() {
        // The screens get the back press first; the activity closes only when none handled it.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    fun hasExtra(name: String?): Boolean = state.hasValue(name)

    fun <R> getExtra(name: String?): R? = state.getValue(name)

    fun putExtra(name: String?, value: Any?) = state.setValue(name, value)

    fun clearExtra(name: String?) = state.removeValue(name)

    companion object {
        private const val STATE_TAG = "app.ui.base.BaseActivity.state"
    }
}
