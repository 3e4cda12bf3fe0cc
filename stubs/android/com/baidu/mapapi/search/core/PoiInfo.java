/*
 * Stand-in for the Baidu search SDK's point of interest (a geocoding service, not reachable here):
 * a name, an address and a location, as public fields for the POI list adapter.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
