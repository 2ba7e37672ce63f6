/*
 * Builds the list of storage-permission entries shown for the app's features: seven beans with ids
 * 0 to 6, in list order. Each bean pairs its display texts with the switch value currently held in
 * CacheStore and with the cache key that value came from, so a screen that toggles the switch can
 * write it back under the same key. The provider is a lazily created singleton, but every
 * getPermissionList call builds a fresh list and rereads the cache.
 */
package com.pridavan.dyzx.permission;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionListProvider {
    /**
     * Holds the single provider, created by the first getInstance call and returned by every later
     * one.
     */
    public static PermissionListProvider instance;
    private PermissionListProvider(){}
    public static PermissionListProvider getInstance() {
        if (instance == null){
            instance = new PermissionListProvider();
        }
        return instance;
    }
    /**
     * Returns a new list on each call, so callers can change it without affecting later calls, and
     * each switch value is the cached one at call time. Each entry's mId equals its index in the
     * list.
     */
    public List<SysPermiDetailListBean> getPermissionList(){
        List<SysPermiDetailListBean> list = new ArrayList<>();
        SysPermiDetailListBean b = new SysPermiDetailListBean();
        b.setmId(0);
        b.setUseName("发布");
        b.setPermUseIntrod("允许后，你可以查看和选择相册里的图片视频以发布到圈子。");
        // The key read here must equal the one stored by setPerSwCacheKey on the next line, or a
        // toggled value would be saved under a different key than it is loaded from. The same
        // pairing repeats for every entry below.
        b.setPermSwitch(CacheStore.getStringValue("issue"));
        b.setPerSwCacheKey("issue");
        b.setPermSwitchExp("允许使用「存储」");
        list.add(b);

        SysPermiDetailListBean setHeadBean = new SysPermiDetailListBean();
        setHeadBean.setmId(1);
        setHeadBean.setUseName("设置");
        setHeadBean.setPermUseIntrod("允许后，你可以查看和选择相册里的图片以设置为头像。");
        setHeadBean.setPermSwitch(CacheStore.getStringValue("setHead"));
        setHeadBean.setPerSwCacheKey("setHead");
        setHeadBean.setPermSwitchExp("允许使用「存储」");
        list.add(setHeadBean);

        SysPermiDetailListBean scanBean = new SysPermiDetailListBean();
        scanBean.setmId(2);
        scanBean.setUseName("扫一扫");
        scanBean.setPermUseIntrod("允许后，你可以查看和选择相册里的图片以进行扫一扫识别。");
        scanBean.setPermSwitch(CacheStore.getStringValue("scanCheckPhoto"));
        scanBean.setPerSwCacheKey("scanCheckPhoto");
        scanBean.setPermSwitchExp("允许使用「存储」");
        list.add(scanBean);

        SysPermiDetailListBean inviteBean = new SysPermiDetailListBean();
        inviteBean.setmId(3);
        inviteBean.setUseName("邀请好友");
        inviteBean.setPermUseIntrod("允许后，你可以查看和选择相册里的图片以设置为邀请好友背景。");
        inviteBean.setPermSwitch(CacheStore.getStringValue("inviteFriendsPhoto"));
        inviteBean.setPerSwCacheKey("inviteFriendsPhoto");
        inviteBean.setPermSwitchExp("允许使用「存储」");
        list.add(inviteBean);

        SysPermiDetailListBean saveImgBean = new SysPermiDetailListBean();
        saveImgBean.setmId(4);
        saveImgBean.setUseName("保存本地");
        saveImgBean.setPermUseIntrod("允许后，你可以将app中的图片、文件保存到设备。");
        saveImgBean.setPermSwitch(CacheStore.getStringValue("saveImg"));
        saveImgBean.setPerSwCacheKey("saveImg");
        saveImgBean.setPermSwitchExp("允许使用「存储」");
        list.add(saveImgBean);

        SysPermiDetailListBean saveH5ImgBean = new SysPermiDetailListBean();
        saveH5ImgBean.setmId(5);
        saveH5ImgBean.setUseName("常见问题");
        saveH5ImgBean.setPermUseIntrod("允许后，你可以将页面中的图片保存到设备。");
        saveH5ImgBean.setPermSwitch(CacheStore.getStringValue("saveH5Img"));
        saveH5ImgBean.setPerSwCacheKey("saveH5Img");
        saveH5ImgBean.setPermSwitchExp("允许使用「存储」");
        list.add(saveH5ImgBean);
        SysPermiDetailListBean qzBean = new SysPermiDetailListBean();
        qzBean.setmId(6);
        qzBean.setUseName("圈子");
        qzBean.setPermUseIntrod("允许后，你可以将页面中的图片保存到设备。");
        qzBean.setPermSwitch(CacheStore.getStringValue("saveQzImg"));
        qzBean.setPerSwCacheKey("saveQzImg");
        qzBean.setPermSwitchExp("允许使用「存储」");
        list.add(qzBean);
        return list;
    }
}
