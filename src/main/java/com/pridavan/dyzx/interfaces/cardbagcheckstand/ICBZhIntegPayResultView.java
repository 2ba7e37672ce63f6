/*
 * Receives the card-bag ZhInteg payment result bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.cardbagcheckstand;

import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;

public interface ICBZhIntegPayResultView {

    void getCBZhIntegPayResultData(ZhIntegPayResultBean payResultBean);

    void getCBZhIntegPayResultError(int code, String msg);
}
