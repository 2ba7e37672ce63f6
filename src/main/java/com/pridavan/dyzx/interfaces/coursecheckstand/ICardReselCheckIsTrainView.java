/*
 * Receives the started-or-not check for a course in resale, as a CheckIsTrainBean, or an error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.CheckIsTrainBean;

/** 学生端 - 卡包 - 课程转售 - 是否开课
 */
public interface ICardReselCheckIsTrainView {


    void rspResellCheckIsTrainDataSuccess(CheckIsTrainBean resellBean);

    void rspDataError(int code, String msg);

}
