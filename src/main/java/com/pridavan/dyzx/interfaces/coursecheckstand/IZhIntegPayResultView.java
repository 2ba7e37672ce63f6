/*
 * Payment status lookups by order number from three models all land here, so their screens can
 * share one implementation of the two callbacks.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;

/**
 * Result callbacks of PresellCheckStanModel.getPayStatusOrderNo,
 * MallOrderConModel.getPayStatusOrderNo and MineFunctionModel.getPayStatusOrderNo: the parsed
 * reply, or the error code and message.
 */
public interface IZhIntegPayResultView {
    void getZhIntegPayResultError(int code, String msg);
    void getZhIntegPayResultData(ZhIntegPayResultBean result);
}
