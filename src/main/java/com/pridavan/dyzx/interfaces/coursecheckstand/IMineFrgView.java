/*
 * Delivers personal data as a MineFrgBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.MineFrgBean;

public interface IMineFrgView {
    void rspMinePersonal(MineFrgBean bean);
    void rspMinePersonalError(int type,String msg);
}
