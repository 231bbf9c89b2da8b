/*
 * Presenter contract tying a LoginView to a LoginRouter, with card-swipe and track-data calls.
 */
package login2

import presenter.BasePresenter

interface LoginPresenter : BasePresenter<LoginView, LoginRouter> {
	fun deliverEncoderData()
	fun parseTrackData(trackData: String?, regex: String?)
	fun promptAndReadSwipe()
	fun readSwipe()
	fun attachReader()
}
