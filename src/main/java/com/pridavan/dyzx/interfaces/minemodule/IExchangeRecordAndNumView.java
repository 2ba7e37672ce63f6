/*
 * On success it passes one ExchangeRecordAndNumBean that covers the records and the count
 * together; on failure it passes an int error code and message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.ExchangeRecordAndNumBean;

/**
 * 礼品兑换记录及数量
 **/
public interface IExchangeRecordAndNumView {
    void getExchangeRecordAndNumSuccess(ExchangeRecordAndNumBean exchangeRecordAndNumBean);
    void getExchangeRecordAndNumError(int errorCode, String errorMsg);
}
