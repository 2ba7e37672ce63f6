/*
 * Receives combined task and course data as one bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;

/** 获取 任务 和 课程 数据
 */
public interface IExclCusCourseAndTaskDataView {


    void rspDataSuccess(ExclCusCourseAndTaskBean bean);
    void rspDataError(int code, String msg);

}
