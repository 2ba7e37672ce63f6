/*
 * Receives the TXUGC push signature bean for video upload, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ScVideoTxPushSginBean;

public interface ICustPunchDialogVideoView {

    void getTXUGCPushSign(ScVideoTxPushSginBean signBean);

    void getTXUGCPushSignError(int code, String msg);
}
