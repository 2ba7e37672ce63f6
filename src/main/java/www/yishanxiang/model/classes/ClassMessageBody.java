/*
 * Body of a class message, with a type string alongside fields for course data, an account title
 * and content, study class and task numbers, a live session with begin and live times and push and
 * pull URLs, teacher details, a follow flag, status and share tag. All fields are read-only. Any
 * field the data leaves out keeps its default, null for text and 0 for numbers.
 */
package www.yishanxiang.model.classes;

import java.io.Serializable;

/**
 * ClassMessageBody as the server sends it; Gson fills the fields by name.
 */
public class ClassMessageBody implements Serializable {
    /**
     * Text, unlike the int type codes of Type and PersonPageList, so compare it with equals.
     */
    private String type;
    private String title;
    private String subTitle;
    private String imgUrl;
    private int courseNo;
    private String accountTitle;
    private String accountContent;
    /**
     * studyClassNo and studyTaskNo are strings while courseNo and liveNo are ints, so parse them
     * before matching an int such as PersonPageList's studyTaskNo.
     */
    private String studyClassNo;
    private String studyTaskNo;
    private String beginTime;
    private int liveNo;
    private String contentInfo;
    private String pushUrl;
    private String pullUrl;
    /**
     * An int that defaults to 0, so a 0 cannot be told apart from a missing teacher.
     */
    private int teacherID;
    private String teacherImg;
    private String teacherName;
    private int isFollow;
    private String liveTime;
    private int isLiveTeacher;
    private int status;
    private String shareTag;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public String getAccountContent() {
        return accountContent;
    }

    public String getStudyClassNo() {
        return studyClassNo;
    }

    public String getStudyTaskNo() {
        return studyTaskNo;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getLiveNo() {
        return liveNo;
    }

    public String getContentInfo() {
        return contentInfo;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public int getTeacherID() {
        return teacherID;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public int getIsLiveTeacher() {
        return isLiveTeacher;
    }

    public int getStatus() {
        return status;
    }

    public String getShareTag() {
        return shareTag;
    }
}
