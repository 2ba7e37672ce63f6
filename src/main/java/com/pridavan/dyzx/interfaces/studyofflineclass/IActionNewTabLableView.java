/*
 * Callback pair: success delivers an ActionNewTabLableBean, and failure delivers an int code and
 * message.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

import com.pridavan.dyzx.bean.student.ActionNewTabLableBean;

public interface IActionNewTabLableView {
    void getTabLableDataSuccess(ActionNewTabLableBean baseBean);
    void getTabLableDataError(int code, String msg);
}
