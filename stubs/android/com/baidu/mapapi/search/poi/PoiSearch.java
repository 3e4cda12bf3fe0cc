/*
 * Stand-in for the Baidu search SDK's POI search (a geocoding service, not reachable here): the app
 * only creates one (newInstance) and never searches with it.
 */
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }
}
