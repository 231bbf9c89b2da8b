/*
 * Exposes the stored session and a balance update as reactive types, either of which may be null.
 */
package session

import base.reference.ReferenceContract
import io.reactivex.Completable
import io.reactivex.Flowable
import net.galvalia.phoenix.data.storage.auth.dto.Session

interface SessionRepository : ReferenceContract {
    fun getSession(): Flowable<Session>?
    fun updateBalanceOnSession(balance: String?): Completable?
}
