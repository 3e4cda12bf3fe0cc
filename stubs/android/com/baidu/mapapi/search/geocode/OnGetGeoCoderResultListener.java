/*
 * Stand-in for the Baidu search SDK's geocoding callback (a geocoding service, not reachable here):
 * the two callbacks GeoCoder calls.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
