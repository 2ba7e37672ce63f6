/*
 * Receives the count of new family-track messages; failures arrive through the urgent-list error
 * callback.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.FamilyTrackNewMsgCountBean;

/** 获取新消息
 */
public interface IEcmFamilyTrackMsgView {


    void rspNewMsgCount(FamilyTrackNewMsgCountBean msgCountBean);

    void rspUrgentListError(int code, String msg);

}
