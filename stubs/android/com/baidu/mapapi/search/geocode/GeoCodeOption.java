/*
 * Stand-in for the Baidu search SDK's geocoding request (a geocoding service, not reachable here):
 * only the setters the app chains.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
