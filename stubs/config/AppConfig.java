/*
 * Stand-in for the vendor Bluetooth magstripe reader/encoder SDK (not served anywhere), under the name
 * the app imports: the reader's controls and streams that app/dalrolia/DalroLiaManager calls. The one
 * implementation is configimpl.DefaultAppConfig. Swipes come out as "track1;track2;track3".
 */
package config;

import android.content.Context;

import io.reactivex.Flowable;

import net.galvalia.magstripe.EncodedData;

public interface AppConfig extends StoreConfig {

    void attach(Context context);

    /** The MAC address of the bonded reader to use. */
    void setMacAddress(String macAddress);

    /** Connects to the reader and starts reading swipes. */
    void read();

    /** Swipes ("track1;track2;track3") and the result codes of writes. */
    Flowable<String> observeMacAddress();

    /** The reader's state: "Connected" or "Disconnected". */
    Flowable<String> observeCardState();

    /** Writes the tracks to the card on the reader. */
    void encodeTrackData(EncodedData data);

    void reset();

    void destroy();
}
