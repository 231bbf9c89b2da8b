package app.styleables

import net.galvalia.phoenix.R

/** Ids of the quick option buttons of a wallet row (layout multi_store_super_wallet). */
object ButtonIds {
    @JvmField
    val vcd: Int = R.id.btnWalletVcd
    @JvmField
    val amount: Int = R.id.btnWalletAmount
    @JvmField
    val account: Int = R.id.btnWalletAccount
}
