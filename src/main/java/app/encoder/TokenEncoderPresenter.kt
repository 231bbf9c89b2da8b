/*
 * Cleans a token and relays encoder data to observers through a PublishSubject. fetchEncoderData
 * builds an EncoderData from the token with its spaces removed. showEncoderData pushes non-null
 * data only to subscribers present at that moment, so they must subscribe through
 * observeEncoderData first.
 */
package app.encoder

import encoder.EncoderPresenter
import encoder.EncoderView
import net.galvalia.phoenix.data.remote.dto.EncoderData
import presenter.AbstractPresenter
import io.reactivex.subjects.PublishSubject

class TokenEncoderPresenter(model: EncoderView?)
    : AbstractPresenter<app.ui.base.BaseView, EncoderView>(model!!), EncoderPresenter {

    private val encoderDataSubject = PublishSubject.create<EncoderData>()

    private fun removeSpaces(tokenToClean: String?): String {
        // A null token throws NullPointerException.
        return tokenToClean!!.replace(" ", "")
    }

    override fun fetchEncoderData(token: String?): EncoderData {
        val cleanPinValue = removeSpaces(token)
        return EncoderData("", "", cleanPinValue, "")
    }

    override fun observeEncoderData(): PublishSubject<EncoderData> {
        return encoderDataSubject
    }

    override fun showEncoderData(data: EncoderData?) {
        if (data != null) {
            observeEncoderData().onNext(data)
        }
    }

}
