// Stand-in for the Tencent location SDK (native core; not loaded on the JVM): a point of interest
// near a location. The app only keeps the list.
package com.tencent.map.geolocation;

public interface TencentPoi {
}
