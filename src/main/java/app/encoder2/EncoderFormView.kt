package app.encoder2

import app.dalrolia.DalroLia
import app.ui.base.BaseView

/**
 * Form contract that is also a DalroLia, so implementers must provide both.
 */
interface EncoderFormView : BaseView, DalroLia {

    fun setLoading(loading: Boolean)
    fun showNoCardsLeft()
    override fun hideKeyboard()
    fun onBackPressed(): Boolean
    fun showCount(count: Int)
    fun setPosition(position: Int)
    fun showRetry()
    fun hideRetry()
    fun showWriteSuccess()
}
