/*
 * The Daidong issue and answer list arrives as a DaidongIssueAnswAllBean, though the methods carry
 * subscribe-list names.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.daidong.DaidongIssueAnswAllBean;

/**
 * Result callbacks of DaidongIssueAnswListModel.getIssueAnswList: the parsed reply, or the error
 * code and message.
 */
public interface IDaidongIssueAnswListView {
    void getSubscribeListError(int code, String msg);
    void getSubscribeList(DaidongIssueAnswAllBean bean);
}
