/*
 * Stand-in for the Baidu location SDK's fix (a location device, not reachable here): only the
 * getters the app reads. LocationClient fills it from StubLocationSettings.
 */
package com.baidu.location;

import java.util.List;

public class BDLocation {
    /** Location types of a satellite, network and offline fix. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String city;
    private final String district;
    private final String street;
    private final String time;
    private final List<Poi> poiList;

    BDLocation(int locType, double latitude, double longitude, String addrStr, String city,
               String district, String street, String time, List<Poi> poiList) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
        this.district = district;
        this.street = street;
        this.time = time;
        this.poiList = poiList;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getTime() {
        return time;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
