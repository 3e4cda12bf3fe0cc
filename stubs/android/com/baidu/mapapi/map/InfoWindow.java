/*
 * Stand-in for the Baidu map SDK's pop-up over a map point (a map renderer, not reachable here):
 * the constructor the app calls. yOffset shifts the view up (negative) or down from the point, in
 * pixels.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
