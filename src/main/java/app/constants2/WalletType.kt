/*
 * Holds the one wallet type string, exposed through value.
 */
package app.constants2

enum class WalletType(val value: String){
    SUPER_WALLET("Superwallet")
}
