/*
 * Builds the two-row list for the microphone permission: speech-to-text first, going live second.
 * Each row reads its switch value from CacheStore when built, under mAnswer and mLive
 * respectively. Every call returns a fresh list of fresh items. The single instance appears on the
 * first getInstance call and is reused afterwards.
 */
package com.pridavan.dyzx.permission;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 麦克风权限
 */
public class MicrophonePermission {

    public static MicrophonePermission instance = null;
    private MicrophonePermission(){}

    public static MicrophonePermission getInstance(){
        if (instance == null) {
            instance = new MicrophonePermission();
        }
        return instance;
    }
    public List<SysPermiDetailListBean> buildPermissionList() {
        List<SysPermiDetailListBean> list = new ArrayList<>();
        list.add(buildItemAnswerPermission());
        // The live row is added second with mId 1 and the speech-to-text row first with mId 0, so
        // the ids follow list position.
        list.add(buildItemLivePermission());
        return list;
    }

    private SysPermiDetailListBean buildItemAnswerPermission() {
        SysPermiDetailListBean sysPermiDetailBean = new SysPermiDetailListBean();
        sysPermiDetailBean.setmId(0);
        sysPermiDetailBean.setUseName("语音转文字");
        sysPermiDetailBean.setPermUseIntrod("允许后，你可以在发送语音转文字消息。");
        // The same key, mAnswer, is read here and recorded just below, so the item holds the key
        // matching its switch value.
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("mAnswer"));
        sysPermiDetailBean.setPerSwCacheKey("mAnswer");
        sysPermiDetailBean.setPermSwitchExp("允许使用「麦克风」");
        return sysPermiDetailBean;
    }

    private SysPermiDetailListBean buildItemLivePermission() {
        SysPermiDetailListBean sysPermiDetailBean = new SysPermiDetailListBean();
        sysPermiDetailBean.setmId(1);
        sysPermiDetailBean.setUseName("直播");
        sysPermiDetailBean.setPermUseIntrod("允许后，你可以录制音频以开启直播。");
        sysPermiDetailBean.setPermSwitch(CacheStore.getStringValue("mLive"));
        sysPermiDetailBean.setPerSwCacheKey("mLive");
        sysPermiDetailBean.setPermSwitchExp("允许使用「麦克风」");
        return sysPermiDetailBean;
    }
}
