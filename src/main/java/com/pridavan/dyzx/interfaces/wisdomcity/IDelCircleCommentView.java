/*
 * Deleting a circle comment. Success returns only a BaseBean, so the reply itself names no deleted
 * comment.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of WisdomCityModel.delCircleComment (ApiUrls.deleteCircleCommentUrl): the parsed
 * reply, or the error code and message.
 */
public interface IDelCircleCommentView {
    void getDelCircleCommentError(int code, String msg);
    void getDelCircleComment(BaseBean baseBean);
}
