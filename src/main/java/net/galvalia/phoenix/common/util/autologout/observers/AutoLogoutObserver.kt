/*
 * Logs the user out when the observed lifecycle owner starts, if the most recent activity callback
 * came from a MainActivity. One object serves as two listeners: register adds it to the
 * Application's activity callbacks, which keep lastActivityState current, and it must also be
 * added to a lifecycle owner for onStart to fire. Every activity callback overwrites the same
 * pair, so only the latest event counts.
 */
package net.galvalia.phoenix.common.util.autologout.observers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import auth3.LogoutHelper
import net.galvalia.phoenix.ui.main.MainActivity

/**
 * Auto Logout Observer
 * Must be registered to the lifecycle owner in order for the callbacks to be fired.
 */
class AutoLogoutObserver(private val context: Context) : DefaultLifecycleObserver,
        Application.ActivityLifecycleCallbacks {

    /**
     * True between onStart and onStop of the observed lifecycle owner.
     */
    private var started = false

    /**
     * Latest activity seen by any callback, paired with true after create, start, resume or
     * save-state and false after pause, stop or destroy; null until the first callback.
     */
    private var lastActivityState: Pair<Activity, Boolean>? = null

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Pair this with register on the same Application; afterwards lastActivityState stops updating
     * and keeps its last value.
     */
    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        lastActivityState = Pair(activity, true)
    }

    override fun onActivityDestroyed(activity: Activity) {
        lastActivityState = Pair(activity, false)
    }

    override fun onActivityPaused(activity: Activity) {
        lastActivityState = Pair(activity, false)
    }

    override fun onActivityResumed(activity: Activity) {
        lastActivityState = Pair(activity, true)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        lastActivityState = Pair(activity, true)
    }

    override fun onActivityStarted(activity: Activity) {
        lastActivityState = Pair(activity, true)
    }

    override fun onActivityStopped(activity: Activity) {
        lastActivityState = Pair(activity, false)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        started = true
        // The check looks only at the activity type, not the flag: if the last callback was
        // MainActivity stopping, stored as (MainActivity, false), the next start of the owner
        // still logs out.
        lastActivityState?.let {
            if (it.first is MainActivity) {
                LogoutHelper.logout(context)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        started = false
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

}
