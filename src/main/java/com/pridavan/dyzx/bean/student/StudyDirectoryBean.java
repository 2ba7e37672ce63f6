/*
 * Models a study directory response as a serializable tree. StudyDirectoryBean, a BaseBean, wraps
 * a DataBean that pairs a personType string with a RowBeans page, and that page holds a total
 * count, a list of StudyDirectoryListBean rows and a placeholder flag. Each row is flat and
 * carries both directory fields (dirTitle, dirName, dirsIndexNo, dirChapterCount) and chapter
 * fields, so any grouping by directory must come from those fields rather than from nesting. Many
 * row getters turn a null or empty value into "" or "0", so callers can compare or display it
 * without a null check, while the plain getters hand back the stored value, which may be null.
 * Every nested type implements Serializable, so the whole graph can go through Java serialization.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder: its own content sits under data, which stays null until setData is called or a
 * deserializer fills it.
 */
public class StudyDirectoryBean extends BaseBean implements Serializable {


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    private DataBean data;

    /**
     * Payload under data: personType is a string passed through unchanged, and dataList holds the
     * rows; both getters return the stored value, so either may be null.
     */
    public static class DataBean implements Serializable {
        private RowBeans dataList;

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        private String personType;

        public RowBeans getDataList() {
            return dataList;
        }

        public void setDataList(RowBeans dataList) {
            this.dataList = dataList;
        }
    }

    /**
     * total is stored on its own and is never derived from rows, and nothing here keeps the two
     * equal, so total may be 40 while rows holds 10 entries.
     */
    public static class RowBeans implements Serializable {
        /**
         * Client-side marker that is false unless setPlacehData(true) is called; nothing in this
         * class reads it.
         */
        private boolean isPlacehData = false;
        private List<StudyDirectoryListBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * A primitive int, so an absent value reads as 0 rather than null.
         */
        private int total;

        public List<StudyDirectoryListBean> getRows() {
            return rows;
        }

        public void setRows(List<StudyDirectoryListBean> rows) {
            this.rows = rows;
        }

        public boolean isPlacehData() {
            return isPlacehData;
        }

        public void setPlacehData(boolean placehData) {
            isPlacehData = placehData;
        }
    }

    /**
     * One chapter entry that also carries its directory's fields. Flag-like fields are strings
     * rather than booleans, and several of their getters return "0" when the stored value is
     * empty, so a missing flag compares equal to "0".
     */
    public static class StudyDirectoryListBean implements Serializable {
        private String chapterDirId;
        private String chapterPpt;
        private String isShowChapterPpt;
        private String chapterName;
        private String mindMap;
        private String isShowMindMap;
        private String chapterManuscript;
        private String isShowChapterManuscript;
        private String dirChapterCount;
        private String dirTitle;
        private String dirsIndexNo;
        private String dirName;
        private String alertMsg;

        public String getOnShowTime() {
            return onShowTime;
        }

        public void setOnShowTime(String onShowTime) {
            this.onShowTime = onShowTime;
        }

        private String onShowTime;
        private String chapterCoverImg;
        private String chapterIndex;
        private String videoUrl;
        private String studyChapterStatus;

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        private String coverImg;
        private String lockStatus;
        private String streamStatus;
        private String isFree;
        private String streamWay;


        public String getCourseWay() {
            return courseWay;
        }

        public void setCourseWay(String courseWay) {
            this.courseWay = courseWay;
        }

        private String courseWay;
        private String playNum;


        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        private String scheduleNum;

        public String getIsCurrentLearnChapter() {
            return isCurrentLearnChapter;
        }

        public void setIsCurrentLearnChapter(String isCurrentLearnChapter) {
            this.isCurrentLearnChapter = isCurrentLearnChapter;
        }

        private String isCurrentLearnChapter;

        private String timeLength;
        private String id;
        private String orderRule;
        private String relCourseData;
        /**
         * Client-only selection state, false on construction; setSelect changes it without
         * touching any of the server-supplied fields.
         */
        private boolean select = false;

        public String getAuditUrl() {
            // TextUtils.isEmpty is true for both null and "", so a missing URL comes back as ""
            // and never as null; every other getter in this class that tests isEmpty follows the
            // same rule.
            if (TextUtils.isEmpty(auditUrl))
                return "";
            else
                return auditUrl;
        }

