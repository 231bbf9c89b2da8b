/*
 * Reports a mobile connection as a NetworkStatus: the carrier name serves as the network name, the
 * type is always MOBILE, and the connected flag passes through unchanged.
 */
package net.galvalia.phoenix.ui.main.device.model.dto

import androidx.annotation.Keep
import app.network.status.NetworkStatus
import network.NetworkType

@Keep
data class MobileNetwork(
    val carrierName: String,
    val connected: Boolean
): NetworkStatus {
    override val connectedToNetworkName: String
        get() = carrierName

    override val networkType: NetworkType
        get() = NetworkType.MOBILE

    override val isConnected: Boolean
        get() = connected
}
