package encoder

import net.galvalia.phoenix.data.remote.dto.EncoderData
import presenter.BasePresenter
import reactive.ObservableValue

/**
 * Presenter contract for encoder data.
 */
interface EncoderPresenter : BasePresenter<Any, EncoderView> {

    /**
     * Returns the encoder data for the given [token].
     */
    fun fetchEncoderData(token: String): EncoderData

    /**
     * Provides an observable stream of [EncoderData] items.
     */
    fun observeEncoderData(): ObservableValue<EncoderData>

    /**
     * Shows the provided [encoderData].
     */
    fun showEncoderData(encoderData: EncoderData)
}
