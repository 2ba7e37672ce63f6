/*
 * On success it passes one TotalAmoAndDetailBean, and on failure it passes an int error code and
 * its message string.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.TotalAmoAndDetailBean;

/**
 * 情绪银行余额和流水
 **/
public interface IEmotionBankAmouAndDetailView {
    void getEmoAmoAndDetaListSuccess(TotalAmoAndDetailBean totalAmoAndDetailBean);

    void getEmoAmoAndDetaListError(int errorCode, String errorMsg);
}
