/*
 * Reports whether the app holds every runtime permission it needs plus the overlay permission,
 * choosing the permission list from AppConfig.enhancedMode.
 */
package app.permission2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.core.AppConfig

/**
 * Simple check against the list of runtime permissions required by the application
 *
 * @see checkSelfPermission
 */
object PermissionChecker {
    val basicPermissions: Array<String> = arrayOf<String>(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE)

    /**
     * A superset of basicPermissions that adds fine and coarse location.
     */
    val extendedPermissions: Array<String> = arrayOf<String>(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Returns false at the first permission not granted. Because canDrawOverlays is checked inside
     * each iteration of a non-empty list, a missing overlay permission also gives false.
     */
    fun hasAllPermissions(context: Context): Boolean {

        if (AppConfig.enhancedMode) {
            for (permission in extendedPermissions) {
                if (!(androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED && canDrawOverlays(context))) {
                    return false
                }
            }
        } else {
            for (permission in basicPermissions) {
                if (!(androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED && canDrawOverlays(context))) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Below API 23 this returns true, since Settings.canDrawOverlays exists only from that level.
     */
    fun canDrawOverlays(context: Context):Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context)
        }

        return true
    }
}
