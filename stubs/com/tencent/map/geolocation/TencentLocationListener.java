// Stand-in for the Tencent location SDK (native core; not loaded on the JVM): the listener of a
// location request.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
