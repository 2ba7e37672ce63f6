/*
 * Models an offline class homework list. It is a BaseBean subclass whose DataBean wraps a
 * DataListBean, whose rows are ListBean entries with student, teacher, content, correction and
 * agreement strings plus two int counters. It has no assignment header. Every nested type
 * implements Serializable, so the whole tree can be serialized, and so can each row on its own.
 * Only getCorrectStatus and getAiCorrectContent replace empty values; every other getter returns
 * what was stored, null included.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @description 作业
 */
public class StudyOffLineClasHomeworkBean extends BaseBean implements Serializable {


    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean only holds dataList. A response without it leaves getDataList() null, so reaching
     * the rows takes two null checks.
     */
    public static class DataBean implements Serializable {

        private DataListBean dataList;


        public DataListBean getDataList() {
            return dataList;
        }

        public void setDataList(DataListBean dataList) {
            this.dataList = dataList;
        }

    }

    /**
     * rows is returned as the stored list itself, so adding or removing through the getter changes
     * this bean.
     */
    public static class DataListBean implements Serializable {

        private List<ListBean> rows;


        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }

    }

    /**
     * Field by field, this matches StudyHomeworkBean.ListBean without tagMatchStrategy and
     * tagsConditionJsonStr. The two are unrelated types, so a row of one cannot be passed where
     * the other is expected.
     */
    public static class ListBean implements Serializable {

        /**
         * open and show start at 0 and are read and written as plain ints through their own
         * getters and setters, separate from the string fields.
         */
        private int open = 0;
        private int show = 0;
        private String id;
        private String teacherName;
        private String studentName;
        private String studentId;
        private String isOneSelf;
        private String headPortrait;
        private String currChatText;
        private String agreeNum;
        private String createTime;
        private String homeWorkContent;
        private String correctContent;
        private String correctStatus;
        private String aiCorrectContent;
        private String img;
        private String isAgree;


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


        public String getId() {
            return id;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getIsOneSelf() {
            return isOneSelf;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getCurrChatText() {
            return currChatText;
        }

        public String getAgreeNum() {
            return agreeNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHomeWorkContent() {
            return homeWorkContent;
        }

        public String getCorrectContent() {
            return correctContent;
        }

        public String getCorrectStatus() {
            // A missing or empty status becomes "0", so a null correctStatus gives "0". A single
            // space is not empty for TextUtils.isEmpty and is returned as stored.
            if (TextUtils.isEmpty(correctStatus)) {
                return "0";
            }
            return correctStatus;
        }

        public String getAiCorrectContent() {
            // An absent AI correction reads as "", so callers can check isEmpty() on the result
            // without a null check.
            if (TextUtils.isEmpty(aiCorrectContent)) {
                return "";
            }
            return aiCorrectContent;
        }

        public String getImg() {
            return img;
        }

        public String getIsAgree() {
            return isAgree;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setIsOneSelf(String isOneSelf) {
            this.isOneSelf = isOneSelf;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setCurrChatText(String currChatText) {
            this.currChatText = currChatText;
        }

        public void setAgreeNum(String agreeNum) {
            this.agreeNum = agreeNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHomeWorkContent(String homeWorkContent) {
            this.homeWorkContent = homeWorkContent;
        }

        public void setCorrectContent(String correctContent) {
            this.correctContent = correctContent;
        }

        public void setCorrectStatus(String correctStatus) {
            this.correctStatus = correctStatus;
        }

        public void setAiCorrectContent(String aiCorrectContent) {
            this.aiCorrectContent = aiCorrectContent;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsAgree(String isAgree) {
            this.isAgree = isAgree;
        }
    }
}
