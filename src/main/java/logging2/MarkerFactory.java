/*
 * Caches one Marker per name in a concurrent map, so repeated lookups of a name return the same
 * instance. detachMarker drops a name from the cache, and getDetachedMarker builds a marker that
 * is never cached.
 */
package logging2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MarkerFactory implements org.slf4j.IMarkerFactory {
    private final ConcurrentMap<String, org.slf4j.Marker> markers = new ConcurrentHashMap<>();

    @Override
    public org.slf4j.Marker getMarker(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Marker name cannot be null");
        }

        // A get followed by putIfAbsent. When two threads create the same name at once, the one
        // that loses discards its new Marker and returns the stored one, so every caller shares
        // one instance.
        org.slf4j.Marker marker = markers.get(name);
        if (marker == null) {
            marker = new Marker(name);
            org.slf4j.Marker oldMarker = markers.putIfAbsent(name, marker);
            if (oldMarker != null) {
                marker = oldMarker;
            }
        }
        return marker;
    }

    /**
     * A null name gives false rather than throwing.
     */
    public boolean exists(String name) {
        return name != null && markers.containsKey(name);
    }

    /**
     * True only if a marker was stored under the name. A later getMarker builds a new instance,
     * while code that holds the old one keeps it.
     */
    public boolean detachMarker(String name) {
        return name != null && markers.remove(name) != null;
    }

    /**
     * A marker outside the shared map: later lookups of the name do not return it.
     */
    public org.slf4j.Marker getDetachedMarker(String name) {
        return new Marker(name);
    }
}
