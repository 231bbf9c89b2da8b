/*
 * The two directions in which WalletAdapter animates a wallet's quick-option menu.
 */
package ui.wallet

enum class ExpandAction{
    EXPAND,
    COLLAPSE
}
