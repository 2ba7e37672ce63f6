/*
 * Reports the read-message result as a BaseBean, or an int type and message on error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface ISocialCircleReadMsgView {
    void rspSocialCircleNrReadMsgData(BaseBean bean);
    void rspSocialCircleNrReadMsgError(int type,String msg);
}
