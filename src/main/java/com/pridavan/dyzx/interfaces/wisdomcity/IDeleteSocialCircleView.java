/*
 * Deleting a social circle comment reply. The method names speak of the social circle, while the
 * request targets a comment reply.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of WisdomCityModel.deleteSocialCircleCommentReply
 * (ApiUrls.deleteSocialCircleCommentReplyUrl): the parsed reply, or the error code and message.
 */
public interface IDeleteSocialCircleView {
    void getDeleteSocialCircleError(int code, String msg);
    void getDeleteSocialCircle(BaseBean baseBean);
}
