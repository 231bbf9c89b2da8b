package com.galvalia.kazangfilelogger.worker.model

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import location.LocationHelper
import permissions.PermissionChecker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Serializable
@Keep
data class DeviceMetaData(
  val deviceId: String?,
  val appVersion: String,
  val simSerial1: String?,
  val simSerial2: String?,
  val imei1: String?,
  val imei2: String?,
  var date: String?,
  val imsi: String? = null,
  var latitude: String? = null,
  var longitude: String? = null,
) {

  private fun getPermissionsGranted(context: Context): Boolean {
    val coarseLocationPermission =
      permCheck.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    val fineLocationPermission =
      permCheck.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    val internetPermission =
      permCheck.hasPermission(context, Manifest.permission.INTERNET)
    return coarseLocationPermission && fineLocationPermission && internetPermission
  }

  @SuppressLint("MissingPermission")
  private fun setLastKnownLocation(context: Context) {
    val locationManager =
      context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // GPS wins when it has a fix. Network is tried only if GPS is off or has none. If neither
    // gives a fix, the old values stay.
    if (isGpsEnabled) {
      val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
      if (location != null) {
        latitude = location.latitude.toString()
        longitude = location.longitude.toString()
        return // GPS location found, no need to check network provider.
      }
    }

    if (isNetworkEnabled) {
      val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
      if (location != null) {
        latitude = location.latitude.toString()
        longitude = location.longitude.toString()
      }
    }
  }

  /**
   * The GPS Latitude
   * @return lat the default: "LOCATION_DATA_UNAVAILABLE"
   */
  fun getGPSLatitude(): String {
    return latitude ?: EMPTY_LOCATION
  }

  /**
   * The GPS Longitude
   * @return lng the default: "LOCATION_DATA_UNAVAILABLE"
   */
  fun getGPSLongitude(): String {
    return longitude ?: EMPTY_LOCATION
  }

  /**
   * The device IMEI #1
   * @return IMEI #1 the default: "EMPTY_IMEI_1"
   */
  fun getIMEI1(): String {
    return imei1 ?: EMPTY_IMEI_1
  }

  /**
   * The device IMEI #2
   * @return IMEI #2 the default: "EMPTY_IMEI_2"
   */
  fun getIMEI2(): String {
    return imei2 ?: EMPTY_IMEI_2
  }

  /**
   * The subscribers IMSI
   * @return IMSI the default: "EMPTY_IMSI"
   */
  fun getIMSI(): String {
    return imsi ?: EMPTY_IMSI
  }

  /**
   * The device SIM#1 serial
   * @return SIM# the default: "EMPTY_SIM_SLOT_1"
   */
  fun getSim1(): String {
    return simSerial1 ?: EMPTY_SIM_SLOT_1
  }

  /**
   * The device SIM#2 serial
   * @return SIM# the default: "EMPTY_SIM_SLOT_2"
   */
  fun getSim2(): String {
    return simSerial2 ?: EMPTY_SIM_SLOT_2
  }

  /**
   * Update the DeviceMetaData Date
   */
  fun resetDate() {
    // The digits follow the default locale, so the string is not always ASCII.
    this.date = SimpleDateFormat(
      "yyyy-MM-dd",
      Locale.getDefault()
    ).format(Calendar.getInstance().time)
  }

  /**
   * Replaces the shared checker for every instance, not just this one.
   */
  fun setDependencies(mockPermCheck: PermissionChecker) {
    permCheck = mockPermCheck
  }

  /**
   * Devices instance object is serialized to JSON and returned
   * @return String JSON serialized object.
   */
  fun toJson(): String = Json.encodeToString(this)

  /**
   * Update the device GPS Coordinates.
   * @param context of calling Activity to retrieve permissions and Location
   */
  @SuppressLint("MissingPermission")
  fun updateGPSCoordinates(context: Context) {
    // All three permissions must be granted; coarse-only access leaves the coordinates untouched.
    if (getPermissionsGranted(context)) {
      // The last known fix is stored right away, and the callback below may overwrite it later
      // with a newer one.
      setLastKnownLocation(context)
      LocationHelper.requestUpdate(context = context) { location ->
        if (location != null) {
          this.longitude = location.longitude().toString()
          this.latitude = location.latitude().toString()
        }
      }
    }
  }

  @Keep
  companion object {
    const val EMPTY_LOCATION = "LOCATION_DATA_UNAVAILABLE"
    const val EMPTY_IMEI_1 = "EMPTY_IMEI_1"
    const val EMPTY_IMEI_2 = "EMPTY_IMEI_2"
    const val EMPTY_SIM_SLOT_1 = "EMPTY_SIM_SLOT_1"
    const val EMPTY_SIM_SLOT_2 = "EMPTY_SIM_SLOT_2"
    const val EMPTY_IMSI = "EMPTY_IMSI"

    /**
     * This checker lives in the companion object, so every DeviceMetaData instance shares it.
     */
    var permCheck = PermissionChecker()
  }
}
