/*
 * On success it passes a MineApplyForBean, and on failure it passes an int error code and message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.MineApplyForBean;

/**
 * 获取连麦申请直播课列表
 **/
public interface IMineApplyForView {
    void getMineApplyForData(MineApplyForBean mineApplyForBean);
    void getMineApplyForError(int errorCode, String errorMsg);
}
