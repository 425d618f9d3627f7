/*
 * Robolectric shadow that makes every Geocoder report itself present and answer any reverse
 * lookup, whatever the coordinates or maxResults, with the list set through answer().
 */
package com.lanbetec.photos.video.moment.blackgallery;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers every Geocoder, including those the app makes itself, with the address a test gives.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {
    public static List<Address> answer = new ArrayList<>();

    public static void answer(String subLocality, String locality) {
        Address address = new Address(Locale.getDefault());
        address.setSubLocality(subLocality);
        address.setLocality(locality);
        // Replaces the list rather than adding to it, so after each call lookups return exactly
        // one address.
        answer = new ArrayList<>();
        answer.add(address);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Hands out a copy, so a caller that changes the list cannot alter what later lookups
        // return.
        return new ArrayList<>(answer);
    }
}
