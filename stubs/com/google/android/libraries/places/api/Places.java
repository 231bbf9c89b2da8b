/*
 * Stand-in for Google Places (com.google.android.libraries.places): Maven Central serves only 6.x, which
 * no longer has the classes the app calls (TypeFilter, Place.Field.LAT_LNG/ADDRESS, Place.getLatLng/getAddress).
 * Only the members the app calls. The client answers from the device's own android.location.Geocoder,
 * so no request leaves the device; the API key is kept and never sent.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Places {

    private static final int MAX_RESULTS = 5;
    private static volatile Locale locale;
    private static volatile String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey, Locale locale) {
        Places.apiKey = apiKey;
        Places.locale = locale;
    }

    public static boolean isInitialized() {
        return locale != null;
    }

    /** As the SDK, refuses a client before initialize. */
    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new GeocoderClient(new Geocoder(context, locale));
    }

    /** Predictions and places from Geocoder addresses; a prediction's id finds its address again. */
    private static final class GeocoderClient implements PlacesClient {

        private final Geocoder geocoder;
        private final Map<String, Address> found = new ConcurrentHashMap<>();

        GeocoderClient(Geocoder geocoder) {
            this.geocoder = geocoder;
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            if (!Geocoder.isPresent()) {
                return Tasks.forException(new IllegalStateException("No geocoder on this device"));
            }
            TaskCompletionSource<FindAutocompletePredictionsResponse> result = new TaskCompletionSource<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocationName(request.getQuery(), MAX_RESULTS, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        result.setResult(predictions(request, addresses));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        result.setException(new IOException(errorMessage));
                    }
                });
            } else {
                try {
                    result.setResult(predictions(request, geocoder.getFromLocationName(request.getQuery(), MAX_RESULTS)));
                } catch (IOException e) {
                    result.setException(e);
                }
            }
            return result.getTask();
        }

        private FindAutocompletePredictionsResponse predictions(FindAutocompletePredictionsRequest request,
                                                                List<Address> addresses) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (addresses != null) {
                for (Address address : addresses) {
                    String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                    if (!request.getCountries().isEmpty()
                            && !request.getCountries().contains(address.getCountryCode())) {
                        continue;
                    }
                    if (request.getTypeFilter() == TypeFilter.ADDRESS && line == null) {
                        continue;
                    }
                    String id = address.getLatitude() + "," + address.getLongitude() + "," + line;
                    found.put(id, address);
                    predictions.add(new AutocompletePrediction(id, line != null ? line : address.getFeatureName()));
                }
            }
            return FindAutocompletePredictionsResponse.newInstance(predictions);
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            Address address = found.get(request.getPlaceId());
            if (address == null) {
                return Tasks.forException(new IllegalArgumentException("Unknown place id: " + request.getPlaceId()));
            }
            Place.Builder place = Place.builder();
            List<Place.Field> fields = request.getPlaceFields();
            if (fields.contains(Place.Field.LAT_LNG) && address.hasLatitude() && address.hasLongitude()) {
                place.setLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
            }
            if (fields.contains(Place.Field.ADDRESS) && address.getMaxAddressLineIndex() >= 0) {
                place.setAddress(address.getAddressLine(0));
            }
            return Tasks.forResult(FetchPlaceResponse.newInstance(place.build()));
        }
    }
}
