/*
 * Reports the outcome of a submit as a generic BaseBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface IFamTrackShareDetailsSubmitView {
    void submitDataSuccess(BaseBean bean);
    void submitDataError(int type,String msg);

}
