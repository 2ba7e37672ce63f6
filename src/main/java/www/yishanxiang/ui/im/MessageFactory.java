/*
 * Each create method builds one outgoing message. It fills the matching IM element, attaches it
 * with addTimElem, and copies the same values onto the app's own message fields so a chat row can
 * show them without reading the element. Each method ends with prepare, which marks the message as
 * sent by this user, in SENDING state, stamped with the current time. Course and live cards share
 * customElem, which turns their JSON body into UTF-8 bytes.
 */
package www.yishanxiang.ui.im;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.SendStatus;
import www.yishanxiang.ui.im.entity.message.CourseMessage;
import www.yishanxiang.ui.im.entity.message.ImageMessage;
import www.yishanxiang.ui.im.entity.message.LiveMessage;
import www.yishanxiang.ui.im.entity.message.TextMessage;
import www.yishanxiang.ui.im.entity.message.VoiceMessage;

/**
 * Builds the messages the user sends, each wrapping a new IM message with one element.
 * Course and live cards are custom elements whose JSON body carries the MessageType id as type.
 */
public class MessageFactory {

    public static TextMessage createTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TextMessage message = new TextMessage();
        message.addTimElem(elem);
        // The text is kept both in the element and as messageBody for display.
        message.setMessageBody(text);
        prepare(message);
        return message;
    }

    public static ImageMessage createImageMessage(String path) {
        TIMImageElem elem = new TIMImageElem();
        // The element is given only the local file path; nothing is uploaded here.
        elem.setPath(path);
        ImageMessage message = new ImageMessage();
        message.addTimElem(elem);
        prepare(message);
        return message;
    }

    public static VoiceMessage createSendVoiceMessage(String path, int second) {
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        // second is stored twice: as the element's duration and as timeLenght, which the voice
        // bubble shows.
        elem.setDuration(second);
        VoiceMessage message = new VoiceMessage();
        message.addTimElem(elem);
        message.setLocalUrl(path);
        message.setTimeLenght(second);
        prepare(message);
        return message;
    }

    public static CourseMessage createCourseMessage(int courseNo, String title, String imgUrl, String contentInfo) {
        JsonObject body = new JsonObject();
        // The type id is written as a JSON string while courseNo is written as a number, so a
        // reader must parse type from text.
        body.addProperty("type", String.valueOf(MessageType.COURSE.getId()));
        body.addProperty("courseNo", courseNo);
        body.addProperty("title", title);
        body.addProperty("imgUrl", imgUrl);
        body.addProperty("contentInfo", contentInfo);
        CourseMessage message = new CourseMessage();
        message.addTimElem(customElem(body));
        message.setCourseNo(courseNo);
        message.setTitle(title);
        message.setImgUrl(imgUrl);
        message.setContentInfo(contentInfo);
        prepare(message);
        return message;
    }

    public static LiveMessage createLiveMessage(int liveNo, String title, String imgUrl) {
        JsonObject body = new JsonObject();
        body.addProperty("type", String.valueOf(MessageType.LIVE.getId()));
        // Live cards carry liveNo instead of courseNo and have no contentInfo.
        body.addProperty("liveNo", liveNo);
        body.addProperty("title", title);
        body.addProperty("imgUrl", imgUrl);
        LiveMessage message = new LiveMessage();
        message.addTimElem(customElem(body));
        message.setLiveNo(liveNo);
        message.setTitle(title);
        message.setImgUrl(imgUrl);
        prepare(message);
        return message;
    }

    private static TIMCustomElem customElem(JsonObject body) {
        TIMCustomElem elem = new TIMCustomElem();
        // Example: createLiveMessage(7, "t", "u") sends the bytes of {"type":"<LIVE
        // id>","liveNo":7,"title":"t","imgUrl":"u"}, with keys in insertion order.
        elem.setData(body.toString().getBytes(StandardCharsets.UTF_8));
        return elem;
    }

    private static void prepare(www.yishanxiang.ui.im.entity.message.BaseMessage message) {
        message.setMessageDirection(MessageDirection.SEND);
        message.setSendStatus(SendStatus.SENDING);
        // The time is in whole seconds: 12,345 ms becomes 12.
        message.setTime(System.currentTimeMillis() / 1000);
    }
}
