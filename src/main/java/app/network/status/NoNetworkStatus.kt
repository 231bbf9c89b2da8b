/*
 * NetworkStatus for the disconnected case, reporting NONE as both type and name.
 */
package app.network.status

import network.NetworkType

class NoNetworkStatus: NetworkStatus {

    override val connectedToNetworkName = NetworkType.NONE.name

    override val networkType: NetworkType
        get() = NetworkType.NONE

    override val isConnected: Boolean
        get() = false

}
