/*
 * Reports a list item's delete result as a plain BaseBean, or a code and message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiChatModel.deleteItem (ApiUrls.AI_CHAT_DELETE): the parsed reply, or
 * the error code and message.
 */
public interface IYDoctorAiChatListDeleteView {
    void deleteError(int code, String msg);
    void deleteSuccess(BaseBean baseBean);
}
