/*
 * Adds to the inherited session access a Flowable confirmation request; the previous confirmation
 * number may be null.
 */
package app.confirmation

import io.reactivex.Flowable
import response.ResponseMap
import session.SessionRepository

interface ConfirmationService : SessionRepository {
    fun requestConfirmation(productId: String, confirmationNumber: String, previousConfirmationNumber: String?): Flowable<ResponseMap>?
}
