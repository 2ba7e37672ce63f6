/*
 * Saving exclusive info yields a MemberBean on success, the same bean type that IaddTaskInfoView
 * receives.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.MemberBean;

/**
 * Result callbacks of ExclusiveInfoMadeModel.saveExclusiveData: the parsed reply, or the error code
 * and message.
 */
public interface IsaveExclusiveInfoView {
    void saveExclusive(MemberBean memberBean);
    void saveExclusiveError(int code, String msg);
}
