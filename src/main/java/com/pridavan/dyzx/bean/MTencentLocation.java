/*
 * Holds one location fix as public fields, each with a plain getter that returns the field
 * unchanged, with no defaults or conversion. Apart from primitives and strings, the only types
 * kept are the platform Bundle in extra and a list of TencentPoi from the Tencent geolocation
 * library. Nothing in the class fills it, so values arrive by direct assignment to the public
 * fields. Until they are assigned, strings, the Bundle and the list are null, and numbers are 0.
 */
package com.pridavan.dyzx.bean;

import android.os.Bundle;

import com.tencent.map.geolocation.TencentPoi;

import java.util.List;

/**
 * 腾讯定位结果
 */
public class MTencentLocation {


    /**
     * Public and mutable, so any holder of the instance can change a value that another caller
     * already read through a getter.
     */
    public float accuracy;
    public String address;
    public double altitude;
    /**
     * Boxed, unlike the other numeric fields, so it can be null; getAreaStat returns it unchanged,
     * and unboxing that result into an int throws NullPointerException while it is unset.
     */
    public Integer areaStat;
    public float bearing;
    public String city;
    public String cityCode;
    public String cityPhoneCode;
    public int coordinateType;
    public double direction;
    public String district;
    public long elapsedRealtime;
    public Bundle extra;
    public String indoorBuildingFloor;
    public String indoorBuildingId;
    public int indoorLocationType;
    public double latitude;
    public double longitude;
    public String name;
    public String nation;
    public List<TencentPoi> poiList;
    public String provider;
    public String province;

    public float speed;
    public String street;
    public String streetNo;
    public long time;
    public String town;
    public String village;


    public int gPSRssi; // GPS信号信噪比
    /**
     * Stored as an int, not a boolean; the method isMockGps() returns this raw int without mapping
     * it.
     */
    public int isMockGps; // 是否模拟定位


    /**
     * 精度
     */
    public float getAccuracy() {
        return accuracy;
    }

    /**
     * 地址描述信息
     */
    public String getAddress() {
        return address;
    }

    /**
     * 海拔
     */
    public double getAltitude() {
        return altitude;
    }

    /**
     * 区域状态
     */
    public Integer getAreaStat() {
        return areaStat;
    }

    /**
     * 方向角
     */
    public float getBearing() {
        return bearing;
    }

    /**
     * 城市名称
     */
    public String getCity() {
        return city;
    }

    /**
     * 城市编码
     */
    public String getCityCode() {
        return cityCode;
    }

    /**
     * 城市电话区号
     */
    public String getCityPhoneCode() {
        return cityPhoneCode;
    }

    /**
     * 经纬度坐标系类型
     */
    public int getCoordinateType() {
        return coordinateType;
    }

    /**
     * 设备朝向
     */
    public double getDirection() {
        return direction;
    }

    /**
     * 区（县）名称
     */
    public String getDistrict() {
        return district;
    }

    /**
     * 系统启动时间
     */
    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    /**
     * 附加信息
     */
    public Bundle getExtra() {
        // Returns the stored Bundle reference itself, so changes the caller makes to it show up in
        // this object.
        return extra;
    }

    /**
     * 室内定位所在建筑物楼层
     */
    public String getIndoorBuildingFloor() {
        return indoorBuildingFloor;
    }

    /**
     * 室内定位建筑物Id
     */
    public String getIndoorBuildingId() {
        return indoorBuildingId;
    }

    /**
     * 室内定位类型
     */
    public int getIndoorLocationType() {
        return indoorLocationType;
    }

    /**
     * 纬度
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 经度
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 位置名称
     */
    public String getName() {
        return name;
    }

    /**
     * 国家信息
     */
    public String getNation() {
        return nation;
    }

    /**
     * 附近的poi信息
     */
    public List<TencentPoi> getPoiList() {
        // Returns the same list reference, which is null until assigned; callers must check it
        // before iterating.
        return poiList;
    }

    /**
     * 定位来源
     */
    public String getProvider() {
        return provider;
    }

    /**
     * 省
     */
    public String getProvince() {
        return province;
    }

    /**
     * 速度
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * 街道名称
     */
    public String getStreet() {
        return street;
    }

    /**
     * 门牌号
     */
    public String getStreetNo() {
        return streetNo;
    }

    /**
     * 时间
     */
    public long getTime() {
        return time;
    }

    /**
     * 乡镇级别地址信息
     */
    public String getTown() {
        return town;
    }

    /**
     * 村级地址信息
     */
    public String getVillage() {
        return village;
    }


    /**
     * GPS信号信噪比
     */
    public int getGPSRssi() {
        return gPSRssi;
    }

    /**
     * Shares its name with the field; Java keeps fields and methods in separate namespaces, so
     * both compile, and calls need the parentheses.
     */
    public int isMockGps() {
        return isMockGps;
    }


}
