/*
 * Holds a list of RowsBean records and a separate int total, with one flat record per row made of
 * string fields plus an int contentType. Data moves only through the setters and getters, and no
 * method here reads or combines another field. Only the getters for evaluationCore and giveType
 * turn null or empty text into "". Every other getter, including getRemark, returns its field as
 * stored, so it may return null.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class YDoctorAiHistoryDetailListResponse extends BaseBean {
    /**
     * Null until setRows is called; getRows returns the same reference, so callers must check for
     * null before iterating.
     */
    private List<RowsBean> rows;
    /**
     * Set only through setTotal and never compared with rows.size(), so a total of 0 can sit
     * beside a non-empty list.
     */
    private int total;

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
     * Fields start null, or 0 for contentType, and stay so unless their setter runs.
     */
    public static class RowsBean {

        private String content;

        /**
         * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int contentType;

        private String createBy;

        private String createTime;

        private String delFlag;

        private String evaluationCore;

        private String giveRemark;

        private String giveType;

        private String historyDialogId;

        private String id;

        private ParamsBean params;

        private String questionId;

        private String remark;

        private String saveEvaluation;

        private String saveInfo;

        private String searchValue;

        private String sessionId;

        private String sortType;

        private String studentId;

        private String tags;

        private String talkId;

        private String updateBy;

        private String updateTime;

        public String getContent() {
            return content;
        }

        public int getContentType() {
            return contentType;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        /**
         * Returns "" for null or empty text without writing it back, so the field still holds the
         * original value.
         */
        public String getEvaluationCore() {
            if (TextUtils.isEmpty(evaluationCore)) {
                return "";
            }
            return evaluationCore;
        }

        public String getGiveRemark() {
            return giveRemark;
        }

        /**
         * The same fallback: null or empty giveType reads as "", and any other text is returned
         * unchanged.
         */
        public String getGiveType() {
            if (TextUtils.isEmpty(giveType)) {
                return "";
            }
            return giveType;
        }

        public String getHistoryDialogId() {
            return historyDialogId;
        }

        public String getId() {
            return id;
        }

        public ParamsBean getParams() {
            return params;
        }

        public String getQuestionId() {
            return questionId;
        }

        /**
         * Unlike the remark getter in YDoctorAiHiListResponse, this one applies no default and can
         * return null.
         */
        public String getRemark() {
            return remark;
        }

        public String getSaveEvaluation() {
            return saveEvaluation;
        }

        public String getSaveInfo() {
            return saveInfo;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getSortType() {
            return sortType;
        }

        public String getStudentId() {
            return studentId;
        }

        /**
         * Returned as one raw string; nothing here splits or parses it.
         */
        public String getTags() {
            return tags;
        }

        public String getTalkId() {
            return talkId;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setEvaluationCore(String evaluationCore) {
            this.evaluationCore = evaluationCore;
        }

        public void setGiveRemark(String giveRemark) {
            this.giveRemark = giveRemark;
        }

        public void setGiveType(String giveType) {
            this.giveType = giveType;
        }

        public void setHistoryDialogId(String historyDialogId) {
            this.historyDialogId = historyDialogId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSaveEvaluation(String saveEvaluation) {
            this.saveEvaluation = saveEvaluation;
        }

        public void setSaveInfo(String saveInfo) {
            this.saveInfo = saveInfo;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTalkId(String talkId) {
            this.talkId = talkId;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Declares no members, so params carries no values.
         */
        public static class ParamsBean {
        }
    }
}
