package encoder

import net.galvalia.phoenix.data.remote.dto.EncoderData
import presenter.BasePresenter
import io.reactivex.subjects.PublishSubject

/**
 * Presenter contract for encoder data.
 */
interface EncoderPresenter : BasePresenter<app.ui.base.BaseView, EncoderView> {

    /**
     * Returns the encoder data for the given [token].
     */
    fun fetchEncoderData(token: String?): EncoderData

    /**
     * Provides an observable stream of [EncoderData] items.
     */
    fun observeEncoderData(): PublishSubject<EncoderData>

    /**
     * Shows the provided [encoderData].
     */
    fun showEncoderData(encoderData: EncoderData?)
}
