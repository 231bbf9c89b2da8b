package net.galvalia.printer.document

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentTest {
    private fun lines(doc: Document) = doc.lineItems.map { it.value }

    @Test
    fun oneLineItemPerLineWithBoldMarkersTurnedIntoStyle() {
        val doc = Document.buildDocumentFromMessage("Receipt\n<b>Total R10\nThanks")
        assertEquals(listOf("Receipt", "Total R10", "Thanks"), lines(doc))
        assertEquals(listOf(LineItem.Style.BOLD), doc.lineItems[1].styles)
        assertTrue(doc.lineItems[0].styles.isEmpty())
    }

    @Test
    fun trailingLineFeedPairsCollapseAndEmptyMessagesGiveNoItems() {
        assertEquals(listOf("a", "", ""), lines(Document.buildDocumentFromMessage("a\n\n\n\n\n")))
        assertTrue(Document.buildDocumentFromMessage(null).lineItems.isEmpty())
        assertTrue(Document.buildDocumentFromMessage("").lineItems.isEmpty())
    }
}
