/*
 * Builds the one-row list for the phone and device-info permission tied to screen casting. Each
 * call creates a new list and a new item whose switch value is read from CacheStore under
 * phoneDeviceInfo at that moment. The item also records that key, so it names where its value came
 * from. The single instance is created on the first getInstance call.
 */
package com.pridavan.dyzx.permission;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话/获取手机信息-投屏
 */
public class PhoneInfoPermission {

    public static PhoneInfoPermission instance = null;
    private PhoneInfoPermission(){}

    public static PhoneInfoPermission getInstance(){
        if (instance == null) {
            instance = new PhoneInfoPermission();
        }
        return instance;
    }
    public List<SysPermiDetailListBean> buildPermissionList() {
        List<SysPermiDetailListBean> list = new ArrayList<>();
        list.add(buildItemPermissionList());
        return list;
    }

    private SysPermiDetailListBean buildItemPermissionList() {
        SysPermiDetailListBean sysPermiDetailBean = new SysPermiDetailListBean();
        sysPermiDetailBean.setmId(0);
        sysPermiDetailBean.setUseName( "电话/获取手机信息");
        sysPermiDetailBean.setPermUseIntrod("允许后，你可以在大于众学课程详情、直播页面，进行投屏功能。");
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("phoneDeviceInfo"));
        sysPermiDetailBean.setPerSwCacheKey("phoneDeviceInfo");
        sysPermiDetailBean.setPermSwitchExp("允许使用「电话/获取手机信息」");
        return sysPermiDetailBean;
    }
}
