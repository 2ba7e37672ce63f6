/*
 * Receives an AboutListBean on success, or an int code with a message on failure.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.AboutListBean;

public interface DisFrgView {
    void reqUrlGetData(AboutListBean aboutListBean);
    void rspDataError(int code, String msg);

}
