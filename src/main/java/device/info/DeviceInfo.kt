/*
 * Gathers device, telephony and network facts, turning failures and empty values into the text
 * "Unknown" in many paths instead of throwing. Identifier reads pick an API by SDK level 26, and
 * the serial path first checks the phone-state permission. getNetworkInfo maps the active
 * connection to a Wi-Fi status carrying the SSID, a mobile status carrying the carrier name, or a
 * no-network status. getNetworkDetails derives a NetworkType from the same carrier name. The
 * public methods are open, so subclasses such as a singleton object can reuse or override them.
 */
package device.info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.errors.AppError
import app.errors.ErrorLogger
import net.galvalia.phoenix.ui.main.device.model.dto.MobileNetwork
import net.galvalia.phoenix.ui.main.device.model.dto.WirelessNetwork
import app.network.status.NetworkStatus
import app.network.status.NoNetworkStatus
import app.constants2.NetworkType

open class DeviceInfo : DeviceInfoProvider {
    private fun buildDeviceDescription(): String {
        var device = Build.DEVICE
        val manufacturer = Build.MANUFACTURER
        // Drops the manufacturer from the device name so it is not printed twice; with
        // manufacturer "acme" and device "acmex1" the result is "acme x1". The match is
        // case-sensitive, so "Acme" inside "acmex1" is left alone.
        if (device.contains(manufacturer)) {
            device = device.replace(manufacturer, "")
        }
        return "$manufacturer $device"
    }

    private fun readSerial(): String {
        // Build.getSerial throws a SecurityException when the app lacks the needed permission, and
        // the catch turns that into "Unknown".
        return try {
            Build.getSerial()
        } catch (e: Exception) {
            "Unknown"
        }
    }

    @SuppressLint("HardwareIds")
    private fun readLegacyDeviceId(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.deviceId
    }

    @SuppressLint("HardwareIds")
    private fun readImei(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.imei
    }

    @SuppressLint("HardwareIds", "NewApi")
    open fun getDeviceId(context: Context): String {
        // On API 26 and later the IMEI is read, while older devices use the deprecated device id.
        // Any exception, including a missing permission, yields "Unknown".
        return try {
            if (Build.VERSION.SDK_INT >= 26) {
                readImei(context)
            } else {
                readLegacyDeviceId(context)
            }
        } catch (e: Exception) {
            "Unknown"
        }
    }

    open fun getDeviceSerial(context: Context?): String = getSerialNumber(context)

    @SuppressLint("HardwareIds")
    open fun getPhoneNumber(context: Context): String {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val phoneNumber = tm.line1Number

            // A null or empty line number is reported as "Unknown" rather than passed on blank.
            if (phoneNumber == null || phoneNumber.isEmpty()) "Unknown" else phoneNumber

        } catch (e: Exception) {
            "Unknown"
        }
    }

    open fun getDeviceDescription(): String {
        return try {
            buildDeviceDescription()
        } catch (e: Exception) {
            ErrorLogger.logError(AppError.GenericError(e))
            "Unknown"
        }
    }

    @SuppressLint("HardwareIds")
    open fun getSerialNumber(context: Context?): String {

        // A null context returns "Unknown" before any permission check is made.
        context ?: return "Unknown"
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Build.getSerial exists only from API 26. Older releases read the deprecated constant
            // field instead.
            if (Build.VERSION.SDK_INT >= 26) {
                readSerial()
            } else {
                @Suppress("DEPRECATION")
                Build.SERIAL
            }
        } else {
            "Unknown"
        }
    }

    open fun getNetworkInfo(context: Context): NetworkStatus {
        val appCtx = context.applicationContext
        val cm = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Stays no-network unless the active connection is Wi-Fi or mobile. Other types, such as
        // ethernet, also end as no-network.
        var networkStatus: NetworkStatus = NoNetworkStatus()

        if (cm.activeNetworkInfo != null) {
            val networkInfo = cm.activeNetworkInfo!!
            networkStatus = when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> {
                    val ssid = getWifiSsid(appCtx)
                    // The flag is also true while a connection is still being set up, not only
                    // once it is connected.
                    WirelessNetwork(ssid, networkInfo.isConnectedOrConnecting)
                }
                ConnectivityManager.TYPE_MOBILE -> {
                    val carrierName = getCarrierName(appCtx)
                    MobileNetwork(carrierName, networkInfo.isConnectedOrConnecting)
                }
                else -> NoNetworkStatus()
            }
        }

        return networkStatus
    }

    open fun getNetworkDetails(context: Context): NetworkType {
        val appCtx = context.applicationContext
        // The name goes through getCarrierName, so a missing carrier reaches fromCarrierName as
        // "Unknown" and never as an empty string.
        return NetworkType.fromCarrierName(getCarrierName(appCtx))
    }

    open fun getCarrierName(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val carrierName = tm.networkOperatorName ?: ""
        // Both a null and an empty operator name collapse to "Unknown".
        return if (TextUtils.isEmpty(carrierName)) "Unknown" else carrierName
    }

    open fun getOsVersion(): String {
        return try {
            "Android ${Build.VERSION.RELEASE}"
        } catch (e: Exception) {
            ErrorLogger.logError(AppError.GenericError(e))
            "Unknown"
        }
    }

    @SuppressLint("WifiManagerPotentialLeak")
    fun getWifiSsid(context: Context): String {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wm.connectionInfo.ssid ?: ""
        // A null or empty SSID is reported as "Unknown", the same as the other text getters.
        return if (TextUtils.isEmpty(ssid)) "Unknown" else ssid
    }

    companion object
}
