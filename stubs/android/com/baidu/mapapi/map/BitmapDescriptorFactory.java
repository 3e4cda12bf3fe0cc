/*
 * Stand-in for the Baidu map SDK's marker image factory (a map renderer, not reachable here): only
 * fromResource, which the app calls.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
