/*
 * On success it passes a BaseBean, and on failure it passes an int error code with its message.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.BaseBean;

public interface ISendTtsVoiceView {
    void getSendTtsVoice(BaseBean sendTtsVoice);

    void getSendTtsVoiceError(int errorCode, String errorMsg);
}
