/*
 * A typed option key made of a non-empty string key, a default value and an Updater that writes
 * the key bytes and a value into a MessageDigest. Options stores values by Option and calls update
 * for each stored pair when it builds a cache key. Equality and hash use the key string only, so
 * two Options with equal keys but different defaults or updaters are interchangeable in maps.
 */
package options2;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Key;

public final class Option<T> {
    /**
     * The shared do-nothing updater, so options built by forKey or forKeyWithDefault add nothing
     * to a digest.
     */
    private static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    private final String key;
    private final T defaultValue;
    private final Updater<T> updater;

    /**
     * Filled lazily from key with Key.CHARSET; if two threads fill it at once, both compute equal
     * bytes.
     */
    private volatile byte[] keyBytes;

    public static <T> Option<T> forKeyWithUpdater(String key, T defaultValue, Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    private static <T> Updater<T> noOpUpdater() {
        // The unchecked cast cannot fail at use, because this updater never touches its value.
        return (Updater<T>) NO_OP_UPDATER;
    }

    /**
     * key must be non-empty and updater non-null, both checked through Preconditions; defaultValue
     * may be null.
     */
    private Option(String key, T defaultValue, Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    public static <T> Option<T> forKey(String key) {
        return new Option<>(key, (T) null, Option.<T>noOpUpdater());
    }

    public static <T> Option<T> forKeyWithDefault(String key, T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>noOpUpdater());
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only the key string is compared; the default and the updater are ignored.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    /**
     * Passes the cached key bytes and the value to the updater; with the no-op updater the digest
     * stays unchanged.
     */
    public void update(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + "'}";
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
