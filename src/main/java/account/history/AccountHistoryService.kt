package account.history

/** AccountHistoryService under the name the DI modules use (home: account.history.AccountHistoryApi). */
typealias AccountHistoryService = account.history.AccountHistoryApi
