/*
 * On success it passes a HomeBankTotalBean, and on failure it passes an int error code and message
 * text.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.HomeBankTotalBean;

/**
 * 情绪银行首页
 **/
public interface IEmotionBankTotalView {
    void getEmoTotalSuccess(HomeBankTotalBean homeBankTotalBean);

    void getEmoTotalError(int errorCode, String errorMsg);
}
