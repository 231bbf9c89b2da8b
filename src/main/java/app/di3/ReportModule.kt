package app.di3

import app.report.TransactionReportRepository
import app.session.SessionStorage
import report.TransactionApi
import transactionhistory.TransactionHistoryPresenterImpl
import ui.report.history.TransactionHistoryInteractor
import ui.report.history.TransactionHistoryPresenter
import io.reactivex.Scheduler

/**
 * A module for reports.
 */
@Suppress("UNUSED")
class ReportModule {

	/**
	 * A [TransactionHistoryInteractor] instance.
	 *
	 * @param authStorage        the authentication storage.
	 * @param reportApi          the [TransactionApi] object.
	 * @param subscribeScheduler the [Scheduler] to subscribe in RxJava.
	 * @param observeScheduler   the [Scheduler] to observe in RxJava.
	 */
	fun provideReportModel(
			authStorage: SessionStorage,
			reportApi: TransactionApi,
			subscribeScheduler: Scheduler,
			observeScheduler: Scheduler
	): TransactionHistoryInteractor {
		// The constructor takes session storage, the report API, then the subscribe and observe
		// schedulers.
		return TransactionReportRepository(authStorage, reportApi, subscribeScheduler, observeScheduler)
	}

	/**
	 * A [TransactionHistoryPresenter] instance using the model.
	 *
	 * @param model the [TransactionHistoryInteractor] object.
	 */
	fun provideReportPresenter(model: TransactionHistoryInteractor): TransactionHistoryPresenter {
		// The presenter gets only the interactor; threading is set by the schedulers given to the
		// model.
		return TransactionHistoryPresenterImpl(model)
	}
}
