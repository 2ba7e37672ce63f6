/*
 * Reports the move-to-top result as a plain BaseBean, or a code and message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiChatModel.toTop (ApiUrls.AI_CHAT_TO_TOP): the parsed reply, or the
 * error code and message.
 */
public interface IYDoctorAiChatListToTopView {
    void toTopSuccess(BaseBean data);
    void toTopError(int code, String msg);
}
