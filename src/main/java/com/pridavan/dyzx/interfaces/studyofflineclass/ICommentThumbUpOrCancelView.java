/*
 * Success delivers a BaseBean, and failure goes to the generically named getError.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

import com.pridavan.dyzx.bean.BaseBean;

public interface ICommentThumbUpOrCancelView {
    void getCommentThumbUpOrCancel(BaseBean baseBean);

    void getError(int code, String msg);
}
