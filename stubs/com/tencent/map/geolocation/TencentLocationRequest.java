// Stand-in for the Tencent location SDK (native core; not loaded on the JVM): the options of a
// location request.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    public static final int HIGH_ACCURACY_MODE = 10;

    private int requestLevel = REQUEST_LEVEL_GEO;
    private int locMode = HIGH_ACCURACY_MODE;
    private boolean allowGPS = true;
    private boolean gpsFirst;
    private int gpsFirstTimeOut;
    private String qq;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public int getLocMode() {
        return locMode;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }

    public TencentLocationRequest setGpsFirstTimeOut(int gpsFirstTimeOut) {
        this.gpsFirstTimeOut = gpsFirstTimeOut;
        return this;
    }

    public int getGpsFirstTimeOut() {
        return gpsFirstTimeOut;
    }

    public TencentLocationRequest setQQ(String qq) {
        this.qq = qq;
        return this;
    }
}
