package app.account.history

import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.main.account_history.dto.JournalEntry

/**
 * account history list view
 */
interface AccountHistoryListView : BaseView {
    /**
     * Show the journal entries
     */
    fun showJournalEntries(results: List<JournalEntry>?)

    /**
     * Check if there is data shown
     */
    fun isEmpty(): Boolean

    fun showEmptyState()

    fun hideEmptyState()
}
