package app.transaction

import io.reactivex.h_2
import io.reactivex.l_2
import ms.a_2
import net.galvalia.phoenix.common.exception.TransactionInProgressException
import response.ResponseMap

/**
 * Fails the stream when the wrapped response reports that a transaction is still in progress.
 */
class WrapperTransactionGuard<T : ResponseMap> : l_2<T, T> {

    override fun a(upstream: h_2<T>): a_2<T> {
        return upstream.m { response -> checkTransaction(response) }
    }

    /**
     * Only the wrapped baseResponse is checked, and the exception carries that wrapper rather than
     * the outer map.
     */
    private fun checkTransaction(response: ResponseMap) {
        val wrapper = response.baseResponse
        if (wrapper.isTransactionInProgress())
            throw TransactionInProgressException(wrapper)
    }


}
