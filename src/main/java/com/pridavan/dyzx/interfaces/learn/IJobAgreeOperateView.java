/*
 * The agree operation on online or offline class homework reports here. Success returns only a
 * BaseBean.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of LearnModel.getJobAgreeOperate and LearnModel.getOffLineClasJobAgreeOperate:
 * the parsed reply, or the error code and message.
 */
public interface IJobAgreeOperateView {
    void getJobAgreeOperate(BaseBean baseBean);
    void getJobAgreeOperateError(int code, String errorMsg);
}
