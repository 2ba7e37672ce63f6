/*
 * Success delivers a HomeLiveBean, and failure an int code and message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.HomeLiveBean;

public interface IStudentHomeLivePlanView {
    void getLivePlan(HomeLiveBean homeLiveBean);
    void getLivePlanError(int code, String msg);
}
