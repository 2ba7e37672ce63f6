/*
 * Serializable value holder whose only behavior beyond plain getters and setters is toString,
 * which prints every field on one line. Ints default to 0 and strings to null until set, and no
 * setter validates or trims its input. No serialVersionUID is declared, so Java serialization
 * derives one from the class shape, and adding or removing a field makes older serialized forms
 * unreadable.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class ClassInfo implements Serializable {
    private int studyClassNo;
    private int isNewTask;
    private String imgUrl;
    private String studyClassName;
    private String subTitle;
    private int isAbleTalk;
    /**
     * createTime is kept as the raw string given to the setter; nothing here parses it or checks
     * its format.
     */
    private String createTime;
    private int isAbleAuth;
    private String chatId;
    private String classNotice;
    private int isAbleNotice;

    public int getIsAbleNotice() {
        return isAbleNotice;
    }

    public void setIsAbleNotice(int isAbleNotice) {
        this.isAbleNotice = isAbleNotice;
    }

    public String getClassNotice() {
        return classNotice;
    }

    public void setClassNotice(String classNotice) {
        this.classNotice = classNotice;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getIsAbleAuth() {
        return isAbleAuth;
    }

    public void setIsAbleAuth(int isAbleAuth) {
        this.isAbleAuth = isAbleAuth;
    }

    public int getStudyClassNo() {
        return studyClassNo;
    }

    public void setStudyClassNo(int studyClassNo) {
        this.studyClassNo = studyClassNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStudyClassName() {
        return studyClassName;
    }

    public void setStudyClassName(String studyClassName) {
        this.studyClassName = studyClassName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getIsAbleTalk() {
        return isAbleTalk;
    }

    public void setIsAbleTalk(int isAbleTalk) {
        this.isAbleTalk = isAbleTalk;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public int getIsNewTask() {
        return isNewTask;
    }

    public void setIsNewTask(int isNewTask) {
        this.isNewTask = isNewTask;
    }

    /**
     * String fields are wrapped in single quotes and ints are not, and a null string prints as
     * null inside the quotes, e.g. chatId='null'. The order here differs from the declaration
     * order, so a new field must be added to this method by hand before it shows up.
     */
    @Override
    public String toString() {
        return "ClassInfo{" +
                "studyClassNo=" + studyClassNo +
                ", imgUrl='" + imgUrl + '\'' +
                ", studyClassName='" + studyClassName + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", isAbleTalk=" + isAbleTalk +
                ", createTime='" + createTime + '\'' +
                ", isAbleAuth=" + isAbleAuth +
                ", isNewTask=" + isNewTask +
                ", chatId='" + chatId + '\'' +
                ", classNotice='" + classNotice + '\'' +
                ", isAbleNotice=" + isAbleNotice +
                '}';
    }
}
