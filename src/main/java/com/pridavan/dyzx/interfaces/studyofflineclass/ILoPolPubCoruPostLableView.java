/*
 * Callback pair: success delivers a LableDictionBean, and failure delivers an int code and
 * message.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

import com.pridavan.dyzx.bean.LableDictionBean;

public interface ILoPolPubCoruPostLableView {
    void getPostLableDataSuccess(LableDictionBean baseBean);
    void getPostLableDataError(int code, String msg);


}
