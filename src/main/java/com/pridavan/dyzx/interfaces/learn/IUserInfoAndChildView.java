/*
 * Returns the user together with child data in one UsrInfoAndChildBean. The parameter is named
 * records, though it holds the whole bean.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.UsrInfoAndChildBean;

/**
 * Result callbacks of LearnModel.getUserInfoAndChild (ApiUrls.getUserInfoAndChildApiUrl): the
 * parsed reply, or the error code and message.
 */
public interface IUserInfoAndChildView {
    void getUserInfoAndChildSuccess(UsrInfoAndChildBean records);
    void getUserInfoAndChildError(int code, String msg);
}
