/*
 * Receives task info for the more-tasks list where tasks are sent, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.study.LearnMoreTaskInforBean;

/**
 * 教育学习系统 - 查看更多任务 - 任务列表- 发送任务
 */
public interface IElearnMoreTaskView {


    void rspMemberData(LearnMoreTaskInforBean topicsInfoBean);

    void rspMemberDataError(int code, String msg);

}