        public void setAuditUrl(String auditUrl) {
            this.auditUrl = auditUrl;
        }

        private String auditUrl;

        public String getMantisUrl() {
            if (TextUtils.isEmpty(mantisUrl))
                return "";
            else
                return mantisUrl;
        }

        public void setMantisUrl(String mantisUrl) {
            this.mantisUrl = mantisUrl;
        }

        private String mantisUrl;


        public String getHomeworkContent() {
            return homeworkContent;
        }

        public void setHomeworkContent(String homeworkContent) {
            this.homeworkContent = homeworkContent;
        }

        private String homeworkContent;

        public String getIsSubmitHomework() {
            // A null or empty flag reads as "0", so a check for "0" matches both an explicit "0"
            // and a value that was never set.
            if (TextUtils.isEmpty(isSubmitHomework))
                return "0";
            else
                return isSubmitHomework;
        }

        public void setIsSubmitHomework(String isSubmitHomework) {
            this.isSubmitHomework = isSubmitHomework;
        }

        private String isSubmitHomework;

        public String getHomeworkAnswer() {
            if (TextUtils.isEmpty(homeworkAnswer))
                return "";
            else
                return homeworkAnswer;
        }

        public void setHomeworkAnswer(String homeworkAnswer) {
            this.homeworkAnswer = homeworkAnswer;
        }

        private String homeworkAnswer;

        public String getIsShowChapterManuscript() {
            if (TextUtils.isEmpty(isShowChapterManuscript))
                return "0";
            else
                return isShowChapterManuscript;
        }

        public void setIsShowChapterManuscript(String isShowChapterManuscript) {
            this.isShowChapterManuscript = isShowChapterManuscript;
        }

        public String getChapterManuscript() {
            if (TextUtils.isEmpty(chapterManuscript))
                return "";
            else
                return chapterManuscript;
        }

        public void setChapterManuscript(String chapterManuscript) {
            this.chapterManuscript = chapterManuscript;
        }

        /**
         * Client-side display flags that change only through their setters: isBuy and both
         * hide-button flags start false, while isShowFirstTitle starts true, so isShowFirstTitle()
         * returns true unless setShowFirstTitle(false) is called.
         */
        private boolean isBuy = false;
        private boolean isShowFirstTitle = true;
        private boolean isHideNextBtn = false;

        public boolean isHideNextBtn() {
            return isHideNextBtn;
        }

        public void setHideNextBtn(boolean hideNextBtn) {
            isHideNextBtn = hideNextBtn;
        }

        public boolean isHideLastBtn() {
            return isHideLastBtn;
        }

        public void setHideLastBtn(boolean hideLastBtn) {
            isHideLastBtn = hideLastBtn;
        }

        private boolean isHideLastBtn = false;

        public String getTimeLength() {
            // Defaults to "0", so a numeric parse such as Integer.parseInt on the result never
            // meets null or an empty string; a non-numeric value still passes through unchanged.
            if (TextUtils.isEmpty(timeLength))
                return "0";
            else
                return timeLength;
        }

