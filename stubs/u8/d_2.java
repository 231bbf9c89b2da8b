/*
 * Stand-in for the vendor Bluetooth receipt-printer SDK's PrinterInstance (com.android.print.sdk, not
 * served anywhere), under the obfuscated name the app imports (u8.d_2; letters per survey NAMES.md).
 * A device, so a plain stand-in: it connects to the given bonded device through Android's Bluetooth API
 * (an RFCOMM serial socket) and writes what it is asked to print (text, barcodes, images) as readable
 * text to a file, outputFile(device address), so that a print can be checked. It reports the connection
 * state to the handler with the SDK's codes (101 SUCCESS, 102 FAILED, 103 CLOSED, 104 NODEVICE).
 */
package u8;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class d_2 {

    private static final String TAG = "PrinterInstance";
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int SUCCESS = 101;
    private static final int FAILED = 102;
    private static final int CLOSED = 103;
    private static final int NODEVICE = 104;

    private final BluetoothDevice device;
    private final Handler handler;
    private BluetoothSocket socket;

    private d_2(BluetoothDevice device, Handler handler) {
        this.device = device;
        this.handler = handler;
    }

    /** The file that the prints to the device with this address go to (in java.io.tmpdir). */
    public static File outputFile(String address) {
        return new File(System.getProperty("java.io.tmpdir"),
                "bt-printer-" + String.valueOf(address).replace(':', '-') + ".txt");
    }

    /** getPrinterInstance(BluetoothDevice, Handler) */
    public static d_2 b(BluetoothDevice device, Handler handler) {
        return new d_2(device, handler);
    }

    /** openConnection(): true once connected. */
    public synchronized boolean c() {
        if (device == null) {
            report(NODEVICE);
            return false;
        }
        try {
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
            report(SUCCESS);
            return true;
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "connect failed", e);
            socket = null;
            report(FAILED);
            return false;
        }
    }

    /** closeConnection() */
    public synchronized void a() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.w(TAG, "close failed", e);
            }
            socket = null;
        }
        report(CLOSED);
    }

    /** printText(String) */
    public void f(String text) {
        write(text);
    }

    /** printBarCode(Barcode) */
    public void d(a_2 barcode) {
        write("[BARCODE " + barcode.typeName() + " " + barcode.width + "x" + barcode.height + "] "
                + barcode.content + "\n");
    }

    /** printImage(Bitmap, PAlign, left, large): the image as rows of '#' (dark) and ' ' (light). */
    public void e(Bitmap image, c_2.a_2 align, int left, boolean large) {
        StringBuilder out = new StringBuilder();
        out.append("[IMAGE ").append(image.getWidth()).append('x').append(image.getHeight())
                .append(' ').append(align).append("]\n");
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getPixel(x, y);
                boolean dark = Color.alpha(p) > 127 && Color.red(p) + Color.green(p) + Color.blue(p) < 384;
                out.append(dark ? '#' : ' ');
            }
            out.append('\n');
        }
        write(out.toString());
    }

    /**
     * sendByteData(byte[]): ESC/POS commands (they start with ESC or GS) set modes and are not written;
     * other bytes are written as text.
     */
    public void g(byte[] data) {
        if (data == null || data.length == 0 || data[0] == 0x1B || data[0] == 0x1D) {
            return;
        }
        write(new String(data, StandardCharsets.UTF_8));
    }

    private synchronized void write(String text) {
        if (socket == null) {
            Log.w(TAG, "not connected: nothing printed");
            return;
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(outputFile(device.getAddress()), true),
                StandardCharsets.UTF_8)) {
            w.write(text);
        } catch (IOException e) {
            Log.w(TAG, "print failed", e);
        }
    }

    private void report(int what) {
        if (handler != null) {
            handler.obtainMessage(what).sendToTarget();
        }
    }
}
