/*
 * Holds a student's homework list as plain data: MineHomeworkBean carries its own code, msg and
 * data fields, where data is a DataBean with a total and a list of ListBean rows, one per homework
 * entry. Values enter through setters and leave through getters with no further logic. Only
 * getCourseName substitutes a value, turning null or empty into ""; every other getter returns its
 * field unchanged, so nulls pass through. The class neither extends BaseBean nor implements
 * Serializable, so Java serialization of an instance fails with NotSerializableException.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.util.List;

/**
 * 学员作业
 */
public class MineHomeworkBean {

    /**
     * Primitive int, so it is 0 when never set; nothing here interprets the value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, and getData returns it unchanged.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int codeBean) {
        code = codeBean;
    }

    public void setMsg(String msgBean) {
        msg = msgBean;
    }

    public void setData(DataBean dataBean) {
        data = dataBean;
    }

    public static class DataBean {

        /**
         * Kept as a String with no default, so a caller wanting a number must parse it and handle
         * null.
         */
        private String total;
        /**
         * Rows are ListBean, declared as a sibling of DataBean rather than inside it; the list is
         * null until setRows is called.
         */
        private List<ListBean> rows;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getRows() {
            return rows;
        }

        public void setTotal(String totalBean) {
            total = totalBean;
        }

        public void setRows(List<ListBean> rowsBean) {
            rows = rowsBean;
        }
    }

    /**
     * Declared directly under MineHomeworkBean, so it is referenced as MineHomeworkBean.ListBean.
     */
    public static class ListBean {

        private String id;
        private String courseId;
        private String agreeNum;
        private String chapterId;
        private String homeworkContent;
        private String correctContent;
        private String correctStatus;
        private String isMineAgree;
        private String chapterIndex;
        private String scheduleId;
        private String chapterName;
        private String aiCorrectContent;
        private String courseName;
        private String scheduleNum;
        /**
         * Stored and returned as the same list reference, null when unset; changes a caller makes
         * to the returned list show up in this bean.
         */
        private List<String> agreeStudentHeadPortraits;

        public String getAgreeNum() {
            return agreeNum;
        }

        public List<String> getAgreeStudentHeadPortraits() {
            return agreeStudentHeadPortraits;
        }

        public String getAiCorrectContent() {
            return aiCorrectContent;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterIndex() {
            return chapterIndex;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getCorrectContent() {
            return correctContent;
        }

        public String getCorrectStatus() {
            return correctStatus;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            // Example: courseName null or "" gives "", and "Math" gives "Math"; the else branch
            // returns the stored value.
            if (TextUtils.isEmpty(courseName)){
                return "";
            }else {
                return courseName;
            }
        }

        public String getHomeworkContent() {
            // Returned as stored; homeworkContent, correctContent and aiCorrectContent may each be
            // null.
            return homeworkContent;
        }

        public String getId() {
            return id;
        }

        public String getIsMineAgree() {
            return isMineAgree;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setAgreeNum(String agreeNumBean) {
            agreeNum = agreeNumBean;
        }

        public void setAgreeStudentHeadPortraits(List<String> agreeStudentHeadPortraitsBean) {
            agreeStudentHeadPortraits = agreeStudentHeadPortraitsBean;
        }

        public void setAiCorrectContent(String aiCorrectContentBean) {
            aiCorrectContent = aiCorrectContentBean;
        }

        public void setChapterId(String chapterIdBean) {
            chapterId = chapterIdBean;
        }

        public void setChapterIndex(String chapterIndexBean) {
            chapterIndex = chapterIndexBean;
        }

        public void setChapterName(String chapterNameBean) {
            chapterName = chapterNameBean;
        }

        public void setCorrectContent(String correctContentBean) {
            correctContent = correctContentBean;
        }

        public void setCorrectStatus(String correctStatusBean) {
            correctStatus = correctStatusBean;
        }

        public void setCourseId(String courseIdBean) {
            courseId = courseIdBean;
        }

        public void setCourseName(String courseNameBean) {
            courseName = courseNameBean;
        }

        public void setHomeworkContent(String homeworkContentBean) {
            homeworkContent = homeworkContentBean;
        }

        public void setId(String idBean) {
            id = idBean;
        }

        public void setIsMineAgree(String isMineAgreeBean) {
            isMineAgree = isMineAgreeBean;
        }

        public void setScheduleId(String scheduleIdBean) {
            scheduleId = scheduleIdBean;
        }

        public void setScheduleNum(String scheduleNumBean) {
            scheduleNum = scheduleNumBean;
        }
    }
}
