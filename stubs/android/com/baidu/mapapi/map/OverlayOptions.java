/*
 * Stand-in for the Baidu map SDK's overlay description (a map renderer, not reachable here): the
 * common type of MarkerOptions and PolylineOptions, which BaiduMap.addOverlay takes.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /** Puts the overlay this describes on the map. */
    abstract void addTo(BaiduMap map);
}
