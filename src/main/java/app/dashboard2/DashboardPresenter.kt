/*
 * Drives a SessionView from a SessionDataSource. Each handler subscribes to one data-source
 * stream, passes results to the view only while it is attached, and routes errors to onError.
 * Every subscription is registered with addDisposable so it is tracked with the presenter's
 * others. Logout and session expiry both observe the current session but render it differently:
 * logout fills the session details, entry and switch, while expiry hands the session to the view's
 * onSessionLoaded.
 */
package app.dashboard2

import net.galvalia.phoenix.data.storage.auth.dto.Session
import presenter.AbstractPresenter
import app.session2.SessionDataSource
import app.session2.SessionPresenter
import app.session2.SessionView

class DashboardPresenter(private val dashboardModel: SessionDataSource) : AbstractPresenter<SessionView, SessionDataSource>(dashboardModel), SessionPresenter {

    override fun selectSessionAt(i: Int) {
        // selectSession may give null through ?., leaving a null disposable. Success is ignored
        // and only errors are reported.
        val disposable = dashboardModel.selectSession(i)?.subscribe({ noOp() },
                { e: Throwable -> onError(e) })
        addDisposable(disposable)

    }

    override fun onSessionsUpdated() {
        val disposable = dashboardModel.observeActiveIndex()?.subscribe(
                { onCountLoaded(it) },
                { e -> onCountError(e) }
        )
        addDisposable(disposable)
    }

    override fun onLogout() {
        val disposable = dashboardModel.observeSession()?.subscribe(
                { s -> onThemeSessionLoaded(s) },
                { e -> onThemeError(e) }
        )
        addDisposable(disposable)
    }

    override fun onSessionExpired() {
        val disposable = dashboardModel.observeSession()?.subscribe(
                { s -> onSessionLoaded(s) },
                { e -> onSessionError(e) }
        )
        addDisposable(disposable)
    }

    private fun onCountLoaded(integer: Int?) {
        if (isViewAttached()) {
            // A null active index falls back to 1, so the view always gets a number to highlight.
            view!!.highlightSession(integer ?: 1)
        }
    }

    private fun onCountError(e: Throwable) {
        onError(e)
    }

    private fun noOp(){

    }

    private fun onThemeSessionLoaded(session: Session?) {
        // Nothing is shown unless both the session and its appTheme are non-null.
        if (isViewAttached() && session?.appTheme != null) {
            view!!.showSessionDetails(session)
            view!!.showSession(session)
            view!!.showSessionSwitch(session)
        }
    }

    private fun onThemeError(e: Throwable) {
        onError(e)
    }

    private fun onSessionLoaded(session: Session?) {
        if (isViewAttached()) {
            // Expects a non-null session here; the !! throws inside the success callback on null.
            view!!.onSessionLoaded(session!!)
        }
    }

    private fun onSessionError(e: Throwable) {
        onError(e)
    }
}
