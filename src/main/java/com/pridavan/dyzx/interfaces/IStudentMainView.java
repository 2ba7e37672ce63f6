/*
 * Receives one request's outcome: a MainBean on success, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.MainBean;

public interface IStudentMainView {
    void getTencentSecretKeySucc(MainBean bean);

    void getTencentSecretKeyError(int errorCode, String msg);
}
