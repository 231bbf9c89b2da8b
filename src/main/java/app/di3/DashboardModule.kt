/*
 * Provides the dashboard model, a DashboardRepository over session storage, an ItemSource and two
 * schedulers typed as SessionDataSource, and a DashboardPresenter built on it typed as
 * SessionPresenter.
 */
package app.di3

import app.dashboard.DashboardRepository
import app.dashboard2.DashboardPresenter
import app.data.repository.ItemSource
import app.session.SessionStorage
import app.session2.SessionDataSource
import app.session2.SessionPresenter
import io.reactivex.Scheduler

class DashboardModule {

    fun provideDashboardModel(authStorage: SessionStorage,
                              dashboardStorage: ItemSource,
                              subscribeScheduler: Scheduler,
                              observeScheduler: Scheduler): SessionDataSource =
        DashboardRepository(authStorage, dashboardStorage, subscribeScheduler, observeScheduler)

    /**
     * Expects the SessionDataSource from provideDashboardModel; each call builds a new presenter.
     */
    fun provideDashboardPresenter(model: SessionDataSource): SessionPresenter =
        DashboardPresenter(model)
}
