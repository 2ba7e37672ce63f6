/*
 * Reports the recording result as a BaseBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface IOnLineLearnTimeRecordView {
    void rspDataSuccess(BaseBean bean);
    void rspDataError(int type, String msg);
}
