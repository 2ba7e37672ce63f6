// Stand-in for the Tencent location SDK (native core; not loaded on the JVM): the location
// getters this app reads.
package com.tencent.map.geolocation;

import android.os.Bundle;

import java.util.List;

public interface TencentLocation {
    String getProvider();

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    String getName();

    String getAddress();

    String getNation();

    String getProvince();

    String getCity();

    String getDistrict();

    String getTown();

    String getVillage();

    String getStreet();

    String getStreetNo();

    Integer getAreaStat();

    List<TencentPoi> getPoiList();

    float getBearing();

    float getSpeed();

    long getTime();

    long getElapsedRealtime();

    int getGPSRssi();

    String getIndoorBuildingId();

    String getIndoorBuildingFloor();

    int getIndoorLocationType();

    double getDirection();

    String getCityCode();

    String getCityPhoneCode();

    int getCoordinateType();

    int isMockGps();

    Bundle getExtra();
}
