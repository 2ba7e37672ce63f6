/*
 * Wraps one page of a live listing: a rows count next to a list of LiveListBean entries, each
 * describing one live session with purchase, teacher, auth and view-state fields. When no list was
 * set, the list getter creates an empty ArrayList and keeps it, so callers can iterate or add
 * without a null check and their additions stay in the object. The nested bean is a static class
 * that implements Serializable itself, which the outer class needs for its list to serialize.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveCourseData implements Serializable {

    /**
     * Kept separate from liveList.size(); nothing here keeps the two equal, so rows holds whatever
     * count was set.
     */
    private int rows;
    private List<LiveListBean> liveList;

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * Because the created list is stored in the field, two calls return the same instance; after
     * setLiveList(null) the next call replaces it with a fresh empty list.
     */
    public List<LiveListBean> getLiveList() {
        if (liveList == null) liveList = new ArrayList<>();
        return liveList;
    }

    public void setLiveList(List<LiveListBean> liveList) {
        this.liveList = liveList;
    }

    /**
     * Must stay Serializable: the outer object holds these in its list, and Java serialization
     * throws NotSerializableException on any element that is not.
     */
    public static class LiveListBean implements Serializable {

        private int isFree;
        private int buyStatus;// 1已购买 2 未购买
        private int courseNo;

        private String liveTime;//直播上课时间

        private int liveNo;
        private String title;
        private String imgUrl;
        private String teacherName;
        private int isLiveTeacher;
        private int makeState;
        private int liveAuth;
        /**
         * Held as a String here, unlike the int studyNum in the lesson classes, and its getter
         * returns "" in place of null, so numeric use needs parsing that copes with an empty
         * string.
         */
        private String studyNum;
        private String contentTitle; //只有文群群学习中 和学习结束才有该字段
        private int liveType; //收费类型
        private int status; // 可观看状态
        private String viewState;

        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }

        public int getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
        }

        /**
         * Unlike title and teacherName, this getter returns null when the field is unset.
         */
        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public int getLiveNo() {
            return liveNo;
        }

        public void setLiveNo(int liveNo) {
            this.liveNo = liveNo;
        }

        public String getTitle() {
            if (title == null) title = "";
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTeacherName() {
            if (teacherName == null) teacherName = "";
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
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

        public int getLiveAuth() {
            return liveAuth;
        }

        public void setLiveAuth(int liveAuth) {
            this.liveAuth = liveAuth;
        }

        public String getStudyNum() {
            if (studyNum == null) studyNum = "";
            return studyNum;
        }

        public void setStudyNum(String studyNum) {
            this.studyNum = studyNum;
        }

        public String getContentTitle() {
            if (contentTitle == null) contentTitle = "";
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getViewState() {
            if (viewState == null) viewState = "";
            return viewState;
        }

        public void setViewState(String viewState) {
            this.viewState = viewState;
        }
    }
}
