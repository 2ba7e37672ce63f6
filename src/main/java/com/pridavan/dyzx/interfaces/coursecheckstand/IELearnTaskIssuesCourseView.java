/*
 * Receives course statistics for pending tasks while drafting a study plan, or an error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;

/** 教育学习系统 - 制定学习计划 - 待发任务 - 课程统计
 */
public interface IELearnTaskIssuesCourseView {


    void rspMemberData(LearnTaskIssuesCourseBean itemCourseBean);

    void rspMemberDataError(int code, String msg);

}
