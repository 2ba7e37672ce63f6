/*
 * Holds one page of a user's expert consultations: the outer bean wraps a DataBean whose rows list
 * holds one RowsBean per consultation and whose total field holds a count. Data only moves in
 * through setters and out through getters. Several RowsBean getters replace a null or empty value
 * with "" or "0", so screens can show or compare those values without null checks, while the rest
 * return what was set.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

//0、待老师回复
//1、已回复
//2、已预约
//3、已完成
//4、预约失败

public class MyExpertsConsultBean extends BaseBean implements Serializable {


    /**
     * The page payload; it is null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs the list of consultation rows with a total count; nothing here ties total to
     * rows.size().
     */
    public static class DataBean implements Serializable{
        private List<RowsBean> rows;

        /**
         * A primitive int, so it reads 0 when never set rather than null.
         */
        private int total;

        /**
         * Returns the stored list itself, or null if none was set; it is not copied and empty is
         * not substituted for null.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One consultation. Text fields shown to the user default to "" and status-like fields
         * default to "0" when empty; ids, portraits, teacher name, label ids, consult way and
         * expert type return their raw value and can be null.
         */
        public static class RowsBean implements Serializable{
            private String id;//主键id  咨询id
            private String answerName;//， 回复内容
            /**
             * Kept as a string; an empty or missing value reads as "0" through the getter.
             */
            private String answerStatus;//回复状态 1 已回复
            private String answerTeacherId;// 回复老师id
            private String appointDate; // 	预约时间 yyyy-MM-dd
            private String appointExpert;//; // 	专家类型
            private String consultContent;//  咨询内容
            private String consultWay;//咨询方式 1图文 2再见 3语音
            private String firstLabelId;//第一级领域
            private String fiveLabelId;//最后一级领域
            private String headPortrait;//  老师头像
            private String isAdministrator; //	是否管理员
            private String isCharge;// , 是否为主讲老师
            private String isQuestionnaire; //是否填写问卷，0, 否
            /**
             * The only list field in a row; it has no default, so it can be null.
             */
            private List<String> knowledgeGraphNames; //	知识图谱
            private String nickName; //	老师名称
            private String personalPortrait; //	学生头像
            private String studentId;//  学生id
            private String studentName; //	学生昵称
            private String teacherName;//老师昵称
            private String withdrawStatus;//(非必写), 退款流程状态  0--, 未退款

            public String getId() {
                return id;
            }

            /**
             * Returns "" for null or empty, so a text view can be filled without a null check.
             */
            public String getAnswerName() {
                if (TextUtils.isEmpty(answerName)){
                    return "";
                }
                return answerName;
            }

            /**
             * Defaults to "0" when empty. For example, a row with no status set reads as "0",
             * while one set to "1" reads as "1".
             */
            public String getAnswerStatus() {
                if (TextUtils.isEmpty(answerStatus)){
                    return "0";
                }
                return answerStatus;
            }

            /**
             * No default here, so this can return null when no teacher id is set.
             */
            public String getAnswerTeacherId() {
                return answerTeacherId;
            }

            public String getAppointDate() {
                if (TextUtils.isEmpty(appointDate)){
                    return "";
                }
                return appointDate;
            }

            public String getAppointExpert() {
                return appointExpert;
            }

            public String getConsultContent() {
                if (TextUtils.isEmpty(consultContent)){
                    return "";
                }
                return consultContent;
            }

            public String getConsultWay() {
                return consultWay;
            }

            public String getFirstLabelId() {
                return firstLabelId;
            }

            public String getFiveLabelId() {
                return fiveLabelId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            /**
             * Same rule as the other flags: null or "" becomes "0", anything else is returned as
             * stored, even if it is not a 0 or 1.
             */
            public String getIsAdministrator() {
                if (TextUtils.isEmpty(isAdministrator)){
                    return "0";
                }
                return isAdministrator;
            }

            public String getIsCharge() {
                if (TextUtils.isEmpty(isCharge)){
                    return "0";
                }
                return isCharge;
            }

            public String getIsQuestionnaire() {
                if (TextUtils.isEmpty(isQuestionnaire)){
                    return "0";
                }
                return isQuestionnaire;
            }

            /**
             * Returned by reference with no null fallback; callers should check for null before
             * iterating.
             */
            public List<String> getKnowledgeGraphNames() {
                return knowledgeGraphNames;
            }

            public String getNickName() {
                if (TextUtils.isEmpty(nickName)){
                    return "";
                }
                return nickName;
            }

            public String getPersonalPortrait() {
                return personalPortrait;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                if (TextUtils.isEmpty(studentName)){
                    return "";
                }
                return studentName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            /**
             * Defaults to "0" when missing, so a row without refund data reads the same as one
             * explicitly set to "0".
             */
            public String getWithdrawStatus() {
                if (TextUtils.isEmpty(withdrawStatus)){
                    return "0";
                }
                return withdrawStatus;
            }

            /**
             * Setters keep the raw value; defaults are applied only when a getter reads it, so a
             * value set to null still reads as "" or "0" where a default exists.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setAnswerName(String answerName) {
                this.answerName = answerName;
            }

            /**
             * After setAnswerStatus(""), getAnswerStatus() returns "0", not "", because the empty
             * check runs on each read.
             */
            public void setAnswerStatus(String answerStatus) {
                this.answerStatus = answerStatus;
            }

            public void setAnswerTeacherId(String answerTeacherId) {
                this.answerTeacherId = answerTeacherId;
            }

            public void setAppointDate(String appointDate) {
                this.appointDate = appointDate;
            }

            public void setAppointExpert(String appointExpert) {
                this.appointExpert = appointExpert;
            }

            public void setConsultContent(String consultContent) {
                this.consultContent = consultContent;
            }

            public void setConsultWay(String consultWay) {
                this.consultWay = consultWay;
            }

            public void setFirstLabelId(String firstLabelId) {
                this.firstLabelId = firstLabelId;
            }

            public void setFiveLabelId(String fiveLabelId) {
                this.fiveLabelId = fiveLabelId;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setIsAdministrator(String isAdministrator) {
                this.isAdministrator = isAdministrator;
            }

            public void setIsCharge(String isCharge) {
                this.isCharge = isCharge;
            }

            public void setIsQuestionnaire(String isQuestionnaire) {
                this.isQuestionnaire = isQuestionnaire;
            }

            public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                this.knowledgeGraphNames = knowledgeGraphNames;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPersonalPortrait(String personalPortrait) {
                this.personalPortrait = personalPortrait;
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

            public void setWithdrawStatus(String withdrawStatus) {
                this.withdrawStatus = withdrawStatus;
            }
        }
    }

}
