package app.dashboard

import app.data.repository.ItemSource
import session.SessionRepositoryImpl
import app.session.SessionStorage
import app.session2.SessionDataSource
import io.reactivex.b_2
import io.reactivex.h_2
import io.reactivex.y_2
import net.galvalia.phoenix.data.storage.auth.dto.Session

class DashboardRepository(authStorage: SessionStorage,
                          private val dashboardStorage: ItemSource,
                          private val subscribeScheduler: y_2,
                          private val observeScheduler: y_2
                       ) : SessionRepositoryImpl(authStorage) , SessionDataSource {



    /**
     * Returns null when getSession() does, so the schedulers are applied only when a session
     * stream exists.
     */
    override fun observeSession(): h_2<Session>? {
        return getSession()?.O(subscribeScheduler)?.
                A(observeScheduler)
    }

    /**
     * The nullable index goes unchanged to ItemSource.getItem.
     */
    override fun selectSession(index: Int?): b_2 {
        return dashboardStorage
                .getItem(index)
                .r(subscribeScheduler)
                .m(observeScheduler)
    }

    /**
     * Emits whatever ItemSource.observeItems emits, with the same two schedulers as the other
     * streams.
     */
    override fun observeActiveIndex(): h_2<Int> {
        return dashboardStorage.observeItems()
                .O(subscribeScheduler)
                .A(observeScheduler)
    }

}
