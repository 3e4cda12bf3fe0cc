/*
 * Stand-in for the Baidu search SDK's reverse geocoding request (a geocoding service, not
 * reachable here): only the setter the app calls.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
