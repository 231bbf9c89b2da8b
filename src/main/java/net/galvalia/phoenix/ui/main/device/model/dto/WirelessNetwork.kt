/*
 * Reports a Wi-Fi connection as a NetworkStatus: the access point name serves as the network name,
 * the type is always WIFI, and the connected flag passes through unchanged.
 */
package net.galvalia.phoenix.ui.main.device.model.dto

import androidx.annotation.Keep
import app.network.status.NetworkStatus
import network.NetworkType

@Keep
data class WirelessNetwork(
    val accessPointName: String,
    val connected: Boolean
): NetworkStatus {
    override val connectedToNetworkName: String
        get() = accessPointName

    override val networkType: NetworkType
        get() = NetworkType.WIFI

    override val isConnected: Boolean
        get() = connected
}
