/*
 * Holds an expert team listing. The outer BaseBean subclass carries a DataBean whose rows list
 * holds ListBean entries, one per expert. ListBean is nested directly in ExpertTeamBean rather
 * than in DataBean, and none of these classes implements Serializable. Three getters substitute a
 * default for null or empty text: followNums and isMineFollow give "0" and teacherLevel gives "".
 * Every other getter returns the stored value, which may be null.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

// 专家团队
public class ExpertTeamBean extends BaseBean {

    /**
     * Null until set; getData does no null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Typed as ListBean, the sibling class declared below; it is null when unset, and getRows
         * returns this same list rather than a copy.
         */
        private List<ListBean> rows;

        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }
    }

    /**
     * Declared on the outer class, so other code names it ExpertTeamBean.ListBean rather than
     * reaching it through DataBean.
     */
    public static class ListBean {

        /**
         * Expert, teacher and student identifiers and counts are all kept as strings, and none of
         * them is parsed.
         */
        private String expertId;
        private String followNums;
        private String headPortrait;
        private String id;
        private String identityVal;
        private String instructorIdentity;
        private String isExpertTeamRecommend;
        private String isHotRecommend;
        private String isMineFollow;
        private String isTeacher;
        private String liveStreamPlanNums;
        private String motto;
        private String personalPhoto;
        private String questionAnswerNums;
        private String studentId;
        private String studentName;
        private String studentPhone;
        private String teacherId;
        private String teacherLabel;
        private String teacherLevel;
        private String teacherName;

        public String getExpertId() {
            return expertId;
        }

        /**
         * Null or "" becomes "0"; any other text, numeric or not, is returned unchanged.
         */
        public String getFollowNums() {
            if (TextUtils.isEmpty(followNums)) {
                return "0";
            }
            return followNums;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public String getIdentityVal() {
            return identityVal;
        }

        public String getInstructorIdentity() {
            return instructorIdentity;
        }

        public String getIsExpertTeamRecommend() {
            return isExpertTeamRecommend;
        }

        public String getIsHotRecommend() {
            return isHotRecommend;
        }

        /**
         * Uses the same "0" fallback, so a missing value reads the same as a stored "0".
         */
        public String getIsMineFollow() {
            if (TextUtils.isEmpty(isMineFollow)) {
                return "0";
            }
            return isMineFollow;
        }

        public String getIsTeacher() {
            return isTeacher;
        }

        /**
         * Has no fallback, unlike getFollowNums, so an unset count returns null.
         */
        public String getLiveStreamPlanNums() {
            return liveStreamPlanNums;
        }

        public String getMotto() {
            return motto;
        }

        public String getPersonalPhoto() {
            return personalPhoto;
        }

        public String getQuestionAnswerNums() {
            return questionAnswerNums;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherLabel() {
            return teacherLabel;
        }

        /**
         * Maps null to "" so callers always get a non-null string; a stored "" also comes back as
         * "".
         */
        public String getTeacherLevel() {

            if (TextUtils.isEmpty(teacherLevel)) {
                return "";
            }

            return teacherLevel;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        /**
         * Stores the value as given; the "0" fallback is applied only when the value is read.
         */
        public void setFollowNums(String followNums) {
            this.followNums = followNums;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentityVal(String identityVal) {
            this.identityVal = identityVal;
        }

        public void setInstructorIdentity(String instructorIdentity) {
            this.instructorIdentity = instructorIdentity;
        }

        public void setIsExpertTeamRecommend(String isExpertTeamRecommend) {
            this.isExpertTeamRecommend = isExpertTeamRecommend;
        }

        public void setIsHotRecommend(String isHotRecommend) {
            this.isHotRecommend = isHotRecommend;
        }

        public void setIsMineFollow(String isMineFollow) {
            this.isMineFollow = isMineFollow;
        }

        public void setIsTeacher(String isTeacher) {
            this.isTeacher = isTeacher;
        }

        public void setLiveStreamPlanNums(String liveStreamPlanNums) {
            this.liveStreamPlanNums = liveStreamPlanNums;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public void setPersonalPhoto(String personalPhoto) {
            this.personalPhoto = personalPhoto;
        }

        public void setQuestionAnswerNums(String questionAnswerNums) {
            this.questionAnswerNums = questionAnswerNums;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherLabel(String teacherLabel) {
            this.teacherLabel = teacherLabel;
        }

        /**
         * Setting null here is allowed, because getTeacherLevel turns it into "" on read.
         */
        public void setTeacherLevel(String teacherLevel) {
            this.teacherLevel = teacherLevel;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
