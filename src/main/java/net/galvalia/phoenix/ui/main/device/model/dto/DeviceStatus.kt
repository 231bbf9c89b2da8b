package net.galvalia.phoenix.ui.main.device.model.dto

import androidx.annotation.Keep
import app.constants.AppType

/**
 * This class contains cross referenced data regarding the status of
 *
 * The Device
 * The App
 * The Peripherals
 * The Networking Infrastructure
 * The Backend Services
 *
 * @property apiUrl is the url that the app connects to
 */
@Keep
class DeviceStatus (
    var build: String,
    var version: String,
    var apiUrl: String,
    var channel: AppType?,
    var channelUrl: String,
    var printerName: String,
    var networkType: String,
    var networkConnected: String,
    var networkCarrier: String,
    var deviceName: String,
    var deviceImei: String,
    var deviceSerial: String,
    var simNumber: String,
    var osVersion: String,
    var proxyHost: String,
    var proxyPort: Int,
    var proxyEnabled: Boolean,
    var subDomain: String,
    var dalroLiaEnabled: Boolean,
    var dalroLiaMACAddress: String,
    var zalroFenEnabled: Boolean,
    var multiLogonEnabled: Boolean,
    var autoLogoutEnabled: Boolean,
    var hideBalanceEnabled: Boolean
) {
    /**
     * Gives every field a blank default: empty strings, null channel, port 0, all flags false
     * except autoLogoutEnabled, which starts true. Values follow the primary constructor's
     * parameter order.
     */
    constructor() : this("", "", "", null, "", "", "", "", "", "", "", "", "", "", "", 0, false, "", false, "", false, false, true, false)
}
