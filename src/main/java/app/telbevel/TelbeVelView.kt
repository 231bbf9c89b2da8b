package app.telbevel

import app.ui.base.BaseView

/** The linked-wallets screen as its presenter drives it. */
interface TelbeVelView : BaseView {
    fun refreshWallets()
    fun showTelbeVelSucceeded()
    fun showTelbeVelFailed(failureMessage: String?)
}
