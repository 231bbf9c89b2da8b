/*
 * Lets the user choose a place on a map and passes the resulting PlaceDetail to the callback given
 * in the constructor. The place can come from a search-bar suggestion, a long click on the map, or
 * the device's last known location. onViewCreated puts the injected map fragment into R.id.map and
 * requests the map; onMapReady stores it, registers the long-click listener and asks for the last
 * location. Typed text goes to the presenter, whose predictions are kept so a tapped suggestion
 * can be resolved by index. currentLatLng and selectedPlace are shared across these paths: each
 * redraw re-adds the green current-location marker, and Continue forwards selectedPlace only once
 * it is set.
 */
package app.maps

import android.location.Location
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import net.galvalia.phoenix.base.DrawerActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.mancj.materialsearchbar.MaterialSearchBar
import app.databinding.MapBindingBase
import app.di.AppComponent
import javax.inject.Inject
import net.galvalia.phoenix.R
import app.place.PlaceDetail
import places.MapRouter
import places.MapView
import places.PlacesPresenter
import presenter.BasePresenter
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter
import app.ui.base.BaseFragment
import app.ui.viewext.delayOnLifeCycle

class MapSearchFragment() : BaseFragment<MapBindingBase>(R.layout.view_map), MapView, OnMapReadyCallback,
    GoogleMap.OnMapLongClickListener {
    @Inject lateinit var presenter: PlacesPresenter

    @Inject lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    @Inject lateinit var locationRequest: LocationRequest
    @Inject lateinit var mapFragment: SupportMapFragment
    /**
     * Assigned only in onMapReady, so clearMap, moveCameraToLocation and addMarker need the map to
     * be ready first.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Holds the presenter's latest predictions, indexed in the same order as the suggestions
     * shown, so a click position selects the matching prediction.
     */
    private var predictions: List<AutocompletePrediction>? = null
    private var selectedPlace: PlaceDetail? = null
    /**
     * Set only from the last known location; it is redrawn as a green marker after every clear and
     * is what pickCurrentAddress geocodes.
     */
    private var currentLatLng: LatLng? = null
    private val DEFAULT_ZOOM = 15f
    /**
     * Stays null when the no-argument constructor is used, in which case confirmSelection does
     * nothing.
     */
    private var resultCallback: ((PlaceDetail) -> Unit)? = null

    constructor(result: (PlaceDetail) -> Unit) : this() {
        this.resultCallback = result
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val welcomeFragmentActivity = activity as DrawerActivity
        val manager = welcomeFragmentActivity.supportFragmentManager
        val transaction = manager.beginTransaction()
        // Swaps the injected map fragment into the activity's R.id.map container through the
        // activity's fragment manager, not this fragment's child manager.
        transaction.replace(R.id.map, mapFragment)
        transaction.commit()
        mapFragment.getMapAsync(this)
        binding?.let { binding ->
            binding.searchBar.enableSearch()
            binding.searchBar.setOnSearchActionListener(object :
                MaterialSearchBar.OnSearchActionListener {

                override fun onSearchStateChanged(enabled: Boolean) {}

                override fun onSearchConfirmed(text: CharSequence) {
                    activity?.startSearch(text.toString(), true, null, true)
                }

                override fun onButtonClicked(buttonCode: Int) {
                    if (buttonCode == 3) {
                        binding.searchBar.disableSearch()
                    }
                }
            })
            binding.searchBar.addTextChangeListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // When the presenter returns null, the previous predictions and suggestions
                    // stay as they were.
                    presenter.getLocationForAddress(s.toString())?.let {
                        predictions = it.autocompletePredictionList
                        binding.searchBar.updateLastSuggestions(it.filteredSuggestion)
                        if (!binding.searchBar.isSuggestionsVisible())
                            binding.searchBar.showSuggestionsList()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
            binding.searchBar.setSuggstionsClickListener(object : SuggestionsAdapter.SuggestionsClickListener {

                override fun onItemClick(position: Int, v: View) {
                    // Ignores clicks made before any predictions have arrived.
                    predictions?.let { predictions ->
                        selectSuggestion(position, predictions)
                        presenter.searchPredictions(position, predictions) {
                            setSelectedPlace(place = it)
                            val latLng = it.latLng
                            // Clearing removes every marker, so the chosen point is drawn in red
                            // and then the current location is added back in green.
                            clearMap()
                            moveCameraToLocation(latLng)
                            addMarker(latLng)
                            currentLatLng?.let {
                                addMarker(it, true)
                            }
                            // Continue appears only once the presenter's callback has delivered a
                            // place.
                            binding.continueButton.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onItemDelete(position: Int, v: View) {}
            })

            binding.continueButton.setOnClickListener { confirmSelection(it) }
            binding.currentAddressButton.setOnClickListener { pickCurrentAddress(it) }
        }
    }

    private fun selectSuggestion(position: Int, predictions: List<AutocompletePrediction>) {
        // A position past the end of predictions leaves the search bar untouched.
        if (position >= predictions.size)
            return
        binding?.let { binding ->
            binding.searchBar.setText(binding.searchBar.lastSuggestions[position].toString())
            view?.let {
                // Clears the suggestions after a 1000 ms delay tied to the view's lifecycle, so
                // the text set just above shows before the list is emptied.
                it.delayOnLifeCycle(1000) {
                    binding.searchBar.clearSuggestions()
                }
            }
        }
        binding?.searchBar?.hideSuggestionsList()
    }

    private fun confirmSelection(view: View) {
        // Both the callback and a resolved place are needed; otherwise the click is ignored and
        // the screen stays open.
        if (resultCallback != null && selectedPlace != null) {
            resultCallback?.invoke(selectedPlace!!)
            router.popCurrentController()
        }
    }

    private fun pickCurrentAddress(view: View) {
        // Does nothing until a last location has been received, which is also when the button
        // becomes visible.
        val latlng = currentLatLng ?: return
        presenter.reverseGeocode(latlng) {
            // Closes the screen once geocoding returns, even when no resultCallback was given.
            resultCallback?.invoke(it)
            router.popCurrentController()
        }
    }

    private fun clearMap() {
        mMap.clear()
    }

    override fun moveCameraToLocation(latLng: LatLng, zoom: Float) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // Injection happens here, so the @Inject fields can be used only after this call.
        appComponent?.preferences?.inject(this)
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return presenter
    }

    // Handles the point of each long click
    override fun onMapLongClick(latLng: LatLng) {
        onMapLongClickAt(latLng)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.isMyLocationEnabled = true
        mMap.uiSettings.isMyLocationButtonEnabled = true
        mMap.uiSettings.isZoomGesturesEnabled = true
        mMap.uiSettings.isScrollGesturesEnabled = true
        // Every long click goes to onMapLongClick, which passes its point to onMapLongClickAt.
        mMap.setOnMapLongClickListener(this)
        requestLastLocation()
    }

    private fun requestLastLocation() {
        // The task is null only when the fragment has no activity, and that case is reported with
        // the general error message.
        val task: Task<*>? = activity?.let {
            mFusedLocationProviderClient.lastLocation
                .addOnSuccessListener { location -> onLastLocation(location) }
                .addOnFailureListener { e -> onLocationError(e) }
        }
        if (task == null)
            showSnackbar(resources?.getString(R.string.general_error))
    }

    /**
     * The last location can be null when the device has no recent fix; that case gets the
     * no-location message.
     */
    private fun onLastLocation(location: Location?) {
        if (location != null) {
            // For example, a fix at 48.2, 16.37 moves the camera there at zoom 15, adds a green
            // marker and reveals the current-address button.
            currentLatLng = LatLng(location.latitude, location.longitude)
            currentLatLng?.let {
                moveCameraToLocation(it, DEFAULT_ZOOM)
                addMarker(it, true)
            }
            binding?.currentAddressButton?.visibility = View.VISIBLE

        } else showSnackbar(resources?.getString(R.string.maps_no_location_found))
    }

    override fun addMarker(latLng: LatLng, fromLocation: Boolean) {
        // Green marks the device location and red marks a searched or long-clicked point.
        val icon: BitmapDescriptor =
            BitmapDescriptorFactory.defaultMarker(if (fromLocation) BitmapDescriptorFactory.HUE_GREEN else BitmapDescriptorFactory.HUE_RED)
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(icon)
        mMap.addMarker(markerOptions)
    }

    private fun onLocationError(e: Exception) {
        showSnackbar(resources?.getString(R.string.maps_no_location_found))
    }

    /**
     * Same redraw as a suggestion click: clear, a red marker at the tapped point, then the green
     * current-location marker again.
     */
    private fun onMapLongClickAt(latLng: LatLng) {
        clearMap()
        addMarker(latLng)
        currentLatLng?.let { addMarker(it, true) }
        // The marker appears right away, and selectedPlace is set only when reverse geocoding
        // returns. Until then, Continue does nothing.
        selectedPlace = null
        presenter.reverseGeocode(latLng) { setSelectedPlace(place = it) }
        binding?.continueButton?.visibility = View.VISIBLE
    }

    /**
     * Called from the presenter callbacks of both the suggestion and the long-click paths; the
     * last place delivered is what Continue sends.
     */
    fun setSelectedPlace(place:PlaceDetail){
        selectedPlace = place
    }
}
