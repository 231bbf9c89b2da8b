/*
 * Presenter contract for sessions, bound to SessionView and SessionDataSource, with calls for
 * selection, updates, logout and expiry.
 */
package app.session2

import presenter.BasePresenter

interface SessionPresenter : BasePresenter<SessionView, SessionDataSource> {

    fun selectSessionAt(
        index: Int
    )

    fun onSessionsUpdated()

    fun onLogout()

    fun onSessionExpired()
}
