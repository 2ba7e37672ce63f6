/*
 * Receives the BaseBean reply to a certification submission, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface ICertificationView {

    /**
     * 提交认证网络请求数据回调
     */
    void rspSubmitCertifcData(BaseBean dataBean);


    void rspDataError(int code, String msg);
}
