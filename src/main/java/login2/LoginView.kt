package login2

import app.dalrolia.DalroLia
import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.dto.EncoderData

/**
 * Login screen view. It is also a DalroLia, and showEncoderData accepts null.
 */
interface LoginView : BaseView, DalroLia {
	override fun showProgress()
	override fun hideProgress()
	fun showCardReadSuccess()
	fun showMessageInsteadOfCardData()
	fun showEncoderData(encoderData: EncoderData?)
	fun showSwipePrompt()
	fun showCardReadError()
	fun readNextSwipe()
	fun connectReader()
}
