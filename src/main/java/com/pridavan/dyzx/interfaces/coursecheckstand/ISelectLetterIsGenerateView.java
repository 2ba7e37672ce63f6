/*
 * Reports the letter generation status as a BaseStringBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseStringBean;

public interface ISelectLetterIsGenerateView {
    void rspLetterGenerateSuccess(BaseStringBean baseBean);
    void rspLetterGenerateError(int type,String msg);
}
