/*
 * Stand-in for the Baidu search SDK's POI search (a geocoding service, not reachable here): the app
 * only creates one (newInstance), never searches with it and destroys it with its screen.
 */
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void destroy() {
    }
}
