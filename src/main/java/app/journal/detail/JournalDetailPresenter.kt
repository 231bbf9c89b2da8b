package app.journal.detail

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import presenter.BasePresenter

/** Loads a journal entry for its screen and builds its receipt. */
interface JournalDetailPresenter : BasePresenter<JournalDetailView, JournalDetailModel> {
    fun loadJournalDetail(productId: Long?, journalReference: String?)
    fun findProduct(productId: String): Product?
    fun parseReceipt(receipt: String): Document
}
