/*
 * Delivers the task finish state as a BaseStringBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseStringBean;

public interface ITaskFinishStateMsgView {
    void rspTaskFinishStateSuccess(BaseStringBean bean);
    void rspTaskFinishStateError(int type, String msg);
}
