/*
 * Stand-in for the Baidu location SDK's client (a location device, not reachable here): only the
 * members the app calls. Each start() posts one fix on the main looper to the registered
 * listeners, built from StubLocationSettings (address fields only with setIsNeedAddress(true),
 * points of interest only with setIsNeedLocationPoiList(true)). With no configured position
 * nothing is reported, as when the device finds no fix. stop() drops a fix not yet delivered.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        StubLocationSettings.remember(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = makeFix();
        if (location == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private BDLocation makeFix() {
        LatLng position = StubLocationSettings.position();
        if (position == null) {
            return null;
        }
        String address = null;
        String city = null;
        String district = null;
        String street = null;
        if (option.isNeedAddress) {
            address = StubLocationSettings.address();
            city = StubLocationSettings.city();
            district = StubLocationSettings.district();
            street = StubLocationSettings.street();
        }
        List<Poi> pois = null;
        if (option.isNeedLocationPoiList) {
            pois = new ArrayList<>();
            for (String name : StubLocationSettings.poiNames()) {
                pois.add(new Poi(name));
            }
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        return new BDLocation(BDLocation.TypeGpsLocation, position.latitude, position.longitude,
                address, city, district, street, time, pois);
    }
}
