/*
 * Requests one location fix from the Tencent location SDK. The caller gets back either a converted
 * MTencentLocation with the SDK's reason text, or null with an error message. The SDK manager is
 * created lazily on first use and kept in a static field of MyApplication, so later calls reuse
 * it. The request is built and sent inside a Runnable handed to AndroidUtilities.post, and
 * toMTencentLocation copies the SDK result field by field into the app's own bean.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.MTencentLocation;

public class LocationUtils {
    /**
     * Index 0 selects normal positioning and index 1 selects the GPS-first branch in
     * fetchLocation; locationMode is matched against these by string equality.
     */
    private static final String[] LOCATION_MODES = new String[]{"Default", "GpsFirst"};
    /**
     * 定位方式，默认为 Default
     */
    private static String locationMode = LOCATION_MODES[0];

    /**
     * Results arrive through the callback, never as a return value. When the manager cannot be
     * created, the callback is told at once with null, and that path checks back for null.
     */
    public static void requestLocation(Context context, LocationCallBack back) {
        if (MyApplication.locationManager == null) {
            // Consent is set first, and getInstance is called only after it.
            TencentLocationManager.setUserAgreePrivacy(true);
            MyApplication.locationManager = TencentLocationManager.getInstance(context);
            if (MyApplication.locationManager != null) {
                fetchLocation(back);
            } else {
                if (back != null) {
                    back.onLocationResult(null, "腾讯地图初始化失败");
                }

            }
        } else {
            fetchLocation(back);
        }

    }

    private static void fetchLocation(LocationCallBack back) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                int error;
                // The listener translates the SDK result: code 0 delivers the converted location
                // with the SDK's reason, and any other code delivers null with a fixed failure
                // message. Its callbacks arrive on the main thread because the request below
                // passes the main Looper.
                TencentLocationListener mLocationListener = new TencentLocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation location, int error, String reason) {
                        if (error == 0) {
                            MTencentLocation mLocation = toMTencentLocation(location);
                            back.onLocationResult(mLocation, reason);
                        } else {
                            back.onLocationResult(null, "定位失败！");
                        }
                    }

                    @Override
                    public void onStatusUpdate(String name, int status, String desc) {
                        // Provider status changes are only logged and are not passed on to the
                        // caller.
                        Logger2.error("LocationUtils", "****name***" + name + "***status***" +
                                status + "***desc***" + desc);

                    }
                };
                // 创建定位请求
                TencentLocationRequest request = TencentLocationRequest.create();
                // 修改定位请求参数
                // GpsFirst 模式下优先使用GPS定位
                if (locationMode.equals(LOCATION_MODES[1])) {
                    // Asks for GPS first, with a GPS-first timeout of 5000 ms.
                    request.setGpsFirst(true).setGpsFirstTimeOut(5000);
                }
                request.setQQ("10001").setRequestLevel(3);
                // A single fresh fix, not continuous updates. A nonzero return code here is
                // logged and reported to the callback as a failure.
                error = MyApplication.locationManager.requestSingleFreshLocation(request, mLocationListener,
                        Looper.getMainLooper());

                Logger2.info("LocationUtils", "----------re:------------ " + error);
                if (error != 0) {
                    back.onLocationResult(null, "定位失败！");
                }
                // Builds a diagnostic summary of the settings as they stand on the request object,
                // logged after the request has already been sent.
                StringBuffer buffer = new StringBuffer();
                buffer.append("start location: \r\n");
                buffer.append("level = " + request.getRequestLevel() + ", LocMode = " + request.getLocMode()
                        + ", allowGps = " + request.isAllowGPS() + ", isGpsFirst = " + request.isGpsFirst()
                        + ", GpsFirstTimeOut = " + request.getGpsFirstTimeOut() + "\n");
                buffer.append("--------------  \r\n");

                Logger2.info("LocationUtils", buffer.toString());
            }
        });

    }

    /**
     * Only positive coordinates go through NumberUtils.round with 3 places; zero and negative
     * values keep full precision. Every other field, including the POI list and the extra data, is
     * assigned directly as the SDK returns it.
     */
    private static MTencentLocation toMTencentLocation(TencentLocation location) {
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        // 经纬度大于0时保留小数点后3位
        if (longitude > 0) {
            longitude = NumberUtils.round(longitude, 3);
        }
        if (latitude > 0) {
            latitude = NumberUtils.round(latitude, 3);
        }
        MTencentLocation mLocation = new MTencentLocation();
        mLocation.provider = location.getProvider();
        mLocation.latitude = latitude;
        mLocation.longitude = longitude;
        mLocation.altitude = location.getAltitude();
        mLocation.accuracy = location.getAccuracy();
        mLocation.name = location.getName();
        mLocation.address = location.getAddress();
        mLocation.nation = location.getNation();
        mLocation.province = location.getProvince();
        mLocation.city = location.getCity();
        mLocation.district = location.getDistrict();
        mLocation.town = location.getTown();
        mLocation.village = location.getVillage();
        mLocation.street = location.getStreet();
        mLocation.streetNo = location.getStreetNo();
        mLocation.areaStat = location.getAreaStat();
        mLocation.poiList = location.getPoiList();
        mLocation.bearing = location.getBearing();
        mLocation.speed = location.getSpeed();
        mLocation.time = location.getTime();
        mLocation.elapsedRealtime = location.getElapsedRealtime();
        mLocation.gPSRssi = location.getGPSRssi();
        // 室内参数
        mLocation.indoorBuildingId = location.getIndoorBuildingId();
        mLocation.indoorBuildingFloor = location.getIndoorBuildingFloor();
        mLocation.indoorLocationType = location.getIndoorLocationType();
        mLocation.direction = location.getDirection();
        mLocation.cityCode = location.getCityCode();
        mLocation.cityPhoneCode = location.getCityPhoneCode();
        // 坐标类型
        mLocation.coordinateType = location.getCoordinateType();
        mLocation.isMockGps = location.isMockGps();
        mLocation.extra = location.getExtra();
        return mLocation;
    }
}
