/*
 * A map from Option to value that also serves as a Glide cache Key. get falls back to the option's
 * default, set stores a value, and updateDiskCacheKey feeds each stored pair into a digest through
 * its Option's updater. Equality and hash delegate to the map, whose hash CachedHashCodeArrayMap
 * caches.
 */
package options2;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.bumptech.glide.load.Key;

public final class Options implements Key {
    /**
     * Keys compare by Option key string, so setting two Option objects with the same key leaves
     * one entry.
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * The unchecked cast holds because set only stores a T under an Option<T>.
     */
    @SuppressWarnings("unchecked")
    private static <T> void updateValue(Option<T> option, Object o, MessageDigest messageDigest) {
        option.update((T) o, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the entries by index in map order. Options that were never set add nothing, even
        // if they have a default.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateValue(key, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // Uses containsKey rather than a null check, so a stored null is returned instead of the
        // default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options options) {
        // The cast selects the SimpleArrayMap overload of putAll. Incoming values overwrite
        // entries with an equal Option key.
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
    }

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        // Returns this, so several set calls can be chained.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
