/*
 * Turns Google Places and Android Geocoder lookups into PlaceDetail and Suggestion values for a
 * map screen. An address comes either from a chosen autocomplete prediction or from reverse
 * geocoding a coordinate. In both paths the comma-separated address is split and its pieces are
 * passed to PlaceDetail in the order 0, 1, 2, 4, 3. Results reach callers through the supplied
 * callback, which is skipped when no address comes back, and failures mostly go to onError.
 * Autocomplete queries share one session token and a fixed country filter, and store their outcome
 * in lastAutocompleteResult.
 */
package app.places

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.util.Log
import app.place.PlaceDetail
import app.place.Suggestion
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import presenter.AbstractPresenter
import places.MapRouter
import places.MapView
import places.PlacesPresenter
import util.text.TextFormatter
import java.io.IOException

class PlacesAutocompletePresenter constructor(
    model: MapRouter,
    private val placesClient: PlacesClient,
    private val geocoder: Geocoder,
    token: AutocompleteSessionToken
) : AbstractPresenter<MapView, MapRouter>(model), PlacesPresenter {

    /**
     * Set only inside the completion listener of getLocationForAddress, which replaces it on each
     * successful query.
     */
    private var lastAutocompleteResult: Suggestion? = null

    /**
     * The same token is reused for every autocomplete request from this presenter, so the Places
     * API groups those requests into one session.
     */
    private val sessionToken = token

    private var countryCode: String = "ZA"

    /**
     * Splits only the first address line, on commas and without trimming. For example, "1 Main Rd,
     * Town, City" yields "1 Main Rd", " Town" and " City", and getOrNull gives null for indexes 3
     * and 4.
     */
    private fun addressToPlaceLocation(latLng: LatLng, address: Address): PlaceDetail {
        val addLine = address.getAddressLine(0)
        val parts = addLine.split(",")
        return PlaceDetail(
            latLng, parts.getOrNull(0),
            parts.getOrNull(1),
            parts.getOrNull(2),
            parts.getOrNull(4),
            parts.getOrNull(3))
    }

    /**
     * Fetches coordinates and address for the prediction at position. Position must be a valid
     * index of predictionList, or an IndexOutOfBoundsException is thrown before any request is
     * made.
     */
    override fun searchPredictions(position: Int, predictionList: List<AutocompletePrediction>, result: Function1<PlaceDetail, Unit>) {
        val placeId = predictionList[position].placeId
        val placeFields =
            listOf(Place.Field.LAT_LNG, Place.Field.ADDRESS)
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response: FetchPlaceResponse ->
                val place = response.place
                val coords = place.latLng as LatLng
                // A place with no address gives null here, and then the result callback is never
                // called.
                val inspectedAddress = place.address?.let { TextFormatter.splitIgnoringEmpty(it, ",") }
                if (inspectedAddress != null) {
                    result.invoke(PlaceDetail(
                        coords, inspectedAddress.getOrNull(0),
                        inspectedAddress.getOrNull(1),
                        inspectedAddress.getOrNull(2),
                        inspectedAddress.getOrNull(4),
                        inspectedAddress.getOrNull(3))
                    )
                }
            }.addOnFailureListener { exception: Exception ->
                onError(exception)
            }
    }

    override fun reverseGeocode(latLng: LatLng, result: Function1<PlaceDetail, Unit>) {
        // From API 33 the geocoder answers asynchronously through ReverseGeocodeCallback, while
        // older versions use the blocking call on the current thread. Both ask for at most one
        // address.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(
                latLng.latitude, latLng.longitude,
                1,
                ReverseGeocodeCallback(result, this, latLng)
            )
        } else {
            val addressList: MutableList<Address>
            try {
                // Only IOException is caught, and it goes to onError. An empty list leaves the
                // callback uncalled.
                addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1) as MutableList<Address>
                val address = if (addressList.isEmpty()) {
                    null
                } else {
                    addressList[0]
                }
                if (address != null) {
                    result.invoke(addressToPlaceLocation(latLng, address))
                }
            } catch (e: IOException) {
                onError(e)
            }
        }
    }

    override fun getLocationForAddress(value: String): Suggestion? {
        // Limited to address-type predictions in countryCode, sent with the shared session token.
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.ADDRESS)
            .setCountries(countryCode)
            .setSessionToken(sessionToken)
            .setQuery(value)
            .build()
        // The listener runs later, when the task completes. A failed task leaves
        // lastAutocompleteResult unchanged.
        placesClient.findAutocompletePredictions(request).addOnCompleteListener (OnCompleteListener<FindAutocompletePredictionsResponse> { task: Task<FindAutocompletePredictionsResponse> ->
            if (task.isSuccessful) {
                val response = task.result
                val predictions = response.autocompletePredictions

                val sentenceList = mutableListOf<String>()
                val uniqueAutocompletePredictions =
                    predictions.filter { prediction ->
                    sentenceList.add(prediction.getFullText(null).toString())
            }
                // predictions and sentenceList share indices, so a position in one selects the same
                // prediction in the other.
                lastAutocompleteResult = Suggestion(autocompletePredictionList = predictions, filteredSuggestion = sentenceList)
            }
        })
        return lastAutocompleteResult
    }

    /**
     * Listener for the asynchronous geocoder path. It holds the presenter only to reuse
     * addressToPlaceLocation on the first address returned.
     */
    class ReverseGeocodeCallback(
        private val result: Function1<PlaceDetail, Unit>,
        private val presenter: PlacesAutocompletePresenter,
        private val latLng: LatLng
    ) :
        Geocoder.GeocodeListener {
        /**
         * On this path errors are only logged. They never reach the presenter's onError, and the
         * result callback is not called.
         */
        override fun onError(errorMessage: String?) {
            Log.d(PlacesAutocompletePresenter::class.java.name, "Error $errorMessage")
        }

        override fun onGeocode(addresses: MutableList<Address>) {
            val place = if (addresses.isEmpty()) {
                null
            } else {
                addresses[0]
            }
            if (place != null) {
                result.invoke(presenter.addressToPlaceLocation(latLng, place))
            }
        }
    }
}
