package app.journal.detail

import base.reference.ReferenceContract
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product

/** Loads a journal entry's details and the product it was made with. */
interface JournalDetailModel : ReferenceContract {
    fun getJournalEntryDetail(productId: Long?, journalReference: String?): Flowable<JournalEntryDetailResponse>?
    fun getProduct(productId: Long?): Product?
}
