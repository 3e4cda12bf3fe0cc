/*
 * Stand-in for the Baidu search SDK's geocoder (a geocoding service, not reachable here): only the
 * members the app calls. Answers come from the configured place (StubLocationSettings) and are
 * posted on the main looper to the listener: geocode answers every address with the configured
 * position (RESULT_NOT_FOUND when none is configured); reverseGeoCode answers with the asked point
 * and the configured points of interest, each at that point with the configured address. destroy()
 * drops the answers not yet delivered.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.StubLocationSettings;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult(StubLocationSettings.position());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        List<PoiInfo> pois = new ArrayList<>();
        if (option.location != null) {
            String address = StubLocationSettings.address();
            for (String name : StubLocationSettings.poiNames()) {
                PoiInfo poi = new PoiInfo();
                poi.name = name;
                poi.address = address;
                poi.location = option.location;
                pois.add(poi);
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, pois);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
