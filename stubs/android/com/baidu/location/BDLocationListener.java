/*
 * Stand-in for the Baidu location SDK's callback (a location device, not reachable here): the one
 * callback LocationClient calls.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
