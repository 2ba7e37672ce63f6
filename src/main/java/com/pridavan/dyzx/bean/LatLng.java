/*
 * Immutable pair: both final fields are set once in the constructor and read directly, with no
 * getters.
 */
package com.pridavan.dyzx.bean;

/**
 * A point in degrees. The coordinate system (WGS-84, GCJ-02 or BD-09) is the caller's to track.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
