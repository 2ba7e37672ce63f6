/*
 * Builds the one-row list shown for the calendar permission under the booking heading. Each call
 * makes a fresh list holding one freshly built item. The item's on/off value is read from
 * CacheStore under the key "calendar" at that moment, so a later call picks up any newer cached
 * value. The single instance is created on the first getInstance call and returned on every later
 * call.
 */
package com.pridavan.dyzx.permission;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约
 */
public class AppointmentPermission {

    public static AppointmentPermission instance = null;
    private AppointmentPermission(){}

    public static AppointmentPermission getInstance(){
        if (instance == null) {
            instance = new AppointmentPermission();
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
        sysPermiDetailBean.setUseName("预约");
        sysPermiDetailBean.setPermUseIntrod("允许后，你可以将在大于众学中预约的直播开播时间添加到日历中。");
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("calendar"));
        sysPermiDetailBean.setPerSwCacheKey("calendar");
        sysPermiDetailBean.setPermSwitchExp("允许使用「日历」");
        return sysPermiDetailBean;
    }
}
