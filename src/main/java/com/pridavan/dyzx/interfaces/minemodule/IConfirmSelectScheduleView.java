/*
 * On success it passes a ConfirmSelectScheduleBean, and on failure it passes an int code and error
 * text.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.ConfirmSelectScheduleBean;

/**
 * 查询排课状态即返回信息
 **/
public interface IConfirmSelectScheduleView {
    void confirmSelectSchedule(ConfirmSelectScheduleBean bean);
    void confirmSelectScheduleError(int code, String error);
}
