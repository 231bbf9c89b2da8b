package places

import app.ui.base.BaseView
import com.google.android.gms.maps.model.LatLng

/**
 * Map screen view. Zoom defaults to 10, and addMarker shows no message unless asked.
 */
interface MapView : BaseView {
	fun moveCameraToLocation(address: LatLng, zoomLevel: Float = 10f)
	fun addMarker(address: LatLng, showMessage: Boolean = false)
}
