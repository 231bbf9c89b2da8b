package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.util.Log

/**
 * One-off location fixes for the file logger, from the platform LocationManager (GPS first, then
 * network). The caller checks the location permissions first.
 */
object LocationHelper {

    private const val TAG = "LocationHelper"

    /** A fix as the logger reads it. */
    class Update(private val location: Location) {
        fun latitude(): Double = location.latitude
        fun longitude(): Double = location.longitude
    }

    /**
     * Asks for one fresh fix and hands it to [onUpdate] on the main thread; null when no provider
     * is enabled, the permission is missing or the provider has no fix.
     */
    @SuppressLint("MissingPermission")
    fun requestUpdate(context: Context, onUpdate: (Update?) -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager?.isProviderEnabled(it) == true }
        if (manager == null || provider == null) {
            onUpdate(null)
            return
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                manager.getCurrentLocation(provider, null, context.mainExecutor) { location ->
                    onUpdate(location?.let { Update(it) })
                }
            } else {
                @Suppress("DEPRECATION")
                manager.requestSingleUpdate(provider, object : LocationListener {
                    override fun onLocationChanged(location: Location) = onUpdate(Update(location))
                }, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            Log.w(TAG, "No location permission", e)
            onUpdate(null)
        }
    }
}
