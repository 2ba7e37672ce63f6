/*
 * Rights certificate lookup result as a CertificateBean. The success method is spelled
 * getRightsCertificater and must be implemented under that name.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.camp.CertificateBean;

/**
 * Result callbacks of LearnModel.getRightsCertificate (ApiUrls.getRightsCertificateUrl): the parsed
 * reply, or the error code and message.
 */
public interface IRightsCertificateView {
    void getRightsCertificater(CertificateBean bean);
    void getRightsCertificateError(int code, String msg);
}
