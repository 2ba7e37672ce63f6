/*
 * Holds a response whose data wraps a list of rows, each a ListBean of sixteen string fields.
 * DataBean only carries that list. ListBean is declared directly inside the outer class, so it is
 * referenced as CircleHotRecommendBean.ListBean. Counts such as followNums and questionAnswerNums
 * are kept as strings, so callers that need numbers must parse them. Only getIsMineFollow applies
 * a fallback; every other getter returns its field as stored.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.util.List;

public class CircleHotRecommendBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The rows list is returned as stored and may be null when the data carried none.
     */
    public static class DataBean {
        private List<ListBean> rows;

        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }
    }

    /**
     * Nested beside DataBean, not inside it. Every field is a String, including the counts
     * followNums, liveStreamPlanNums and questionAnswerNums.
     */
    public static class ListBean {
        /**
         * With no initialisers, each of these starts as null until its setter is called.
         */
        private String teacherLabel;
        private String headPortrait;
        private String expertId;
        private String id;
        private String followNums;
        private String instructorIdentity;
        private String studentId;
        private String studentPhone;
        private String isExpertTeamRecommend;
        private String isMineFollow;
        private String liveStreamPlanNums;
        private String isHotRecommend;
        private String teacherId;
        private String teacherName;
        private String questionAnswerNums;
        private String studentName;

        public void setTeacherLabel(String teacherLabel) {
            this.teacherLabel = teacherLabel;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFollowNums(String followNums) {
            this.followNums = followNums;
        }

        public void setInstructorIdentity(String instructorIdentity) {
            this.instructorIdentity = instructorIdentity;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public void setIsExpertTeamRecommend(String isExpertTeamRecommend) {
            this.isExpertTeamRecommend = isExpertTeamRecommend;
        }

        public void setIsMineFollow(String isMineFollow) {
            this.isMineFollow = isMineFollow;
        }

        public void setLiveStreamPlanNums(String liveStreamPlanNums) {
            this.liveStreamPlanNums = liveStreamPlanNums;
        }

        public void setIsHotRecommend(String isHotRecommend) {
            this.isHotRecommend = isHotRecommend;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setQuestionAnswerNums(String questionAnswerNums) {
            this.questionAnswerNums = questionAnswerNums;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        /**
         * Getters other than getIsMineFollow return raw fields, so callers must handle null for
         * labels, names, ids and counts.
         */
        public String getTeacherLabel() {
            return teacherLabel;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getId() {
            return id;
        }

        public String getFollowNums() {
            return followNums;
        }

        public String getInstructorIdentity() {
            return instructorIdentity;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public String getIsExpertTeamRecommend() {
            return isExpertTeamRecommend;
        }

        /**
         * A null or empty isMineFollow reads as "0". An entry whose follow state was never set is
         * treated the same as a stored "0".
         */
        public String getIsMineFollow() {
            if (TextUtils.isEmpty(isMineFollow)) {
                return "0";
            } else {
                return isMineFollow;
            }
        }

        public String getLiveStreamPlanNums() {
            return liveStreamPlanNums;
        }

        public String getIsHotRecommend() {
            return isHotRecommend;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getQuestionAnswerNums() {
            return questionAnswerNums;
        }

        public String getStudentName() {
            return studentName;
        }
    }
}
