package logging2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Hands out one shared marker per name, even when threads race.
 */
public class MarkerFactory implements ns.b_2 {
    private final ConcurrentMap<String, ns.e_2> markers = new ConcurrentHashMap<>();

    @Override
    public ns.e_2 a(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Marker name cannot be null");
        }

        ns.e_2 marker = markers.get(name);
        if (marker == null) {
            marker = new Marker(name);
            // If two threads both miss on get, putIfAbsent keeps only the first one stored, and
            // both callers return that same marker.
            ns.e_2 oldMarker = markers.putIfAbsent(name, marker);
            if (oldMarker != null) {
                marker = oldMarker;
            }
        }
        return marker;
    }
}
