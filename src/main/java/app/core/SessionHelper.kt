package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.galvalia.phoenix.data.remote.auth.model.login.Privilege
import net.galvalia.phoenix.ui.auth.AuthActivity

object SessionHelper {

    /**
     * Returns the [Privilege.privilegeLevel] for the Operator whose [Privilege.username]
     * matches [operatorName] (case-insensitive), or null if not found / no match.
     */
    @JvmStatic
    fun findPrivilegeLevel(operatorName: String, privileges: List<Privilege>?): Int? {
        if (privileges.isNullOrEmpty()) return null
        // If several privileges share the username, the first in list order wins.
        return privileges.firstOrNull { it.username.equals(operatorName, ignoreCase = true) }?.privilegeLevel
    }

    /**
     * Launches [AuthActivity] with the HAS_LOGGED_OUT extra set.
     */
    @JvmStatic
    fun navigateToLogin(context: Context) {
        val extras = Bundle()
        // This is the same extra key that NavigationHelper.restartApp sets when logging out.
        extras.putBoolean("HAS_LOGGED_OUT", true)
        val intent = Intent(context, AuthActivity::class.java)
        intent.putExtras(extras)
        context.startActivity(intent)
    }
}
