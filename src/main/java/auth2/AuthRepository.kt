/*
 * Extends the session repository over the given nullable storage, takes the GalreToView role and
 * keeps subscribe and observe schedulers.
 */
package auth2

import app.galreto.view.GalreToView
import app.session.SessionStorage
import io.reactivex.Scheduler
import session.SessionRepositoryImpl

class AuthRepository(
    authStorage: SessionStorage?,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) :
    SessionRepositoryImpl(
        authStorage
    ),
    GalreToView
