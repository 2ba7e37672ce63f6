/*
 * Success delivers a BaseBean, and failure delivers an int code and message.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

import com.pridavan.dyzx.bean.BaseBean;

public interface IStarCommentView {
    void getStarCommentData(BaseBean baseBean);

    void getStarCommentError(int code, String msg);
}
