// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): the conversation a ChatLayout shows.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private int type = V2TIMConversation.V2TIM_C2C;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    /** @param type V2TIMConversation.V2TIM_C2C or V2TIM_GROUP */
    public void setType(int type) {
        this.type = type;
    }

    /** The legacy form of the type. */
    public void setType(TIMConversationType type) {
        this.type = type == TIMConversationType.Group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
    }
}
