/*
 * Receives the BaseBean reply to a file upload request, or an error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

/** 文件上传网络请求数据
 */
public interface IExclCusFotprDetailsSubmitView {


    void submitDataSuccess(BaseBean baseBean);
    void submitDataError(int code, String msg);

}
