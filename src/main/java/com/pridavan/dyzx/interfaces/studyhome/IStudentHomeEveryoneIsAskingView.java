/*
 * Callback pair: success delivers a HomeQABean, and failure an int code and message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.HomeQABean;

public interface IStudentHomeEveryoneIsAskingView {
    void getEveryoneIsAsking(HomeQABean homeQABean);
    void getEveryoneIsAskingError(int code, String msg);
}