        public void setTimeLength(String timeLength) {
            this.timeLength = timeLength;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderRule() {
            return orderRule;
        }

        public void setOrderRule(String orderRule) {
            this.orderRule = orderRule;
        }

        public String getRelCourseData() {
            return relCourseData;
        }

        public void setRelCourseData(String relCourseData) {
            this.relCourseData = relCourseData;
        }


        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getEndLength() {
            // Uses the same "0" default as getTimeLength, so both lengths can be parsed the same
            // way.
            if (TextUtils.isEmpty(endLength))
                return "0";
            else
                return endLength;
        }

        public void setEndLength(String endLength) {
            this.endLength = endLength;
        }

        private String endLength;


        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(String lockStatus) {
            this.lockStatus = lockStatus;
        }

        /**
         * Returns "1" when lockStatus is "0", otherwise "0".
         */
        public String getShowStatus() {
            // The constant is compared first, so a null lockStatus gives "0" rather than a
            // NullPointerException; only the exact string "0" yields "1", so "00" or " 0" also
            // gives "0".
            if ("0".equals(this.lockStatus))
                return "1";
            else
                return "0";
        }

        /**
         * Stores its argument straight into lockStatus with no inversion: after
         * setShowStatus("1"), getLockStatus returns "1" and getShowStatus returns "0".
         */
        public void setShowStatus(String lockStatus) {
            this.lockStatus = lockStatus;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getChapterDirId() {
            return chapterDirId;
        }

        public void setChapterDirId(String chapterDirId) {
            this.chapterDirId = chapterDirId;
        }

        public String getStreamStatus() {
            return streamStatus;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public String getChapterPpt() {
            if (TextUtils.isEmpty(chapterPpt))
                return "";
            else
                return chapterPpt;
        }

        public void setChapterPpt(String chapterPpt) {
            this.chapterPpt = chapterPpt;
        }

        public String getChapterCoverImg() {
            return chapterCoverImg;
        }

        public void setChapterCoverImg(String chapterCoverImg) {
            this.chapterCoverImg = chapterCoverImg;
        }

        public String getChapterIndex() {
            return chapterIndex;
        }

        public void setChapterIndex(String chapterIndex) {
            this.chapterIndex = chapterIndex;
        }

        public String getStudyChapterStatus() {
            if (TextUtils.isEmpty(studyChapterStatus))
                return "0";
            else
                return studyChapterStatus;
        }

        public void setStudyChapterStatus(String studyChapterStatus) {
            this.studyChapterStatus = studyChapterStatus;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getStreamWay() {
            // A null or empty streamWay reads as "0"; any other value, whitespace included, is
            // returned as stored.
            if (TextUtils.isEmpty(streamWay))
                return "0";
            return streamWay;
        }

        public void setStreamWay(String streamWay) {
            this.streamWay = streamWay;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }

        public boolean isShowFirstTitle() {
            return isShowFirstTitle;
        }

        public void setShowFirstTitle(boolean showFirstTitle) {
            isShowFirstTitle = showFirstTitle;
        }

        public String getDirChapterCount() {
            return dirChapterCount;
        }

        public void setDirChapterCount(String dirChapterCount) {
            this.dirChapterCount = dirChapterCount;
        }

        public String getDirTitle() {
            return dirTitle;
        }

        public void setDirTitle(String dirTitle) {
            this.dirTitle = dirTitle;
        }

        public String getDirsIndexNo() {
            return dirsIndexNo;
        }

        public void setDirsIndexNo(String dirsIndexNo) {
            this.dirsIndexNo = dirsIndexNo;
        }

        public String getDirName() {
            // An empty dirName reads as "", so it can be shown or concatenated without a null
            // check; dirTitle has a plain getter and may return null.
            if (TextUtils.isEmpty(dirName))
                return "";
            return dirName;
        }

        public void setDirName(String dirName) {
            this.dirName = dirName;
        }

        public String getHomeworkContentText() {
            // Same empty-to-"" rule; getHomeworkContent has no such default and may return null,
            // so the two differ when data is missing.
            if (TextUtils.isEmpty(homeworkContentText))
                return "";
            return homeworkContentText;
        }

        public void setHomeworkContentText(String homeworkContentText) {
            this.homeworkContentText = homeworkContentText;
        }

        private String homeworkContentText;

        public String getAlertMsg() {
            return alertMsg;
        }

        public void setAlertMsg(String alertMsg) {
            this.alertMsg = alertMsg;
        }


        public String getPlayNum() {
            return playNum;
        }

        public void setPlayNum(String playNum) {
            this.playNum = playNum;
        }

        public String getIsShowMindMap() {
            // The mind map, manuscript and PPT visibility flags all default to "0" when empty,
            // while their content getters default to "", so a row with neither field set reports
            // flag "0" and content "".
            if (TextUtils.isEmpty(isShowMindMap))
                return "0";
            else
                return isShowMindMap;
        }

        public void setIsShowMindMap(String isShowMindMap) {
            this.isShowMindMap = isShowMindMap;
        }

        public String getMindMap() {
            if (TextUtils.isEmpty(mindMap))
                return "";
            else
                return mindMap;
        }

        public void setMindMap(String mindMap) {
            this.mindMap = mindMap;
        }

        public String getIsShowChapterPpt() {
            if (TextUtils.isEmpty(isShowChapterPpt))
                return "0";
            else
                return isShowChapterPpt;
        }

        public void setIsShowChapterPpt(String isShowChapterPpt) {
            this.isShowChapterPpt = isShowChapterPpt;
        }
    }
}
