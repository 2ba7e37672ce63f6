/*
 * Delivers either a SellingSchedulesBean or an int status and a message to the implementing view.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.SellingSchedulesBean;

public interface ISellingSchedulesView {
    void sellingSchedules(SellingSchedulesBean bean);
    void sellingSchedulesError(int status, String msg);
}
