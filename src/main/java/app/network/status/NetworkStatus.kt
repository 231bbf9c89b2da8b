/*
 * Read-only view of the current connection's name, type and connected state.
 */
package app.network.status

import network.NetworkType

interface NetworkStatus {

    val connectedToNetworkName: String?

    val networkType: NetworkType

    val isConnected: Boolean

}
