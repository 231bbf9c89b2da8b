package app.transaction

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher
import net.galvalia.phoenix.common.exception.TransactionInProgressException
import net.galvalia.phoenix.data.remote.model.BaseResponse

/**
 * Fails the stream when a response reports that a transaction is still in progress.
 */
class ResponseTransactionGuard<T : BaseResponse> : FlowableTransformer<T,T> {

    /**
     * A response that reports a transaction in progress fails with TransactionInProgressException;
     * every other response passes this check unchanged.
     */
    override fun apply(upstream: Flowable<T>): Publisher<T> {
        return upstream.doOnNext { response -> checkTransaction(response) }
    }

    private fun checkTransaction(response:BaseResponse) {
        if (response.isTransactionInProgress())
            throw TransactionInProgressException(response)
    }


}
