/*
 * Keeps process-wide logout flags and, when logout is allowed, restarts the auth screen as a fresh
 * task. logout sets loggedOut; consumeLoggedOut later reads it and clears it along with any
 * pending logout. consumePendingLogout lets a caller claim a pending logout once. loggedIn is set
 * by callers through the field directly.
 */
package auth3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import net.galvalia.phoenix.ui.auth.AuthActivity

internal object LogoutHelper {
    private var enabled = true
    @JvmField
    var loggedIn = false
    private var loggedOut = false
    private var logoutPending = false

    @JvmStatic
    fun isActive(): Boolean = enabled && loggedIn

    @JvmStatic
    fun consumePendingLogout(): Boolean {
        // Returns true at most once per pending request. The flag is cleared only on a true
        // result, so a pending logout survives while the helper is disabled or logged out.
        if (logoutPending && enabled && loggedIn) {
            logoutPending = false
            return true
        }
        return false
    }

    @JvmStatic
    fun consumeLoggedOut() = loggedOut.also {
        if (it) {
            loggedOut = false
            logoutPending = false
        }
    }

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic
    fun setLogoutPending(value: Boolean) {
        logoutPending = value
    }

    private fun startAuthActivity(context: Context) {
        ContextCompat.startActivity(context, Intent(context, AuthActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK drops the existing back stack, so the auth screen
            // becomes the only activity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            val bundle = Bundle()
            bundle.putBoolean("HAS_LOGGED_OUT", true)
            putExtras(bundle)
        }, null)
    }

    @JvmStatic
    fun logout(
        context: Context,
        alwaysLogout: Boolean = false,
        isOnDocumentView: Boolean = false
    ): Boolean {
        if (alwaysLogout) {
            startAuthActivity(context)
            loggedOut = true
            return true
        }

        if (enabled) {
            // On a document view, logout happens only when logged in. For example, enabled with
            // isOnDocumentView true and loggedIn false returns false and starts nothing.
            if (isOnDocumentView && loggedIn) {
                startAuthActivity(context)
                loggedOut = true
                return true
            } else if (!isOnDocumentView) {
                startAuthActivity(context)
                loggedOut = true
                return true
            }
        }
        return false
    }
}
