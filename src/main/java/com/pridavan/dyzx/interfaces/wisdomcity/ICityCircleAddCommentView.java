/*
 * Adding a comment to a circle post reports here. Success yields a bare BaseBean, not the stored
 * comment.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of WisdomCityModel.cityCircleAddComment (ApiUrls.addCircleCommentInfoUrl): the
 * parsed reply, or the error code and message.
 */
public interface ICityCircleAddCommentView {
    void cityCircleAddCommentError(int code, String msg);
    void cityCircleAddComment(BaseBean baseBean);
}
