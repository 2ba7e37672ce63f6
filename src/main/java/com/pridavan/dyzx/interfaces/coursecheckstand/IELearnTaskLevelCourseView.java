/*
 * Receives course levels for pending tasks while drafting a study plan, or an error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;

/** 教育学习系统 - 制定学习计划 - 待发任务 - 课程级别
 */
public interface IELearnTaskLevelCourseView {


    void rspMemberData(LearnTaskLevelBean itemLevelBean);

    void rspMemberDataError(int code, String msg);

}
