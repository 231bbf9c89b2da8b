package app.session2

import session.SessionRepository
import io.reactivex.b_2
import io.reactivex.h_2
import net.galvalia.phoenix.data.storage.auth.dto.Session

interface SessionDataSource : SessionRepository {

    fun observeSession(
    ): h_2<Session>

    /**
     * The index may be null here, unlike in selectSessionAt.
     */
    fun selectSession(index: Int?): b_2

    fun observeActiveIndex(): h_2<Int>
}
