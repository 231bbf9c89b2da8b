/*
 * Drives a wireless printer service through Intents. connect stores the context and starts the
 * service with an init command, printDocuments sends a print command with the documents, and
 * disconnect sends a destroy command and drops the context. Status and connection state are
 * exposed as Flowables built from PublishSubjects, subscribed on the io scheduler and observed on
 * the Android main thread. printDocuments uses the stored context, so it must run after connect
 * and before disconnect.
 */
package printer;

import android.content.Context;
import android.content.Intent;

import app.printing.ReceiptPrinter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;

import net.galvalia.printer.document.Document;
import net.galvalia.printer.wirelessprinter.WirelessPrinterService;
import printerintent.PrinterCommand;

public class PrinterController implements ReceiptPrinter {


    private final io.reactivex.disposables.CompositeDisposable dispatcher;
    /**
     * As PublishSubjects, these give each subscriber only the values emitted after it subscribes.
     */
    private final io.reactivex.subjects.PublishSubject<String> statusSubject;
    private final io.reactivex.subjects.PublishSubject<Boolean> readySubject;
    private Context context;

    public PrinterController() {
        this.dispatcher = new io.reactivex.disposables.CompositeDisposable();
        this.statusSubject = io.reactivex.subjects.PublishSubject.create();
        this.readySubject = io.reactivex.subjects.PublishSubject.create();
    }

    @Override
    public void connect(Context context) {
        this.context = context;
        Intent intent = new Intent(context, WirelessPrinterService.class);
        intent.putExtra(PrinterCommand.PRINTER_COMMAND.getValue(), PrinterCommand.PRINTER_COMMAND_INIT.getValue());
        context.startService(intent);
        // Emits false right after asking the service to start up; a subscriber that attaches after
        // this call never sees it, because PublishSubject replays nothing.
        readySubject.onNext(Boolean.FALSE);
    }

    @Override
    public Flowable<String> getStatusMessage() {
        // LATEST keeps only the newest value not yet delivered when the main thread falls behind.
        return statusSubject.toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Boolean> observeConnected() {
        return readySubject.toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void printDocuments(Document... documents) {
        Intent intent = new Intent(context, WirelessPrinterService.class);
        intent.putExtra(PrinterCommand.PRINTER_COMMAND.getValue(), PrinterCommand.PRINTER_COMMAND_PRINT.getValue());
        // The varargs array is copied into an ArrayList and sent under the documents extra, so
        // every document travels inside the Intent.
        intent.putExtra(PrinterCommand.PRINTER_EXTRA_DOCUMENTS.getValue(), new ArrayList<>(Arrays.asList(documents)));
        context.startService(intent);
    }

    @Override
    public void disconnect(Context context) {
        // Uses the context passed in rather than the stored one, then clears the stored context,
        // so a later printDocuments has no context until connect runs again.
        Intent intent = new Intent(context, WirelessPrinterService.class);
        intent.putExtra(PrinterCommand.PRINTER_COMMAND.getValue(), PrinterCommand.PRINTER_COMMAND_DESTROY.getValue());
        context.startService(intent);
        this.context = null;
    }
}
