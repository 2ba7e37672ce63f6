/*
 * Mutable bean for one row of the room's message list; every field is set and read through its
 * accessors with no checks. Nothing here makes sure type, cmd or isForbid hold the codes listed
 * below, so whoever builds an entry and whoever draws it must agree on them.
 */
package www.yishanxiang.ui.live.entity;

/**
 * One line of the live room message list: a chat text, a join, quit or like notice, or a
 * forbid command. type tells them apart (0 chat, 1 join, 2 quit, 3 like, 8 forbid).
 */
public class TCChatEntity {

    private String senderName;
    private String content;
    private String avatar;
    private String time;
    private String text;
    /**
     * Defaults to 0, the chat code, when a producer never sets it.
     */
    private int type;
    private int msgType;
    /**
     * An int here, while the room listener passes custom commands as strings, so a producer has to
     * convert between them.
     */
    private int cmd;
    private int userNo;
    /**
     * Stored as an int, not a boolean; the class gives no meaning to its values.
     */
    private int isForbid;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public int getIsForbid() {
        return isForbid;
    }

    public void setIsForbid(int isForbid) {
        this.isForbid = isForbid;
    }
}
