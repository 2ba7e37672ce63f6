/*
 * Receives a loaded AboutListBean on success, or an int error code with its message on failure.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.AboutListBean;

public interface AboutFrgView {
    void reqUrlGetData(AboutListBean aboutListBean);
    void rspDataError(int code, String msg);

}
