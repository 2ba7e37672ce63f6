/*
 * A serializable set of four int counters with plain accessors, with each setter listed before its
 * getter. Every count is 0 until set, and nothing here keeps it non-negative.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/*消息的数量*/
public class MessageNum implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized counts readable after compatible class edits.
     */
    private static final long serialVersionUID = -5228264542875293739L;
    //    followNum":"关注数量",
    private int followNum;

    //    fansNum":"粉丝数",
    private int fansNum;

    //    collectNum":"收藏数",
    private int collectNum;

    //    msgNum":"消息数"
    private int msgNum;

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getMsgNum() {
        return msgNum;
    }
}
