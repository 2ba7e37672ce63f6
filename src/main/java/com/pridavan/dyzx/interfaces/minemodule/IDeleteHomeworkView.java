/*
 * On success it passes a BaseBean, and on failure it passes an int error code and its message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.BaseBean;

public interface IDeleteHomeworkView {
    void deleteHomework(BaseBean baseBean);

    void deleteHomeworkError(int errorCode, String errorMsg);
}
