/*
 * Stand-in for the Baidu map SDK's control switches (a map renderer, not reachable here): only the
 * compass switch the app sets, kept as given (this stand-in draws no compass).
 */
package com.baidu.mapapi.map;

public class UiSettings {
    boolean compassEnabled;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
