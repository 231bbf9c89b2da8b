/*
 * Stand-in for Google Places' Place (see api/Places.java): the location and address the app asks for.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        ADDRESS,
        LAT_LNG
    }

    private final LatLng latLng;
    private final String address;

    private Place(LatLng latLng, String address) {
        this.latLng = latLng;
        this.address = address;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }

    public static final class Builder {
        private LatLng latLng;
        private String address;

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Place build() {
            return new Place(latLng, address);
        }
    }
}
