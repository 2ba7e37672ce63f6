/*
 * On success it delivers a LiveRoomData object rather than a list bean, and on failure an int code
 * and message.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.student.live.LiveRoomData;

/**
 * 连麦申请列表
 **/
public interface IVoiceApplyListView {
    void getVoiceApplyList(LiveRoomData voiceApplyList);

    void getVoiceApplyListError(int errorCode, String errorMsg);
}
