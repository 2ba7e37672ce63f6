/*
 * Detail of one study class: its number, name, subtitle, image, content, price, join count, join
 * state and a chatId.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * ClassDetailRoot as the server sends it; Gson fills the fields by name.
 */
public class ClassDetailRoot implements Serializable {
    /**
     * joinState is an int with no setter, so it stays as the server sent it.
     */
    private int joinState;
    private String classInfo;
    private String studyClassName;
    private String chatId;
    private int studyClassNo;
    private String subTitle;
    private String imgUrl;
    /**
     * payMoney and joinNum are kept as text, so they can be shown without conversion but must be
     * parsed before any arithmetic.
     */
    private String payMoney;
    private String content;
    private String joinNum;

    public int getJoinState() {
        return joinState;
    }

    public String getClassInfo() {
        return classInfo;
    }

    public String getStudyClassName() {
        return studyClassName;
    }

    public String getChatId() {
        return chatId;
    }

    public int getStudyClassNo() {
        return studyClassNo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getContent() {
        return content;
    }

    public String getJoinNum() {
        return joinNum;
    }
}
