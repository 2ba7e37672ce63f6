/*
 * Success delivers a HomeRemindBean, and failure an int code and message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.HomeRemindBean;

public interface IStudentHomeRemindView {
    void getRemind(HomeRemindBean homeRemindBean);
    void getRemindError(int code, String msg);
}
