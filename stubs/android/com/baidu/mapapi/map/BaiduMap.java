/*
 * Stand-in for the Baidu map SDK's map controller (a map renderer, not reachable here): only the
 * members the app calls. It keeps the map status, markers, lines, info window and my-location data
 * it is given and has its MapView show them. A status change that moves the target or the zoom is
 * reported to the OnMapStatusChangeListener (start, change, finish) at once; a tap on a marker
 * goes to the OnMarkerClickListener.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    MapStatus mapStatus = new MapStatus(null, MapStatus.DEFAULT_ZOOM);
    final List<Marker> markers = new ArrayList<>();
    final List<PolylineOptions> polylines = new ArrayList<>();
    InfoWindow infoWindow;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * mapType is stored but nothing here reads it, so the view looks the same for every type,
     * whereas the Baidu SDK switches the rendered tiles, such as normal or satellite.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMapStatus(MapStatusUpdate update) {
        applyStatus(update);
    }

    /**
     * The change takes effect at once, just as with setMapStatus; the Baidu SDK instead moves the
     * camera gradually.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        applyStatus(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.invalidate();
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions option : options) {
            option.addTo(this);
        }
    }

    public void addOverlay(OverlayOptions option) {
        option.addTo(this);
    }

    /** Removes every marker, line and the info window; the map status stays. */
    public void clear() {
        markers.clear();
        polylines.clear();
        infoWindow = null;
        mapView.removeAllViews();
        mapView.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.addPinnedView(window.view, window.position, window.yOffset);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    void addMarker(Marker marker) {
        markers.add(marker);
        mapView.addMarkerView(marker);
    }

    void addPolyline(PolylineOptions polyline) {
        polylines.add(polyline);
        mapView.invalidate();
    }

    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    private void applyStatus(MapStatusUpdate update) {
        LatLng target = update.target != null ? update.target : mapStatus.target;
        float zoom = update.zoom != null ? update.zoom : mapStatus.zoom;
        boolean sameTarget = target == null ? mapStatus.target == null
                : mapStatus.target != null && target.latitude == mapStatus.target.latitude
                && target.longitude == mapStatus.target.longitude;
        if (sameTarget && zoom == mapStatus.zoom) {
            return;
        }
        MapStatus old = mapStatus;
        mapStatus = new MapStatus(target, zoom);
        mapView.requestLayout();
        mapView.invalidate();
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeStart(old);
            mapStatusChangeListener.onMapStatusChange(mapStatus);
            mapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }
}
