/*
 * Receives the pending tasks of a study plan being drafted, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesBean;

/** 教育学习系统 - 制定学习计划 - 待发任务
 */
public interface IETaskIssuesView {


    void rspMemberData(LearnTaskIssuesBean issuesBean);

    void rspMemberDataError(int code, String msg);

}
