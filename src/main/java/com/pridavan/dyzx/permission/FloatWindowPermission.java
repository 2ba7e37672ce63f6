/*
 * Builds the two-row list for the floating-window permission. Each buildPermissionList call
 * creates a new list with the live row first and the course-detail row second, and each row reads
 * its switch value from CacheStore as it is built. The single instance is created on the first
 * getInstance call and reused afterwards.
 */
package com.pridavan.dyzx.permission;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗权限
 */
public class FloatWindowPermission {

    public static FloatWindowPermission instance = null;
    private FloatWindowPermission(){}

    public static FloatWindowPermission getInstance(){
        if (instance == null) {
            instance = new FloatWindowPermission();
        }
        return instance;
    }
    public List<SysPermiDetailListBean> buildPermissionList() {
        List<SysPermiDetailListBean> list = new ArrayList<>();
        // The live row carries mId 0 and the course-detail row mId 1, matching their indexes in
        // this list, so reordering these adds breaks that match.
        list.add(buildItemFwLivePermission());
        list.add(buildItemFwVideoPermission());
        return list;
    }

    private SysPermiDetailListBean buildItemFwLivePermission() {
        SysPermiDetailListBean sysPermiDetailBean = new SysPermiDetailListBean();
        sysPermiDetailBean.setmId(0);
        sysPermiDetailBean.setUseName("直播");
        sysPermiDetailBean.setPermUseIntrod("需要授权大于众学悬浮窗权限，以正常使用直播、视频播放最小化。");
        // The key read here and the key recorded on the next line must be the same, fwLive here,
        // so the item carries the key its switch value came from.
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("fwLive"));
        sysPermiDetailBean.setPerSwCacheKey("fwLive");
        sysPermiDetailBean.setPermSwitchExp("允许使用「悬浮窗」");
        return sysPermiDetailBean;
    }

    private SysPermiDetailListBean buildItemFwVideoPermission() {
        SysPermiDetailListBean sysPermiDetailBean = new SysPermiDetailListBean();
        sysPermiDetailBean.setmId(1);
        sysPermiDetailBean.setUseName("课程详情");
        sysPermiDetailBean.setPermUseIntrod("需要授权大于众学悬浮窗权限，以正常使用直播、视频播放最小化。");
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("fwVideo"));
        sysPermiDetailBean.setPerSwCacheKey("fwVideo");
        sysPermiDetailBean.setPermSwitchExp("允许使用「悬浮窗」");
        return sysPermiDetailBean;
    }
}
