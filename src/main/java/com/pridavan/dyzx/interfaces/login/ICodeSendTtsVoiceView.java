/*
 * On success it hands back a BaseBean, and on failure it hands back an int error code and message.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.BaseBean;

public interface ICodeSendTtsVoiceView {
    void getCodeSendTtsVoice(BaseBean sendTtsVoice);

    void getCodeSendTtsVoiceError(int errorCode, String errorMsg);
}
