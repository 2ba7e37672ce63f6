/*
 * Covers the sign fetch and circle release results, each with its own error pair, plus publish
 * progress, completion and error. onPublishError carries only an int code, with no message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.ScVideoTxPushSginBean;
import com.pridavan.dyzx.txugcpublish.PublishResult;

public interface ISendCircleVideoView {
    void getTXUGCPushSign(ScVideoTxPushSginBean scVideoTxPushSginBean);
    void getTXUGCPushSignError(int  type,String msg);
    void releaseCircleSucceed(BaseBean baseBean);
    void releaseCircleError(int type,String msg);
    void onPublishComplete(PublishResult result);
    /**
     * Progress is given in raw bytes. For example, uploadBytes 512 of totalBytes 2048 gives 25
     * percent, and any percentage calculation must guard against totalBytes being zero.
     */
    void onPublishProgress(long uploadBytes, long totalBytes);
    void onPublishError(int code);
}
