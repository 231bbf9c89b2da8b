/*
 * Checks whether location can be used, reads the device's last known position, builds the alert
 * dialogs shown when location is missing, and sends coordinates through AuthApi.
 * findLastKnownLocation relies on isLocationAvailable, which relies on hasLocationPermission. When
 * that check fails, findLastKnownLocation shows the not-available dialog itself. sendCoordinates
 * is fire-and-forget: each call owns a CompositeDisposable that it disposes once the request ends.
 */
package app.location2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.location.Coordinates
import app.location.UpdateCoordinates
import auth.AuthApi
import io.reactivex.disposables.CompositeDisposable
import net.galvalia.phoenix.R

object LocationUtil {
    /**
     * Returns true if the device has the location feature
     * and both location permissions are granted
     */
    fun isLocationAvailable(context: Context?): Boolean {
        context?.let {
            // The == true comparison turns a null packageManager into false; the feature and both
            // permissions are all required.
            return it.packageManager?.hasSystemFeature(PackageManager.FEATURE_LOCATION) == true && hasLocationPermission(it)
        }
        return false
    }

    /**
     * Returns the last known location from the GPS provider,
     * falling back to the network provider, or null if none is known
     */
    @SuppressLint("MissingPermission")
    fun findLastKnownLocation(context: Context): Location? {
        try {
            //Check for location feature and permissions
            if (isLocationAvailable(context)) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                //Get the last known location by GPS service
                val locationGPS: Location? = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                // GPS is preferred: a non-null fix returns at once, even if the network fix is
                // newer.
                locationGPS?.let {
                    Log.d("LocationUtil", "Retrieved last known location - GPS: $it")
                    return it
                }

                //Get the last known location by cell tower service
                val locationByNetwork: Location? = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                locationByNetwork?.let {
                    Log.d("LocationUtil", "Retrieved last known location - Network $it")
                    return it
                }

                Log.d("LocationUtil", "Unable to retrieve location")
            } else {
                // A missing feature or permission shows a dialog from inside this call, so callers
                // should pass a context that can host one. An exception from show is caught below.
                createLocationServicesDialog(context).show()
            }
        } catch (e: Exception) {
            // Any failure, such as a permission revoked between the check and the read, is logged
            // and ends in null.
            Log.e("LocationUtil", "Failed to retrieve last known location", e)
        }
        return null
    }

    /**
     * Creates a dialog telling the user that location services are not available
     */
    private fun createLocationServicesDialog(context: Context): Dialog {
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setIcon(R.drawable.ic_alert)
        // Neither back press nor outside touch cancels it, so OK is the only way to close it.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setTitle(context.getString(R.string.dialog_location_services_not_available_title))
        alertDialog.setMessage(context.getString(R.string.dialog_location_services_not_available_message))
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { di, _ -> dismissDialog(di) }
        return alertDialog
    }

    private fun dismissDialog(di: DialogInterface) {
        di.dismiss()
    }

    /**
     * Creates a dialog whose OK action opens
     * the device location settings
     */
    fun createLocationEnableDialog(activity: Activity): Dialog {
        val alertDialog = AlertDialog.Builder(activity).create()
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setIcon(R.drawable.ic_alert)
        alertDialog.setTitle(alertDialog.context.getString(R.string.dialog_location_enable_title))
        alertDialog.setMessage(alertDialog.context.getString(R.string.dialog_location_services_window_help))
        // OK dismisses the dialog and then opens the system location settings screen.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { di, _ -> openLocationSettings(activity, di) }
        return alertDialog
    }

    private fun openLocationSettings(activity: Activity, di: DialogInterface) {
        di.dismiss()
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The result comes back to the activity's onActivityResult with request code 99, and any
        // handler must check that same code.
        activity.startActivityForResult(intent, 99)
    }


    /**
     * Returns true if both ACCESS_COARSE_LOCATION
     * and ACCESS_FINE_LOCATION are granted
     */
    fun hasLocationPermission(context: Context): Boolean {
        val coarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        // Both must be granted, so a user who allows only approximate location gets false.
        return coarseLocation == PackageManager.PERMISSION_GRANTED && fineLocation == PackageManager.PERMISSION_GRANTED
    }

    fun sendCoordinates(authApi: AuthApi, imei: String?, coordinates: Pair<Double, Double>?) {
        // Skips the call when imei is null, empty or the literal Unknown.
        if (imei.isNullOrEmpty() ||imei?.equals("Unknown") == true) return
        val compositeDisposable = CompositeDisposable()
        // A null pair sends latitude and longitude 0.0, which hasValidCoordinates would treat as
        // invalid. The request runs on the io scheduler and its callbacks run on the main thread.
        compositeDisposable.add(authApi.updateCoordinates(UpdateCoordinates(imei, coordinates?.first ?: 0.0, coordinates?.second ?: 0.0))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete { onCoordinatesComplete(compositeDisposable) }
                .subscribe({ response ->
                    if (!response.isSuccess()) Log.e(javaClass.simpleName, "API ERROR in sending coordinates: $coordinates") else Log.d(javaClass.simpleName, "Success in sending coordinates: $coordinates")
                    // Disposing on success, error and completion frees the per-call container
                    // whichever terminal event arrives; a repeated dispose has no effect.
                    compositeDisposable.dispose()
                }, { e ->
                    Log.e(javaClass.simpleName, "ERROR in sending coordinates $coordinates: ", e)
                    compositeDisposable.dispose()
                }))
    }

    fun hasValidCoordinates(location: Coordinates) : Boolean{
        // Either component exactly 0.0 fails, e.g. (0.0, 28.3) gives false, so points on the
        // equator or prime meridian count as invalid.
        return location.latitude != 0.0 && location.longitude != 0.0
    }


    private fun onCoordinatesComplete(compositeDisposable: CompositeDisposable) {
        Log.d(javaClass.simpleName, "API call to update coordinates is complete")
        compositeDisposable.dispose()
    }

}
