/*
 * Serves dashboard streams with the work on the subscribe scheduler and delivery on the observe
 * scheduler. The session comes from the inherited SessionRepositoryImpl, built on the given
 * SessionStorage, while selection and the active index go through the ItemSource.
 */
package app.dashboard

import app.data.repository.ItemSource
import session.SessionRepositoryImpl
import app.session.SessionStorage
import app.session2.SessionDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.storage.auth.dto.Session

class DashboardRepository(authStorage: SessionStorage,
                          private val dashboardStorage: ItemSource,
                          private val subscribeScheduler: Scheduler,
                          private val observeScheduler: Scheduler
                       ) : SessionRepositoryImpl(authStorage) , SessionDataSource {



    override fun observeSession(): Flowable<Session>? {
        // When getSession() returns null, the safe calls skip both scheduler steps and null is
        // returned.
        return getSession()?.subscribeOn(subscribeScheduler)?.
                observeOn(observeScheduler)
    }

    /**
     * The index, null included, reaches getItem unchanged.
     */
    override fun selectSession(index: Int?): Completable {
        return dashboardStorage
                .getItem(index)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

    override fun observeActiveIndex(): Flowable<Int> {
        return dashboardStorage.observeItems()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

}
