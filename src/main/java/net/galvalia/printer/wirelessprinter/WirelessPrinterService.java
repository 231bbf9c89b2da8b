/*
 * Handles print intents as an IntentService. For each one it finds a bonded Bluetooth device whose
 * name matches PRINTER_NAME, connects, sends each Document's lines, barcode and QR image as d_2
 * calls, and then disconnects. Shared state sits in atomic fields: the printer, the connected flag
 * and a retry counter. The flag is set both from c()'s result and from messages handled in
 * handleMessage. Each method that writes to the printer checks isReady first and only logs when
 * that fails, so connect must run before printing.
 */
package net.galvalia.printer.wirelessprinter;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.galvalia.printer.document.Document;
import net.galvalia.printer.document.LineItem;

import app.printing.Barcode2;
import app.printing.PrintableImage;
import app.printing.ReceiptPrinter;

import printer.PrinterController;

import printerintent.PrinterCommand;

import escpos.ControlCode;
import escpos.PrinterInstruction;

import u8.d_2;

public class WirelessPrinterService extends IntentService implements ReceiptPrinter, Handler.Callback {

    private static final String TAG = WirelessPrinterService.class.getSimpleName();

    private final io.reactivex.disposables.CompositeDisposable commandBuilder = new io.reactivex.disposables.CompositeDisposable();

    private final io.reactivex.subjects.PublishSubject<String> messageSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Emits false when a printer search starts, and true after a batch of documents has been sent.
     */
    private final io.reactivex.subjects.PublishSubject<Boolean> printReadySubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Built together with the service, with this service as its callback. Messages sent to it
     * reach handleMessage, and toasts posted through it run on that handler's thread.
     */
    private final AtomicReference<Handler> handler = new AtomicReference<>(new Handler(this));
    private final AtomicReference<d_2> printer = new AtomicReference<>();
    private final AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * Only a SUCCESS message in handleMessage resets this to 0.
     */
    private final AtomicInteger connectAttempts = new AtomicInteger(0);

    public WirelessPrinterService() {
        super(WirelessPrinterService.class.getSimpleName());
    }

    private boolean isReady() {
        return hasPrinter() && this.connected.get();
    }

    private boolean hasPrinter() {
        return this.printer.get() != null;
    }

    /**
     * getAndAdd returns the count from before the increment. Calls that see 0, 1 and 2 retry, and
     * the fourth call without an intervening SUCCESS shows the toast instead. Clearing printer
     * first makes findPrinter search again instead of returning early.
     */
    private void retryConnect() {
        if (connectAttempts.getAndAdd(1) < 3) {
            this.printer.set(null);
            this.connect(this.getApplicationContext());
        } else {
            this.postToast("Could not connect to device. Restart bluetooth and pair the device again.");
        }
    }

    private void postToast(final String message) {
        handler.get().post(() -> WirelessPrinterService.this.showToast(message));
    }

