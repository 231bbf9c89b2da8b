/*
 * Enumerates Wi-Fi, mobile and no-connection states, each given a display label.
 */
package network

enum class NetworkType(networkType: String) {
	WIFI("WI-FI"),
	MOBILE("Mobile"),
	NONE("None")
}
