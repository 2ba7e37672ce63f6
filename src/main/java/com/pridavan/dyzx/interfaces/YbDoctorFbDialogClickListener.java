package com.pridavan.dyzx.interfaces;

import android.app.Dialog;

/**
 * 亚健康中心 - 报告 - 发布按钮 - 点击或输入框状态监听回调
 */
public interface YbDoctorFbDialogClickListener extends DialogClickListener {

    /**
     * 0/1 取消/确认
     * @param click
     * @param dialog
     */
    void click(int click, Dialog dialog,Object... obj);
}
