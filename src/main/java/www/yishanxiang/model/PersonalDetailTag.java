/*
 * Serializable detail record for a course or live session: identifiers, teacher info, state flags,
 * counters, price, text content and several media URLs. Every member is a plain field accessor
 * with no derived values, checks or defaults beyond Java's own. Counters are not typed alike:
 * watchNum is an int, while studyNum and talkNum are Strings.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class PersonalDetailTag implements Serializable {
    /**
     * makeNum : 0
     * makeState : 2
     * isLiveTeacher : 1
     * liveTime : 0
     * isAbleTalk : -1
     * status : 1
     */

    private static final long serialVersionUID = 6954347453502940112L;
    /**
     * Flags such as isLiveTeacher, isReal, isHot, isFollow and isNewTask are stored as ints rather
     * than booleans, so they default to 0 when never set and can carry more than two states; the
     * header's sample shows isLiveTeacher 1, makeState 2 and status 1.
     */
    private int sourceType;
    private int courseNo;
    private int makeState;
    private int makeNum;
    private int isLiveTeacher;
    private int status;
    private int isReal;
    private int watchNum;
    private int isHot;
    private int isFollow;
    /**
     * The default 0 matches none of the three listed values, so an object whose talk permission
     * was never set can be told apart from one that was.
     */
    private int isAbleTalk;// 是否可以发聊， -1--，1不能发言，2可以发言
    private int payType;
    private int isNewTask;
    private int askNo;
    private int teacherID;
    /**
     * Stored as a double with no rounding, so amounts such as 0.1 are kept only to binary
     * floating-point precision.
     */
    private double payMoney;

    /**
     * studyNum and talkNum are Strings, so ordering or comparing them needs parsing first;
     * compared as text, "12" sorts after "100".
     */
    private String studyNum;
    private String tagName;
    private String watchUrl;
    private String teacherName;
    private String teacherImg;
    private String content;
    /**
     * Held as text even though the header's sample shows 0, so callers must parse it before doing
     * any time arithmetic.
     */
    private String liveTime;
    private String pullUrl;
    /**
     * timeLength and viewTime are also plain text, and no format is enforced here.
     */
    private String timeLength;
    private String viewTime;
    private String videoUrl;
    private String talkNum;
    /**
     * pushUrl, pullUrl, watchUrl and videoUrl are independent fields with separate setters;
     * setting one does not update any of the others.
     */
    private String pushUrl;


    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getWatchUrl() {
        return watchUrl;
    }

    public void setWatchUrl(String watchUrl) {
        this.watchUrl = watchUrl;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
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

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public int getIsLiveTeacher() {
        return isLiveTeacher;
    }

    public void setIsLiveTeacher(int isLiveTeacher) {
        this.isLiveTeacher = isLiveTeacher;
    }

    public int getMakeState() {
        return makeState;
    }

    public void setMakeState(int makeState) {
        this.makeState = makeState;
    }

    public int getMakeNum() {
        return makeNum;
    }

    public void setMakeNum(int makeNum) {
        this.makeNum = makeNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsAbleTalk() {
        return isAbleTalk;
    }

    public void setIsAbleTalk(int isAbleTalk) {
        this.isAbleTalk = isAbleTalk;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getIsNewTask() {
        return isNewTask;
    }

    public void setIsNewTask(int isNewTask) {
        this.isNewTask = isNewTask;
    }

    public int getAskNo() {
        return askNo;
    }

    public void setAskNo(int askNo) {
        this.askNo = askNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(String talkNum) {
        this.talkNum = talkNum;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(String studyNum) {
        this.studyNum = studyNum;
    }
}
