package app.transaction

import io.reactivex.h_2
import io.reactivex.l_2
import ms.a_2
import net.galvalia.phoenix.common.exception.TransactionInProgressException
import net.galvalia.phoenix.data.remote.model.BaseResponse

/**
 * Fails the stream when a response reports that a transaction is still in progress.
 */
class ResponseTransactionGuard<T : BaseResponse> : l_2<T,T> {

    /**
     * A response that reports a transaction in progress fails with TransactionInProgressException;
     * every other response passes this check unchanged.
     */
    override fun a(upstream: h_2<T>): a_2<T> {
        return upstream.m { response -> checkTransaction(response) }
    }

    private fun checkTransaction(response:BaseResponse) {
        if (response.isTransactionInProgress())
            throw TransactionInProgressException(response)
    }


}
