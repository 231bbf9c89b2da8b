package app.journal.detail

import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailResponse

/** The journal entry detail screen. */
interface JournalDetailView : BaseView {
    fun showJournalDetail(response: JournalEntryDetailResponse)
}
