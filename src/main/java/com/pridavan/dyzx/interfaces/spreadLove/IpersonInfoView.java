/*
 * Callback pair: success delivers an ExpertsHomeBean, and failure an int code and message.
 */
package com.pridavan.dyzx.interfaces.spreadLove;

import com.pridavan.dyzx.bean.student.ExpertsHomeBean;

public interface IpersonInfoView {
    void getPersonInfo(ExpertsHomeBean expertInfo);

    void getPersonInfoError(int code, String msg);
}
