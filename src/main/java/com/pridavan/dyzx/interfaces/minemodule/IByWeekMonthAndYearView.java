/*
 * On success it passes a ByWeekMonthAndYearBean, and on failure it passes an int error code along
 * with its message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.ByWeekMonthAndYearBean;

public interface IByWeekMonthAndYearView {

    void getByWeekMonthAndYearSuccess(ByWeekMonthAndYearBean byWeekMonthAndYearBean);

    void getByWeekMonthAndYearError(int errorCode, String errorMsg);
}
