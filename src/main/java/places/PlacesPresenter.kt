package places

import app.place.PlaceDetail
import app.place.Suggestion
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import presenter.BasePresenter

/**
 * Place lookups. Neither observer gets null.
 */
interface PlacesPresenter : BasePresenter<MapView, MapRouter> {
	fun searchPredictions(duration: Int, list: List<AutocompletePrediction>,
						  observer: (PlaceDetail) -> Unit)
	fun reverseGeocode(it: LatLng, observer: (PlaceDetail) -> Unit)
	fun getLocationForAddress(value: String): Suggestion?
}
