/*
 * Supplies the map and place-search objects: Places and fused location clients and a Geocoder from
 * a Context, an autocomplete session token, a location request and a Map model. It also builds the
 * presenter that combines model, places client, geocoder and token, and a new SupportMapFragment.
 */
package app.di3

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import app.places.PlacesAutocompletePresenter
import places.MapRouter
import places.PlacesPresenter
import java.util.Locale
import net.galvalia.phoenix.ui.main.map.model.Map

class MapModule {

    /**
     * Returns a fresh token on each call.
     */
    fun provideAutocompleteSessionToken(): AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    /**
     * Places.createClient expects Places.initialize to have run first in the process.
     */
    fun providePlacesClient(context: Context): PlacesClient = Places.createClient(context)

    fun provideLocationClient(context: Context): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Geocoding results use the device's default locale as it is at the time of this call.
     */
    fun provideGeocoder(context: Context): Geocoder = Geocoder(context, Locale.getDefault())

    /**
     * Asks for updates every 10000 ms (10 s) but accepts them as often as every 5000 ms (5 s), at
     * high-accuracy priority.
     */
    fun provideLocationRequest(): LocationRequest = LocationRequest.create()
            .setInterval(10000L)
            .setFastestInterval(5000L)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

    fun provideMapModel(): MapRouter = Map()

    fun provideMapPresenter(model: MapRouter, placesClient: PlacesClient, geocoder: Geocoder, token: AutocompleteSessionToken): PlacesPresenter =
        PlacesAutocompletePresenter(model, placesClient, geocoder, token)

    fun provideMapFragment(): SupportMapFragment = SupportMapFragment.newInstance()

}
