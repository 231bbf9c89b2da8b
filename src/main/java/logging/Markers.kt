/*
 * Thin wrapper that fetches a named SLF4J marker from MarkerFactory.
 */
package logging

import org.slf4j.Marker
import org.slf4j.MarkerFactory

object Markers {

    fun getMarker(name: String): Marker {
        return MarkerFactory.getMarker(name)
    }
}