    /**
     * Stores c()'s boolean as the connected flag and retries when it is false. A thrown error is
     * only logged, and connected keeps its old value.
     */
    private void connectToPrinter() {

        if(!this.hasPrinter())
            return;

        try {
            this.connected.set(this.printer.get().c());

            if (!connected.get()) {
                this.retryConnect();
            }
        } catch(Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private void disconnectPrinter() {

        if(!this.hasPrinter())
            return;

        try {
           this.printer.get().a();
        } catch(Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Keeps a printer that was already found. Otherwise it emits false, then takes the first
     * bonded device whose name equals PRINTER_NAME. With no adapter or no match, printer stays
     * null, so connectToPrinter does nothing. A SecurityException from reading bonded devices is
     * only logged.
     */
    private void findPrinter() {

        if(this.hasPrinter())
            return;

        printReadySubject.onNext(false);
        final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

        if (btAdapter == null) {
            Log.w(PrinterController.class.getSimpleName(), "Bluetooth is not available on this device.");
            return;
        }

        try {

            for(BluetoothDevice device : btAdapter.getBondedDevices()) {
                if(PrinterCommand.PRINTER_NAME.getValue().equals(device.getName())) {
                    this.printer.set(d_2.b(device, this.handler.get()));
                    break;
                }
            }

            if(this.printer.get() == null) {
                Log.w(PrinterController.class.getSimpleName(), "No compatible printer found on the device.");
            }
        } catch(final SecurityException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void showToast(final String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void connect(Context context) {
        this.findPrinter();
        this.connectToPrinter();
    }

    @Override
    public Flowable<String> getStatusMessage() {
        // LATEST keeps only the newest item for a slow subscriber, and items are delivered on the
        // main thread.
        return messageSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Boolean> observeConnected() {
        return printReadySubject
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void printDocuments(Document... documents) {

        if(!this.isReady()) {
            this.postToast("No compatible printer found on this device.");
            return;
        }

        for(final Document doc : documents) {
            this.printDocument2(doc);
        }

        this.printReadySubject.onNext(true);
    }

    @Override
    public void disconnect(Context context) {
        this.disconnectPrinter();
    }

    @Override
    public boolean handleMessage(Message msg) {

        Log.d(TAG, "handleMessage(): " + msg.toString());

        // Connection state codes reported by the printer driver
        switch (msg.what) {

            case 102:
                Log.d(TAG, "handleMessage(): PrinterConstants.Connect.FAILED");
                this.connected.set(false);
                break;
            case 104:
                Log.d(TAG, "handleMessage(): PrinterConstants.Connect.NODEVICE");
                this.connected.set(false);
                break;
            case 103:
                Log.d(TAG, "handleMessage(): PrinterConstants.Connect.CLOSED");
                this.connected.set(false);
                break;
            case 101:
                Log.d(TAG, "handleMessage(): PrinterConstants.Connect.SUCCESS");
                this.connected.set(true);
                this.connectAttempts.set(0);
                break;
            default:
                Log.d(TAG, "handleMessage(): DEFAULT");
                break;
        }

        return false;
    }

    @Override
    protected void onHandleIntent(final Intent intent) {

        if(!intent.hasExtra(PrinterCommand.PRINTER_COMMAND.getValue())) {
            return;
        } else if(intent.getStringExtra(PrinterCommand.PRINTER_COMMAND.getValue())
                .equals(PrinterCommand.PRINTER_COMMAND_PRINT.getValue())) {

            this.connect(this);
            this.printDocuments(intent.<Document>getParcelableArrayListExtra(
                    PrinterCommand.PRINTER_EXTRA_DOCUMENTS.getValue()).toArray(new Document[0]));
            this.disconnect(this);
        }

    }

    /**
     * Sends the lines, then the barcode, then the QR image, then a paper feed. The called methods
     * skip a null barcode or a null QR code.
     */
    public void printDocument2(Document document) {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'printDocument()', printer is not connected.");
            return;
        }

        this.printLineItems2(document.getLineItems());

        this.printBarcode2(document.getBarcode());

        this.printQrCode(document.getQrCode());

        this.feedPaper2();
    }

    /**
     * A null or empty value prints only a line feed. Otherwise the styles are applied before the
     * text and stay active afterwards. printLineItems2 resets them after each line, so calling
     * this method on its own leaves them on for later output.
     */
    public void printLineItem2(LineItem lineItem) {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'printLineItem()', printer is not connected.");
            return;
        }

        if (TextUtils.isEmpty(lineItem.getValue())) {
            this.printLineFeed2();
        } else {

            this.applyStyles(lineItem.getStyles());
            this.printer.get().f(lineItem.getValue());

            this.printLineFeed2();
        }
    }

    /**
     * Resetting after every line keeps one line's bold or centering from spilling into the next.
     */
    public void printLineItems2(List<? extends LineItem> lineItems) {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'printLineItems()', printer is not connected.");
            return;
        }

        for(final LineItem lineItem : lineItems) {
            this.printLineItem2(lineItem);
            this.resetModes2();
        }
    }

    /**
     * Every type gets the same width and height from barcodeWidth and barcodeHeight. CODE128 and
     * ITF each have their own type byte, and every other type uses the default byte. The barcode
     * and its description print centered, then alignment returns to left and the paper is fed.
     */
    public void printBarcode2(Barcode2 barcode) {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'printBarcode()', printer is not connected.");
            return;
        }

        if(barcode == null) {
            return;
        }

        int width = this.barcodeWidth(barcode.getType());
        int height = this.barcodeHeight(barcode.getType());

        final u8.a_2 barCode;

        switch(barcode.getType()) {
            case CODE128:
                barCode = new u8.a_2((byte) 73);
                break;
            case ITF:
                barCode = new u8.a_2((byte) 5);
                break;
            default:
                barCode = new u8.a_2((byte) 2);
                break;
        }

        barCode.f((byte) width, (byte) height, (byte) 0);
        barCode.e(barcode.getDescription(), "UTF-8");

        this.enableJustification2();

        this.printer.get().d(barCode);
        this.printer.get().f(barcode.getDescription());

        this.disableJustification2();
        this.feedPaper2();
    }

    public void printLineFeed2() {

        // supportsLineFeedCommand returns true here, so the legacy branch runs only in a subclass
        // that overrides it. That branch checks readiness itself.
        if(this.supportsLineFeedCommand()) {

            if (!this.isReady()) {
                Log.w(TAG, "Could not perform 'printLineFeed()', printer is not connected.");
                return;
            }

            this.printer.get().g(PrinterInstruction.LINE_FEED.valuesAsBinary());
        } else {
            printLineFeedLegacy2();
        }

    }

    /**
     * Moves down one line by printing the line separator as text rather than sending a command.
     */
    public void printLineFeedLegacy2() {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'printLineFeedLegacy()', printer is not connected.");
            return;
        }

        this.printer.get().f(Document.LINE_SEPARATOR);
    }

    /**
     * Prints a square image with getPrintSize pixels on each side and CENTER as its alignment.
     * Afterwards it restores left alignment and feeds paper.
     */
    public void printQrCode(PrintableImage qrCode) {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'printQRCode()', printer is not connected.");
            return;
        }

        if(qrCode == null) {
            return;
        }

        final int bitmapWidth = qrCode.getPrintSize();
        final int bitmapHeight = qrCode.getPrintSize();

        this.printer.get().e(qrCode.generatePrintBitmapImage(bitmapWidth, bitmapHeight), u8.c_2.a_2.CENTER, 0, false);

        this.disableJustification2();
        this.feedPaper2();
    }

    public void feedPaper2() {

        // As in printLineFeed2, the legacy two-line feed runs only when supportsFeedPaperCommand
        // is overridden to return false.
        if(this.supportsFeedPaperCommand()) {
            if (!this.isReady()) {
                Log.w(TAG, "Could not perform 'feedPaper()', printer is not connected.");
                return;
            }

            this.printer.get().g(PrinterInstruction.FEED_PAPER.valuesAsBinary());
        } else {
            this.feedPaperLegacy2();
        }
    }

    public void feedPaperLegacy2() {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'feedPaperLegacy()', printer is not connected.");
            return;
        }

        StringBuilder extraLines = new StringBuilder();

        for(int i = 0; i < 2; ++i) {
            extraLines.append(Document.LINE_SEPARATOR);
        }

        this.printer.get().f(extraLines.toString());
    }

    /**
     * Restores left alignment and normal line height. It then sends the three-byte command that
     * enableModes2 builds, with a mode value of 0, so none of that method's flags are set.
     */
    public void resetModes2() {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'resetModes()', printer is not connected.");
            return;
        }

        this.disableJustification2();
        this.disableCompactLineHeight2();

        byte[] mode = {(byte) ControlCode.ESCAPE.getValue(), (byte) ControlCode.EXCLAMATION.getValue(), 0};
        this.printer.get().g(mode);
    }
    
    public void enableCompactLineHeight2() {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'enableCompactLineHeight()', printer is not connected.");
            return;
        }

        this.printer.get().g(PrinterInstruction.ENABLE_COMPACT_LINE_HEIGHT.valuesAsBinary());
    }

