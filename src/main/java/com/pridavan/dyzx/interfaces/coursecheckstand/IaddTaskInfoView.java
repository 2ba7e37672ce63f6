/*
 * The task submission result arrives as a MemberBean, and the callback names keep the IaddTaskInfo
 * prefix.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.MemberBean;

/**
 * Result callbacks of ExclusiveInfoMadeModel.addTaskData: the parsed reply, or the error code and
 * message.
 */
public interface IaddTaskInfoView {
    void IaddTaskInfo(MemberBean memberBean);
    void IaddTaskInfoError(int errorCode, String msg);
}
