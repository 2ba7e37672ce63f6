/*
 * A comment's number, text, author name and isOwn flag; every field has a setter, so code can
 * build or edit one locally.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * CommAnswer as the server sends it; Gson fills the fields by name.
 */
public class CommAnswer implements Serializable {
    private String content;
    private String userName;
    private int isOwn;
    /**
     * commentNo is an int and reads 0 when the server leaves it out.
     */
    private int commentNo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }
}
