/*
 * Models a homework page response as plain mutable objects. The top level carries an int code, a
 * msg string and a DataBean. DataBean pairs one JobInfoBean, which holds assignment-level strings
 * and a JobCount of two totals, with a DataListBean whose rows are ListBean entries. Setters store
 * values exactly as given. A handful of getters replace null or empty strings with "" or "0" only
 * when read, so the field itself can still be null. Of the nested types, only ListBean implements
 * Serializable.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class StudyHomeworkBean {

    /**
     * As a primitive, code reads 0 when it was never set, so an absent code cannot be told apart
     * from an explicit 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the assignment header with its row list. Either field stays null if it was never set,
     * so callers must check both before dereferencing.
     */
    public static class DataBean {

        private JobInfoBean JobInfo;
        private DataListBean dataList;

        public JobInfoBean getJobInfo() {
            return JobInfo;
        }

        public DataListBean getDataList() {
            return dataList;
        }

        public void setJobInfo(JobInfoBean JobInfo) {
            this.JobInfo = JobInfo;
        }

        public void setDataList(DataListBean dataList) {
            this.dataList = dataList;
        }

    }
    /**
     * Holds assignment-level details. Flags such as isExpire and isSubmitJob are strings, so
     * callers compare text rather than booleans. Only getJobEndDate supplies a default for an
     * empty value.
     */
    public static class JobInfoBean {

        private String isExpire;
        private String isSubmitJob;
        private String jobContent;
        private JobCount jobCount;
        private String jobEndDate;
        private String jobTitle;

        public String getIsExpire() {
            return isExpire;
        }

        public String getIsSubmitJob() {
            return isSubmitJob;
        }

        public String getJobContent() {
            return jobContent;
        }

        public JobCount getJobCount() {
            return jobCount;
        }

        public String getJobEndDate() {
            // TextUtils.isEmpty is true for both null and "", so an absent end date reads as ""
            // and can be concatenated or compared without a null check. The stored field keeps
            // whatever the setter received.
            if (TextUtils.isEmpty(jobEndDate)){
                return "";
            }
            return jobEndDate;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setIsExpire(String isExpire) {
            this.isExpire = isExpire;
        }

        public void setIsSubmitJob(String isSubmitJob) {
            this.isSubmitJob = isSubmitJob;
        }

        public void setJobContent(String jobContent) {
            this.jobContent = jobContent;
        }

        public void setJobCount(JobCount jobCount) {
            this.jobCount = jobCount;
        }

        public void setJobEndDate(String jobEndDate) {
            this.jobEndDate = jobEndDate;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

    }
    /**
     * Both totals are strings and come back unchanged, null included, so any arithmetic needs
     * parsing and a null check by the caller.
     */
    public static class JobCount {

        private String jobNum;
        private String jobSubmitNum;

        public String getJobNum() {
            return jobNum;
        }

        public String getJobSubmitNum() {
            return jobSubmitNum;
        }

        public void setJobNum(String jobNum) {
            this.jobNum = jobNum;
        }

        public void setJobSubmitNum(String jobSubmitNum) {
            this.jobSubmitNum = jobSubmitNum;
        }
    }
    /**
     * Wraps the row list. rows is null until set, and the getter returns the stored list itself,
     * so adding or removing through it changes this bean.
     */
    public static class DataListBean {

        private List<ListBean> rows;

        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }
    }
    /**
     * One entry of the row list, Serializable so it can be passed on its own through Java
     * serialization. All its fields are Strings or ints, so writing it never meets a nested type
     * that cannot be serialized.
     */
    public static class ListBean implements Serializable {

        /**
         * open and show start at 0 and are read and written as plain ints through their own
         * getters and setters, separate from the string fields.
         */
        private int open = 0;
        private int show = 0;

        private String agreeNum;
        private String aiCorrectContent;
        private String id;
        private String img;
        private String correctContent;
        private String correctStatus;
        private String createTime;
        private String currChatText;
        private String headPortrait;
        private String homeWorkContent;
        private String isAgree;
        private String isOneSelf;
        private String studentId;
        private String studentName;
        private String teacherName;
        private String tagMatchStrategy;
        private String tagsConditionJsonStr;


        public int getOpen() {
            return open;
        }

        public int getShow() {
            return show;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public void setShow(int show) {
            this.show = show;
        }


        public String getAgreeNum() {
            return agreeNum;
        }

        public String getAiCorrectContent() {
            // An absent AI correction reads as "", so callers can check isEmpty() on the result
            // directly.
            if (TextUtils.isEmpty(aiCorrectContent)){
                return "";
            }
            return aiCorrectContent;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getCorrectContent() {
            return correctContent;
        }

        public String getCorrectStatus() {
            // An empty or missing status reads as "0". For example, a row whose correctStatus was
            // never set returns "0", so "0".equals(getCorrectStatus()) treats it the same as an
            // explicit "0".
            if (TextUtils.isEmpty(correctStatus)){
                return "0";
            }
            return correctStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurrChatText() {
            return currChatText;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getHomeWorkContent() {
            return homeWorkContent;
        }

        public String getIsAgree() {
            return isAgree;
        }

        public String getIsOneSelf() {
            return isOneSelf;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTagMatchStrategy() {
            // Same defaulting as getCorrectStatus: null or "" gives "0", and any other text, a
            // single space included, is returned as stored.
            if (TextUtils.isEmpty(tagMatchStrategy)){
                return "0";
            }
            return tagMatchStrategy;
        }

        public void setAgreeNum(String agreeNum) {
            this.agreeNum = agreeNum;
        }

        public void setAiCorrectContent(String aiCorrectContent) {
            this.aiCorrectContent = aiCorrectContent;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setCorrectContent(String correctContent) {
            this.correctContent = correctContent;
        }

        public void setCorrectStatus(String correctStatus) {
            this.correctStatus = correctStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrChatText(String currChatText) {
            this.currChatText = currChatText;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setHomeWorkContent(String homeWorkContent) {
            this.homeWorkContent = homeWorkContent;
        }

        public void setIsAgree(String isAgree) {
            this.isAgree = isAgree;
        }

        public void setIsOneSelf(String isOneSelf) {
            this.isOneSelf = isOneSelf;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTagMatchStrategy(String tagMatchStrategy) {
            this.tagMatchStrategy = tagMatchStrategy;
        }

        public String getTagsConditionJsonStr() {
            // Callers get "" instead of null. An empty string is still not a JSON document, so any
            // parsing of this value has to test for it first.
            if (TextUtils.isEmpty(tagsConditionJsonStr)){
                return "";
            }
            return tagsConditionJsonStr;
        }

        public void setTagsConditionJsonStr(String tagsConditionJsonStr) {
            this.tagsConditionJsonStr = tagsConditionJsonStr;
        }
    }
}
