package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import app.location2.LocationUtil

/**
 * Follows the device's position through LocationManager: the GPS provider when [highAccuracy] is
 * set, else the network provider when enabled (GPS otherwise). Latitude and longitude stay 0.0
 * until a fix arrives.
 */
class LocationClient(private val context: Context, private val highAccuracy: Boolean) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private var latitude = 0.0
    private var longitude = 0.0
    private var onUpdate: (() -> Unit)? = null
    private val listener = LocationListener { location -> onLocation(location) }

    private fun onLocation(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        onUpdate?.invoke()
    }

    private fun provider(): String =
        if (!highAccuracy && manager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true)
            LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER

    /** True when location permissions are granted and the chosen provider is enabled. */
    fun isAvailable(): Boolean =
        manager != null && LocationUtil.hasLocationPermission(context) && manager.isProviderEnabled(provider())

    @SuppressLint("MissingPermission")
    fun connect() {
        if (!isAvailable()) return
        manager!!.getLastKnownLocation(provider())?.let { onLocation(it) }
        manager.requestLocationUpdates(provider(), 1000L, 0f, listener, Looper.getMainLooper())
    }

    fun setOnLocationUpdateListener(listener: () -> Unit) {
        onUpdate = listener
    }

    fun stopUpdates() {
        manager?.removeUpdates(listener)
    }

    fun getLatitude(): Double = latitude

    fun getLongitude(): Double = longitude
}
