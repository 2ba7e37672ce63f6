/*
 * Delivers the typed chat-list reply through getAiChatListSuccess, or a code and message through
 * aiChatListError.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiChatListResponse;

/**
 * Result callbacks of YDoctorAiChatModel.getChatList (ApiUrls.AI_CHAT_LIST): the parsed reply, or
 * the error code and message.
 */
public interface IYDoctorAiChatListView {
    void getAiChatListSuccess(YDoctorAiChatListResponse bean);
    void aiChatListError(int code, String msg);
}
