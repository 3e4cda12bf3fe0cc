/*
 * Part of the stand-in for the Baidu location and geocoding SDKs (a location device and a map
 * service, not reachable here); not a Baidu class. It holds the place this machine pretends to be
 * at: string resources in res/values/stubs_baidu.xml (stub_location_lat, stub_location_lng,
 * stub_location_address, stub_location_city, stub_location_district, stub_location_street,
 * stub_location_poi with point-of-interest names split by "|"), each overridden by the system
 * property of the same name with dots (stub.location.lat, ...) when that is set. An empty latitude
 * or longitude means there is no fix. LocationClient and MapView hand in their context, which
 * GeoCoder (created without one) then reads the resources through.
 */
package com.baidu.location;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

public final class StubLocationSettings {
    private static Context appContext;

    private StubLocationSettings() {
    }

    public static void remember(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The configured position, or null when latitude or longitude is empty. */
    public static LatLng position() {
        String lat = read("stub.location.lat", R.string.stub_location_lat).trim();
        String lng = read("stub.location.lng", R.string.stub_location_lng).trim();
        if (lat.length() == 0 || lng.length() == 0) {
            return null;
        }
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    public static String address() {
        return read("stub.location.address", R.string.stub_location_address);
    }

    public static String city() {
        return read("stub.location.city", R.string.stub_location_city);
    }

    public static String district() {
        return read("stub.location.district", R.string.stub_location_district);
    }

    public static String street() {
        return read("stub.location.street", R.string.stub_location_street);
    }

    public static List<String> poiNames() {
        List<String> names = new ArrayList<>();
        for (String name : read("stub.location.poi", R.string.stub_location_poi).split("\\|")) {
            if (name.trim().length() > 0) {
                names.add(name.trim());
            }
        }
        return names;
    }

    private static String read(String property, int resId) {
        String value = System.getProperty(property);
        if (value != null) {
            return value;
        }
        return appContext != null ? appContext.getString(resId) : "";
    }
}
