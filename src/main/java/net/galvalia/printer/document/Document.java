/*
 * Holds a printable receipt as an ordered list of LineItem lines, plus an optional barcode, an
 * optional QR image and two print flags, and carries it between Android components as a
 * Parcelable. buildDocumentFromMessage turns plain text into lines: it collapses paired line feeds
 * at the end of the text and turns the bold marker into the BOLD style. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package net.galvalia.printer.document;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import app.printing.Barcode2;
import app.printing.PrintableImage;

/**
 * <p>
 * A receipt document that can be printed with {@link net.galvalia.printer.wirelessprinter.WirelessPrinterService#printDocument2(Document)}
 * or {@link net.galvalia.printer.wirelessprinter.WirelessPrinterService#printDocuments(Document...)}
 */
@Keep
public class Document implements Parcelable {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Lines in print order. getLineItems returns this same list, so callers can change it.
     */
    private final List<LineItem> lineItems;
    private Barcode2 barcode;
    private PrintableImage qrCode;
    private boolean autoPrintEnabled = false;
    private boolean manualPrintEnabled = true;
    /**
     * Static, so every Document shares one value, and it is never written to or read from a
     * Parcel.
     */
    public static boolean isReprint;

    public Document() {
        this.lineItems = new ArrayList<>();
    }

    /**
     * Null or empty input gives a Document with no lines. Each text line becomes one LineItem. A
     * line that contains the bold marker gets the BOLD style and loses every copy of the marker,
     * so "<b>TOTAL" prints as TOTAL in bold.
     */
    public static Document buildDocumentFromMessage(final String msg) {

        final Document doc = new Document();
        String stripped = msg != null && !TextUtils.isEmpty(msg) ? stripLegacyLineFeeds(msg)
                : "";

        // Lines are taken with nextLine, which splits on line terminators.
        final Scanner scan = new Scanner(stripped).useDelimiter(LINE_SEPARATOR);

        while(scan.hasNextLine()) {
            final LineItem lineItem = new LineItem(scan.nextLine());

            if(lineItem.getValue().contains(LineItem.Style.BOLD.getValue())) {
                lineItem.addStyle(LineItem.Style.BOLD);
                lineItem.removeStyleIdentifierFromValue(LineItem.Style.BOLD);
            }

            doc.addLineItem(lineItem);
        }

        return doc;
    }

    /**
     * Only the trailing run of characters that are neither letters nor digits changes; inside that
     * run, each run of paired line feeds becomes one pair. For "Total 5\n\n\n\n" the run starts at
     * index 7, giving "Total 5\n\n". Five trailing line feeds become three, because one is left
     * unpaired. Text that ends in a letter or digit comes back unchanged.
     */
    private static String stripLegacyLineFeeds(final String msg) {
        String stripped = msg;

        if(msg == null || msg.isEmpty())
            return "";

        // Find where the trailing run of non-alphanumeric characters starts...
        int trailingTrimStartIndex = -1;

        for(int i = msg.length() - 1; i >= 0; i--) {
            if(!Character.isLetterOrDigit(msg.charAt(i)))
                trailingTrimStartIndex = i;
            else
                break;
        }

        if(trailingTrimStartIndex > -1) {
            stripped = msg.substring(0, trailingTrimStartIndex).concat(msg.substring(trailingTrimStartIndex).replaceAll("(\\n\\n)+", "\n\n"));
        }

        return stripped;
    }

    public void addLineItem(final LineItem lineItem) {
        this.lineItems.add(lineItem);
    }

    public Barcode2 getBarcode() {
        return barcode;
    }

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public PrintableImage getQrCode() {
        return qrCode;
    }

    public boolean isAutoPrintEnabled() {
        return autoPrintEnabled;
    }

    public boolean isManualPrintEnabled() {
        return manualPrintEnabled;
    }

    public void setAutoPrintEnabled(final boolean autoPrintEnabled) {
        this.autoPrintEnabled = autoPrintEnabled;
    }

    public void setBarcode(final Barcode2 barcode) {
        this.barcode = barcode;
    }

    public void setManualPrintEnabled(final boolean manualPrintEnabled) {
        this.manualPrintEnabled = manualPrintEnabled;
    }

    public void setQrCode(final PrintableImage qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // This order must match the Parcel constructor exactly. Each boolean is written as one
        // byte, 1 for true.
        out.writeTypedList(this.lineItems);
        out.writeParcelable(this.barcode, flags);
        out.writeParcelable(this.qrCode, flags);
        out.writeByte(this.autoPrintEnabled ? (byte)1 : (byte)0);
        out.writeByte(this.manualPrintEnabled ? (byte)1 : (byte)0);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; any nonzero byte reads as true.
     */
    protected Document(final Parcel in) {
        this.lineItems = in.createTypedArrayList(LineItem.CREATOR);
        this.barcode = in.readParcelable(Barcode2.class.getClassLoader());
        this.qrCode = in.readParcelable(PrintableImage.class.getClassLoader());
        this.autoPrintEnabled = in.readByte() != 0;
        this.manualPrintEnabled = in.readByte() != 0;
    }

    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(final Parcel source) {
            return new Document(source);
        }

        @Override
        public Document[] newArray(final int size) {
            return new Document[size];
        }
    };
}
