/*
 * Replying to a circle comment reports here. Success carries only a BaseBean, the same success
 * type as the add-comment view.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of WisdomCityModel.cityCircleReplayComment (ApiUrls.addCircleCommentReplyUrl):
 * the parsed reply, or the error code and message.
 */
public interface ICityCircleReplayCommentView {
    void cityCircleReplayCommentError(int code, String msg);
    void cityCircleReplayComment(BaseBean baseBean);
}
