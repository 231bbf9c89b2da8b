/*
 * Stand-in for Google Places' TypeFilter (not in the 6.x served here): the one filter the app uses.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
