/*
 * Sends documents to a receipt printer that AppStoreConfig supplies once at construction, and
 * exposes that printer's connection state and status text. Printing, connecting and disconnecting
 * do nothing when AppConfig.isAppStore() is true or when no printer was supplied.
 */
package printing

import android.content.Context

import app.core.AppConfig

import app.printing.ReceiptPrinter

import appstore.AppStoreConfig

import io.reactivex.Flowable

import net.galvalia.printer.document.Document

class DocumentPrinter : DocumentSink {

    private var printer: ReceiptPrinter? = AppStoreConfig.getStorage()

    override fun print(vararg documents: Document) {
        if (AppConfig.isAppStore())
            return
        printer?.let {
            it.printDocuments(*documents)
        }
    }

    /**
     * Returns null when there is no printer; unlike print, this does not check the app-store flag.
     */
    fun observeStatus(): Flowable<Boolean>? {
        return printer?.observeConnected()
    }

    fun observeMessage(): Flowable<String>? {
        return printer?.getStatusMessage()
    }

    fun initialize(context: Context) {
        if (AppConfig.isAppStore())
            return
        printer?.connect(context.applicationContext)
    }

    fun release(context: Context) {
        if (AppConfig.isAppStore())
            return
        printer?.disconnect(context)
    }
}
