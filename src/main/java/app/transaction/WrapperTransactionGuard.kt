package app.transaction

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher
import net.galvalia.phoenix.common.exception.TransactionInProgressException
import response.ResponseMap

/**
 * Fails the stream when the wrapped response reports that a transaction is still in progress.
 */
class WrapperTransactionGuard<T : ResponseMap> : FlowableTransformer<T, T> {

    override fun apply(upstream: Flowable<T>): Publisher<T> {
        return upstream.doOnNext { response -> checkTransaction(response) }
    }

    /**
     * Only the wrapped baseResponse is checked, and the exception carries that wrapper rather than
     * the outer map.
     */
    private fun checkTransaction(response: ResponseMap) {
        val wrapper = response.getBaseResponse()
        if (wrapper.isTransactionInProgress())
            throw TransactionInProgressException(wrapper)
    }


}
