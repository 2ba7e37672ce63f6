/*
 * Builds the one-row list for the customer-service calling permission. Each call makes a new list
 * with one new item, whose switch value is read from CacheStore under serverPhone when the item is
 * built. The same key is recorded on the item so it names where its value came from. The single
 * instance is created on the first getInstance call and then reused.
 */
package com.pridavan.dyzx.permission;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服电话权限
 */
public class ServicePhonePermission {

    public static ServicePhonePermission instance = null;
    private ServicePhonePermission(){}

    public static ServicePhonePermission getInstance(){
        if (instance == null) {
            instance = new ServicePhonePermission();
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
        sysPermiDetailBean.setUseName("客服电话");
        sysPermiDetailBean.setPermUseIntrod("允许后，你可以在大于众学中拉起系统拨号页面，进行客服电话拨打。");
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("serverPhone"));
        sysPermiDetailBean.setPerSwCacheKey("serverPhone");
        sysPermiDetailBean.setPermSwitchExp("允许使用「拨打电话」");
        return sysPermiDetailBean;
    }
}
