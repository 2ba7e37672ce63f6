/*
 * Reports the update result as a generic BaseBean, or an int type and message on error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface IUpCardConfAgreTimeView {
    void rspUpCardConfAgreTimeSuccess(BaseBean bean);
    void rspUpCardConfAgreTimeError(int type, String msg);
}
