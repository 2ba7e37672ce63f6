/*
 * Success delivers a BaseBean; failure goes to getError with code and message.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

import com.pridavan.dyzx.bean.BaseBean;

public interface IDelReplayCommentView {
    void getDelReplayComment(BaseBean baseBean);

    void getError(int code, String msg);
}
