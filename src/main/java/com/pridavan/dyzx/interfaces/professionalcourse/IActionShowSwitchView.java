/*
 * Delivers either an ActionShowSwitchBean or an int status and a message to the implementing view.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;

public interface IActionShowSwitchView {
    void rspActionShowSwitchData(ActionShowSwitchBean bean);
    void rspActionShowSwitchDataError(int status, String msg);
}
