package app.journal.detail.impl

import app.journal.detail.JournalDetailModel
import app.journal.detail.JournalDetailPresenter
import app.journal.detail.JournalDetailView
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import presenter.AbstractPresenter

/** Shows the entry the model loads; a failed load goes to the error presenter. */
class JournalDetailPresenterImpl(private val model: JournalDetailModel) :
    AbstractPresenter<JournalDetailView, JournalDetailModel>(model), JournalDetailPresenter {

    override fun loadJournalDetail(productId: Long?, journalReference: String?) {
        addDisposable(model.getJournalEntryDetail(productId, journalReference)?.subscribe({ response ->
            if (isViewAttached()) getView()?.showJournalDetail(response)
        }, { onError(it) }))
    }

    override fun findProduct(productId: String): Product? = model.getProduct(productId.toLongOrNull())

    override fun parseReceipt(receipt: String): Document = Document.buildDocumentFromMessage(receipt)
}
