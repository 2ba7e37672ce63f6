/*
 * Receives recommended courses for the customisation page, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.study.CustomizeAddCoursesInforBean;

/** 定制页，推荐课程
 */
public interface IECoursesInfoView {


    void rspMemberData(CustomizeAddCoursesInforBean topicsInfoBean);

    void rspMemberDataError(int code, String msg);

}
