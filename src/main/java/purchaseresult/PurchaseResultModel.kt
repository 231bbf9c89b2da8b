package purchaseresult

import app.obnenia.ObneNiaRouter
import app.session.SessionStorage
import io.reactivex.Scheduler
import session.SessionRepositoryImpl

/**
 * The lotto picker's model: the session of the signed-in user.
 */
class PurchaseResultModel(
    authStorage: SessionStorage?,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), ObneNiaRouter
