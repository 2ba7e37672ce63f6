/*
 * Builds the two-row list for the location permission: turning location on first, locating again
 * second. Both rows show the same introduction text but use separate cache keys, openLocation and
 * openLocationCity, so their switches are read from CacheStore independently, once per build. A
 * new list and new items come back on every call. The one instance is created on the first
 * getInstance call.
 */
package com.pridavan.dyzx.permission;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位、获取位置信息
 */
public class LocationPermission {

    public static LocationPermission instance = null;
    private LocationPermission(){}

    public static LocationPermission getInstance(){
        if (instance == null) {
            instance = new LocationPermission();
        }
        return instance;
    }
    public List<SysPermiDetailListBean> buildPermissionList() {
        List<SysPermiDetailListBean> list = new ArrayList<>();
        list.add(buildLocationPermissionList());
        // Added second, this row gets mId 1 and the first row gets mId 0, so each id matches the
        // row's index in the list.
        list.add(buildLocationCityPermissionList());
        return list;
    }

    private SysPermiDetailListBean buildLocationPermissionList() {
        SysPermiDetailListBean sysPermiDetailBean = new SysPermiDetailListBean();
        sysPermiDetailBean.setmId(0);
        sysPermiDetailBean.setUseName("打开定位");
        sysPermiDetailBean.setPermUseIntrod("允许后，可以为你推荐与当前位置相关的课程和活动。");
        // The read key and the recorded key must match, so the row keeps the key its switch value
        // came from; reusing openLocation in the second row would tie both switches to one value.
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("openLocation"));
        sysPermiDetailBean.setPerSwCacheKey("openLocation");
        sysPermiDetailBean.setPermSwitchExp("允许使用「位置」");
        return sysPermiDetailBean;
    }

    private SysPermiDetailListBean buildLocationCityPermissionList() {
        SysPermiDetailListBean sysPermiDetailBean = new SysPermiDetailListBean();
        sysPermiDetailBean.setmId(1);
        sysPermiDetailBean.setUseName("重新定位");
        sysPermiDetailBean.setPermUseIntrod("允许后，可以为你推荐与当前位置相关的课程和活动。");
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("openLocationCity"));
        sysPermiDetailBean.setPerSwCacheKey("openLocationCity");
        sysPermiDetailBean.setPermSwitchExp("允许使用「位置」");
        return sysPermiDetailBean;
    }

}
