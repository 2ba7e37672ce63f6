/*
 * Carries per-user class state as a serializable bean: sign-in and new-task flags, live state,
 * member count, discussion permissions, user-type codes, a ClassTask and a nested LiveTip. Nothing
 * is computed; each getter returns its field and each setter overwrites it, so whoever fills the
 * bean decides every value and keeps the flags consistent with the tips. ClassTask and LiveTip
 * both implement Serializable, so the whole object graph can pass through Java serialization. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field changes it.
 */
package www.yishanxiang.model.classes;

import java.io.Serializable;

public class ClassHomeWork implements Serializable {

    /**
     * On a new instance every int flag is 0, which by the codes in these comments reads as not
     * signed in, no new task, discussion hidden, no speaking, not muted and no notices until a
     * setter runs.
     */
    private int       isSign;           //是否签到(0未签到,1已签到)
    private int       isNewTask;        //是否有新任务（0无,1有）
    /**
     * liveState is stored apart from newLiveTip's status, and no code here keeps the two in step.
     */
    private int       liveState;        //直播状态
    private int       groupUserNum;     //班级成员总数

    /**
     * 是否可查看班级讨论
     * 0：不可查看（权限不足），
     * 1：可查看
     */
    private int       isAbleTalkView;

    /**
     * 是否可以在讨论区发言:
     * <p>
     * 0：不可发言
     * 1：可发言
     */
    private int isAbleTalk;

    /**
     * 是否被禁言:
     * <p>
     * 0：未禁言
     * 1：禁言
     */
    private int isForbidden;

    /**
     * 是否接收班级讨论区消息提示:
     * <p>
     * 0：不提示
     * 1：提示
     */
    private int isAbleNotice;

    /*用户验证类型 1：UserClerk 2：User*/
    private int userType;
    /**
     * 用户类型1：userClerk学习号
     * 2.User学号
     * 3.Teacher  老师
     */
    private String viewUserType;
    /**
     * Both tips are null until set, and nothing ties them to isNewTask or liveState, so callers
     * must null-check them even when a flag says a task or live session exists.
     */
    private ClassTask newTaskTip;
    private LiveTip   newLiveTip;

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getIsNewTask() {
        return isNewTask;
    }

    public void setIsNewTask(int isNewTask) {
        this.isNewTask = isNewTask;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public int getGroupUserNum() {
        return groupUserNum;
    }

    public void setGroupUserNum(int groupUserNum) {
        this.groupUserNum = groupUserNum;
    }

    public int getIsAbleTalkView() {
        return isAbleTalkView;
    }

    public void setIsAbleTalkView(int isAbleTalkView) {
        this.isAbleTalkView = isAbleTalkView;
    }

    public int getIsAbleTalk() {
        return isAbleTalk;
    }

    public void setIsAbleTalk(int isAbleTalk) {
        this.isAbleTalk = isAbleTalk;
    }

    public int getIsForbidden() {
        return isForbidden;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }

    public int getIsAbleNotice() {
        return isAbleNotice;
    }

    public void setIsAbleNotice(int isAbleNotice) {
        this.isAbleNotice = isAbleNotice;
    }

    /**
     * userType also starts at 0, which is outside the 1 and 2 listed in its comment, so an unset
     * bean matches neither type.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * viewUserType keeps its 1, 2 and 3 codes as a String, so checks against them compare text,
     * for example "3".equals(value), not ints.
     */
    public String getViewUserType() {
        return viewUserType;
    }

    public void setViewUserType(String viewUserType) {
        this.viewUserType = viewUserType;
    }

    public ClassTask getNewTaskTip() {
        return newTaskTip;
    }

    public void setNewTaskTip(ClassTask newTaskTip) {
        this.newTaskTip = newTaskTip;
    }

    public LiveTip getNewLiveTip() {
        return newLiveTip;
    }

    public void setNewLiveTip(LiveTip newLiveTip) {
        this.newLiveTip = newLiveTip;
    }

    /**
     * Describes one live session for newLiveTip; liveTime, endTime and both URLs are plain
     * strings, so parsing and format checks fall to the code that reads them.
     */
    public static class LiveTip implements Serializable {
        private int    liveNo;
        private String title;
        private String subTitle;
        private String pushUrl;
        private String pullUrl;
        private int    teacherID;
        private int    liveOwerNo;
        private String liveTime;
        private String endTime;
        private int    status;

        public int getLiveNo() {
            return liveNo;
        }

        public void setLiveNo(int liveNo) {
            this.liveNo = liveNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }

        public int getTeacherID() {
            return teacherID;
        }

        public void setTeacherID(int teacherID) {
            this.teacherID = teacherID;
        }

        public int getLiveOwerNo() {
            return liveOwerNo;
        }

        public void setLiveOwerNo(int liveOwerNo) {
            this.liveOwerNo = liveOwerNo;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
