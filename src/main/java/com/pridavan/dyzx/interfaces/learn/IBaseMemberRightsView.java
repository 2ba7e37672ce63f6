/*
 * Member rights list as a GoodParentsListBean, plus getFinish, a callback that takes no data and
 * stands apart from success and error.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.camp.GoodParentsListBean;

/**
 * Result callbacks of LearnModel.getBaseMemberRights: the parsed reply, or the error code and
 * message.
 */
public interface IBaseMemberRightsView {
    void getFinish();
    void getBaseMemberRights(GoodParentsListBean bean);
    void getBaseMemberRightsError(int code, String msg);
}
