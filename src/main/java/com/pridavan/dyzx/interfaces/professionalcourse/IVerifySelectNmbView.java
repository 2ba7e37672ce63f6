/*
 * A general success and error pair that takes either a BaseBean result or an int status and a
 * message.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.BaseBean;

public interface IVerifySelectNmbView {
    void rspSuccessData(BaseBean bean);
    void rspErrorData(int status, String msg);
}
