/*
 * Extends SessionRepository with a stream of the session, selection of a session by a nullable
 * index, and a stream of the active index.
 */
package app.session2

import session.SessionRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import net.galvalia.phoenix.data.storage.auth.dto.Session

interface SessionDataSource : SessionRepository {

    fun observeSession(
    ): Flowable<Session>?

    fun selectSession(index: Int?): Completable

    fun observeActiveIndex(): Flowable<Int>
}
