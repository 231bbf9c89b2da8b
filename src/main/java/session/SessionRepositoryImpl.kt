/*
 * Reads and writes the session through optional session storage; when no storage is given, every
 * method returns null.
 */
package session

import app.session.SessionStorage
import base.reference.ReferenceBase
import io.reactivex.Completable
import io.reactivex.Flowable
import net.galvalia.phoenix.data.storage.auth.dto.Session

open class SessionRepositoryImpl constructor(
    private val authStorage: SessionStorage?
) :
    ReferenceBase(),
    SessionRepository {
    override fun getSession(): Flowable<Session>? {
        return authStorage?.getSession()
    }

    fun setSession(session: Session): Completable? {
        return authStorage?.setSession(session)
    }

    override fun updateBalanceOnSession(balance: String?): Completable? {
        // Each emitted session gets the new balance, or keeps its old one if the balance is null,
        // and is saved again. The result completes once the session stream and all the saves
        // complete.
        return authStorage?.getSession()?.flatMapCompletable {
            balance?.let { balance ->
                it.balance = balance
            }
            authStorage.setSession(it)
        }
    }
}
