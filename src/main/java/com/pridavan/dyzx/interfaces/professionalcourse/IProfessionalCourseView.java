/*
 * Delivers either a LabelListBean or an int status and a message to the implementing view.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.home.LabelListBean;

public interface IProfessionalCourseView {
    void getHomeWorkData(LabelListBean bean);
    void getHomeWorkError(int status, String msg);
}
