// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): a message as the chat list sees
// it.
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseInfo {
    int getMsgType();
}
