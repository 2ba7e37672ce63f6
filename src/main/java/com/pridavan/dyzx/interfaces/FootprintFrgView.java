/*
 * Receives a PassLoveListBean through reqFootprintData, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.PassLoveListBean;

public interface FootprintFrgView {
    void reqFootprintData(PassLoveListBean passLoveListBean);

    void rspDataError(int errorCode, String errorMsg);

}
