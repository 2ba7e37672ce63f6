/*
 * Passes either a BizSerSdQRCodeBean or an int status and a message to the implementer.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.BizSerSdQRCodeBean;

public interface IBizServiceScheduleQRCodeView {
    void getBizSerSdQRCodeData(BizSerSdQRCodeBean bean);
    void getBizSerSdQRCodeError(int status, String msg);
}
