/*
 * View contract for sessions that redeclares BaseView's showSession and adds calls to highlight an
 * index and show a loaded session, its details or a switch.
 */
package app.session2

import app.ui.base.BaseView
import net.galvalia.phoenix.data.storage.auth.dto.Session

interface SessionView : BaseView {

    override fun showSession(
        session: Session?
    )

    fun highlightSession(index: Int)
    fun onSessionLoaded(session: Session)

    fun showSessionDetails(
        session: Session?
    )

    fun showSessionSwitch(
        session: Session?
    )

}
