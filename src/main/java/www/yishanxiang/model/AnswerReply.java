/*
 * One reply to an answer, with the replier's name, image, text and time; AnswerReplyInfo carries a
 * list of these.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * AnswerReply as the server sends it; Gson fills the fields by name.
 */
public class AnswerReply implements Serializable {
    /**
     * isFollow is the only field with a setter, so a screen can change it locally without fetching
     * again; the rest stay as parsed.
     */
    private int isFollow;
    private int answerNo;
    private int answerRedNo;
    private String userImg;
    private String userName;
    private String content;
    private int isOwn;
    /**
     * createTime stays as text; nothing here parses it.
     */
    private String createTime;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getAnswerNo() {
        return answerNo;
    }

    public int getAnswerRedNo() {
        return answerRedNo;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public String getCreateTime() {
        return createTime;
    }
}
