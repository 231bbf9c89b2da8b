/*
 * Builds the account history objects: a JournalEntryAdapter and two model and presenter pairs.
 * Each model is built from the session storage, the history API, the product repository and two
 * schedulers, and is then passed into its presenter. Every call returns a new instance, so a
 * caller that needs one shared model must keep it and hand that same object to the matching
 * presenter provider.
 */
package app.di3

import account.history.AccountHistoryApi
import account.history2.AccountHistoryRepository
import app.account.history.AccountHistoryPresenter
import app.account.history.AccountHistoryView
import app.account.history.view.AccountHistoryViewImpl
import app.accounthistory.JournalEntryAdapter
import app.journal.AccountHistoryInteractor
import app.journal.detail.JournalDetailModel
import app.journal.detail.JournalDetailPresenter
import app.journal.detail.impl.JournalDetailPresenterImpl
import app.session.SessionStorage
import io.reactivex.Scheduler
import product2.ProductRepository

class AccountHistoryModule {

    fun provideHistoryHelper(): JournalEntryAdapter = JournalEntryAdapter()

    /**
     * The constructor takes the session storage first and the API second, the reverse of this
     * method's parameter order. The JournalDetailModel it returns is what provideHistoryPresenter
     * expects.
     */
    fun provideHistoryModel(accountHistoryApi: AccountHistoryApi,
                            authStorage: SessionStorage,
                            productStorage: ProductRepository,
                            subscribeScheduler: Scheduler,
                            observeScheduler: Scheduler): JournalDetailModel =
        AccountHistoryInteractor(authStorage, accountHistoryApi, productStorage, subscribeScheduler, observeScheduler)

    fun provideHistoryPresenter(model: JournalDetailModel): JournalDetailPresenter =
        JournalDetailPresenterImpl(model)

    /**
     * Same five inputs as provideHistoryModel, but the result is an AccountHistoryRepository typed
     * as AccountHistoryPresenter, which is the input provideTransactionPresenter takes.
     */
    fun provideTransactionModel(accountHistoryApi: AccountHistoryApi,
                                authStorage: SessionStorage,
                                productStorage: ProductRepository,
                                subscribeScheduler: Scheduler,
                                observeScheduler: Scheduler): AccountHistoryPresenter =
        AccountHistoryRepository(authStorage, accountHistoryApi, productStorage, subscribeScheduler, observeScheduler)

    fun provideTransactionPresenter(model: AccountHistoryPresenter): AccountHistoryView =
        AccountHistoryViewImpl(model)
}
