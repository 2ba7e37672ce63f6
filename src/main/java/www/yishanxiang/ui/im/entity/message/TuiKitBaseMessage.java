/*
 * Serializable holder for one incoming chat payload: a live message, a course message and a type
 * string. It only stores these three fields, so whichever reads msgType decides which of the two
 * payloads is meaningful.
 */
package www.yishanxiang.ui.im.entity.message;

import java.io.Serializable;

public class TuiKitBaseMessage implements Serializable {

    private TuiKitLiveMessage tuiKitLiveMessage;
    private TuiKitCourseMessage tuiKitCourseMessage;
    private String msgType;

    public TuiKitLiveMessage getTuiKitLiveMessage() {
        return tuiKitLiveMessage;
    }

    public void setTuiKitLiveMessage(TuiKitLiveMessage tuiKitLiveMessage) {
        this.tuiKitLiveMessage = tuiKitLiveMessage;
    }

    public TuiKitCourseMessage getTuiKitCourseMessage() {
        return tuiKitCourseMessage;
    }

    public void setTuiKitCourseMessage(TuiKitCourseMessage tuiKitCourseMessage) {
        this.tuiKitCourseMessage = tuiKitCourseMessage;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
