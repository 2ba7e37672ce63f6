/*
 * Receives a TBSx5BalanceBean on success, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.TBSx5BalanceBean;

public interface ITBSx5BalanceView {
    void getBalanceDataSuccess(TBSx5BalanceBean bean);
    void getBalanceDataError(int errCode, String errMsg);
}
