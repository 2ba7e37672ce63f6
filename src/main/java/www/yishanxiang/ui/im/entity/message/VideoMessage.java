/*
 * Message type that differs from BaseMessage only in that its constructor sets messageType to
 * MessageType.VIDEO.
 */
package www.yishanxiang.ui.im.entity.message;

import www.yishanxiang.ui.im.entity.MessageType;

/**
 * 视频消息
 */
public class VideoMessage extends BaseMessage {

    private static final long serialVersionUID = 6187541927340561822L;

    public VideoMessage() {
        this.messageType = MessageType.VIDEO;
    }
}
