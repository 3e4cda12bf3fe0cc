/*
 * Stand-in for the Baidu location SDK's nearby point of interest (a location device, not reachable
 * here): only getName, which the app reads.
 */
package com.baidu.location;

public class Poi {
    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
