// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): builds MessageInfo objects for
// sending.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setTimMessage(new V2TIMMessage());
        info.setExtra(text);
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        return info;
    }

    public static MessageInfo buildCustomMessage(String data) {
        byte[] bytes = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(bytes);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        V2TIMCustomElem v2Elem = new V2TIMCustomElem();
        v2Elem.setData(bytes);
        V2TIMMessage v2Message = new V2TIMMessage();
        v2Message.setCustomElem(v2Elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setTimMessage(v2Message);
        info.setExtra(data);
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        return info;
    }

    /** @param compressed whether the original image may be sent scaled down */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = uri == null ? "" : (uri.getPath() == null ? uri.toString() : uri.getPath());
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setTimMessage(new V2TIMMessage());
        info.setDataPath(path);
        info.setExtra("[图片]");
        info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
        return info;
    }

    /** Copies what every message has (the message itself, its sender, time and direction). */
    public static void setMessageInfoCommonAttributes(MessageInfo info, V2TIMMessage timMessage) {
        if (info == null) {
            return;
        }
        // Only the message is stored here; the sender, time and direction named above are not
        // copied, unlike TUIKit, which reads them from the V2TIMMessage.
        info.setTimMessage(timMessage);
    }
}
