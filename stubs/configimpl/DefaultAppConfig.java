/*
 * Stand-in for the vendor Bluetooth magstripe reader/encoder SDK (not served anywhere), under the name
 * the app imports. A device, so a plain stand-in: setMacAddress(...) connects to the bonded device of that
 * address (through Android's Bluetooth API) and reports "Connected" (the app then asks it to read), and
 * read() connects if need be and then reads the swipes that wait in the file
 * swipeFile(context), one "track1;track2;track3" a line (the file is consumed), or that a test passes to
 * swipe(...). encodeTrackData arms the encoder; when a card goes through it (presentCard(), a test's
 * call) the tracks are checked (ISO 7811 character sets), appended to writtenFile(context) and a
 * cardreader.ResultCode value (the app's codes) is reported on the swipe stream.
 */
package configimpl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import cardreader.ResultCode;
import config.AppConfig;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import net.galvalia.magstripe.EncodedData;

public class DefaultAppConfig implements AppConfig {

    private static final String TAG = "MagstripeReader";
    public static final String CONNECTED = "Connected";
    public static final String DISCONNECTED = "Disconnected";
    private static final Pattern TRACK1 = Pattern.compile("[ -_]*");
    private static final Pattern TRACK23 = Pattern.compile("[0-9=]*");

    /** One reader per device: every instance shares its streams. */
    private static final PublishProcessor<String> SWIPES = PublishProcessor.create();
    /** The reader's state: a new subscriber gets the current one first (connecting takes a moment on a device). */
    private static final BehaviorProcessor<String> STATE = BehaviorProcessor.createDefault(DISCONNECTED);

    private Context context;
    private String macAddress;
    private boolean connected;

    /** A swipe of a card holding these tracks, as a test makes it. */
    public static void swipe(EncodedData card) {
        SWIPES.onNext(card.getTrack1() + ";" + card.getTrack2() + ";" + card.getTrack3());
    }

    public static File swipeFile(Context context) {
        return new File(context.getFilesDir(), "magstripe/swipes.txt");
    }

    public static File writtenFile(Context context) {
        return new File(context.getFilesDir(), "magstripe/written.txt");
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }

    @Override
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        connect();
    }

    /** The state is reported when it changes (the app reads on "Connected"). */
    private void connect() {
        boolean now = findReader() != null;
        if (now != connected) {
            connected = now;
            STATE.onNext(connected ? CONNECTED : DISCONNECTED);
        }
    }

    @Override
    public void read() {
        connect();
        if (!connected) {
            return;
        }
        File swipes = swipeFile(context);
        if (swipes.isFile()) {
            try {
                for (String line : Files.readAllLines(swipes.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.trim().isEmpty()) {
                        SWIPES.onNext(line.trim());
                    }
                }
                swipes.delete();
            } catch (IOException e) {
                Log.w(TAG, "swipe file unreadable", e);
            }
        }
    }

    private BluetoothDevice findReader() {
        if (context == null || macAddress == null || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            return null;
        }
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (macAddress.equalsIgnoreCase(device.getAddress())) {
                    return device;
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "no Bluetooth permission", e);
        }
        return null;
    }

    @Override
    public Flowable<String> observeMacAddress() {
        return SWIPES;
    }

    @Override
    public Flowable<String> observeCardState() {
        return STATE;
    }

    /** The encoder waiting for a card, and the tracks it will write. */
    private static DefaultAppConfig armed;
    private EncodedData pending;

    /** Arms the encoder: the tracks are written when a card goes through it (presentCard()). */
    @Override
    public void encodeTrackData(EncodedData data) {
        pending = data;
        armed = this;
    }

    /** A card goes through the armed encoder, as a test makes it: the result code follows on the swipe stream. */
    public static void presentCard() {
        DefaultAppConfig encoder = armed;
        if (encoder == null || encoder.pending == null) {
            return;
        }
        armed = null;
        EncodedData data = encoder.pending;
        encoder.pending = null;
        encoder.writeCard(data);
    }

    private void writeCard(EncodedData data) {
        ResultCode result;
        if (!connected) {
            result = ResultCode.WRITE_ERROR;
        } else if (!TRACK1.matcher(data.getTrack1()).matches()) {
            result = ResultCode.DATA_INVALID_ON_TRACK1;
        } else if (!TRACK23.matcher(data.getTrack2()).matches()) {
            result = ResultCode.DATA_INVALID_ON_TRACK2;
        } else if (!TRACK23.matcher(data.getTrack3()).matches()) {
            result = ResultCode.DATA_INVALID_ON_TRACK3;
        } else {
            result = write(data) ? ResultCode.TRANSACTION_SUCCESS : ResultCode.WRITE_ERROR;
        }
        SWIPES.onNext(String.valueOf(result.getValue()));
    }

    private boolean write(EncodedData data) {
        File file = writtenFile(context);
        file.getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            w.write(data.getTrack1() + ";" + data.getTrack2() + ";" + data.getTrack3() + "\n");
            return true;
        } catch (IOException e) {
            Log.w(TAG, "write failed", e);
            return false;
        }
    }

    @Override
    public void reset() {
        connected = false;
        STATE.onNext(DISCONNECTED);
    }

    @Override
    public void destroy() {
        reset();
        if (armed == this) {
            armed = null;
        }
        context = null;
    }
}
