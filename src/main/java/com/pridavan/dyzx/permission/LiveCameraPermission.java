/*
 * Builds the two-row list for the camera permission: going live first, QR scanning second. Every
 * call builds new items, and each item reads its switch value from CacheStore at build time under
 * its own key. The two switches are therefore read independently even though both rows name the
 * camera. The instance is created on the first getInstance call and returned again afterwards.
 */
package com.pridavan.dyzx.permission;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机权限
 */
public class LiveCameraPermission {

    public static LiveCameraPermission instance = null;
    private LiveCameraPermission(){}

    public static LiveCameraPermission getInstance(){
        if (instance == null) {
            instance = new LiveCameraPermission();
        }
        return instance;
    }
    public List<SysPermiDetailListBean> buildPermissionList() {
        List<SysPermiDetailListBean> list = new ArrayList<>();
        list.add(buildItemLiveCameraPermission());
        // The scan row is added second and is given mId 1, while the live row has mId 0, so each
        // id equals the row's position in the returned list.
        list.add(buildItemScanQcodePermission());
        return list;
    }

    private SysPermiDetailListBean buildItemLiveCameraPermission() {
        SysPermiDetailListBean sysPermiDetailBean = new SysPermiDetailListBean();
        sysPermiDetailBean.setmId(0);
        sysPermiDetailBean.setUseName("直播");
        sysPermiDetailBean.setPermUseIntrod("允许后，你可以发起直播。");
        // startLive is used both to read the switch and as the recorded key; the scan row does the
        // same with scanQrCode, and the two must not share a key.
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("startLive"));
        sysPermiDetailBean.setPerSwCacheKey("startLive");
        sysPermiDetailBean.setPermSwitchExp("允许使用「相机」");
        return sysPermiDetailBean;
    }

    private SysPermiDetailListBean buildItemScanQcodePermission() {
        SysPermiDetailListBean sysPermiDetailBean = new SysPermiDetailListBean();
        sysPermiDetailBean.setmId(1);
        sysPermiDetailBean.setUseName("扫一扫");
        sysPermiDetailBean.setPermUseIntrod("允许后，你可以使用「扫一扫」识别二维码。");
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("scanQrCode"));
        sysPermiDetailBean.setPerSwCacheKey("scanQrCode");
        sysPermiDetailBean.setPermSwitchExp("允许使用「相机」");
        return sysPermiDetailBean;
    }
}