    public void disableCompactLineHeight2() {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'disableCompactLineHeight()', printer is not connected.");
            return;
        }

        this.printer.get().g(PrinterInstruction.DISABLE_COMPACT_LINE_HEIGHT.valuesAsBinary());
    }

    public void enableJustification2() {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'enableJustification()', printer is not connected.");
            return;
        }

        this.printer.get().g(PrinterInstruction.ENABLE_CENTER_ALIGN.valuesAsBinary());
    }

    public void disableJustification2() {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'disableJustification()', printer is not connected.");
            return;
        }

        this.printer.get().g(PrinterInstruction.ENABLE_LEFT_ALIGN.valuesAsBinary());
    }

    public void enableModes2(boolean enableBold, boolean enableDoubleHeight, boolean enableDoubleWidth) {

        if (!this.isReady()) {
            Log.w(TAG, "Could not perform 'enableModes()', printer is not connected.");
            return;
        }

        byte[] mode = new byte[3];
        mode[0] = (byte) ControlCode.ESCAPE.getValue();
        mode[1] = (byte) ControlCode.EXCLAMATION.getValue();

        // The third byte is the sum of the chosen flag values. With only enableBold it equals
        // BOLD_MODE_ON's value; with all three false it is 0, the same value resetModes2 sends.
        int modeValue = 0;

        if (enableBold)         modeValue += ControlCode.BOLD_MODE_ON.getValue();
        if (enableDoubleHeight) modeValue += ControlCode.DOUBLE_HEIGHT_MODE_ON.getValue();
        if (enableDoubleWidth)  modeValue += ControlCode.DOUBLE_WIDTH_MODE_ON.getValue();

        mode[2] = (byte) modeValue;
        this.printer.get().g(mode);
    }

    /**
     * Apply the given styles to the next print items.
     *
     * @param styles
     *            List of {@link net.galvalia.printer.document.LineItem.Style} to apply.
     */
    public void applyStyles(final List<? extends LineItem.Style> styles) {

        // Compact line height is switched on for every call, even when the style list is empty.
        // BOLD turns on bold, double height, double width and center alignment together. All of
        // these stay on until resetModes2 runs.
        this.enableCompactLineHeight2();

        for (LineItem.Style style : styles) {
            if (style.equals(LineItem.Style.BOLD)) {
                this.enableModes2(true, true, true);
                this.enableJustification2();
            }

            // No other styles supported at the moment...
        }
    }

    public boolean supportsFeedPaperCommand() {
        return true;
    }

    public boolean supportsLineFeedCommand() { return true; }

    /**
     * Ignores the barcode type: every type gets 80 here and 320 from barcodeWidth.
     */
    public int barcodeHeight(Barcode2.BarcodeType barcodeType) {
        return 80;
    }

    public int barcodeWidth(Barcode2.BarcodeType barcodeType) {
        return 320;
    }
}
