/*
 * Holds scored task results under data: DataBean pairs a list of RowsBean with an int total. Each
 * RowsBean carries ids, creator and updater fields, a task name, six separate scores and a total
 * score, all as text. Every score getter and getCreateTime return "0" for null or empty text, and
 * getTaskName returns "", so display code can use them without null checks. Ids and the other
 * fields come back exactly as stored. Every class here is Serializable, and so is the empty
 * ParamsBean, which lets the params field be written along with its row.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SixthSenseListBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called; getData never creates one.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {


       /**
        * Returned as stored, so it may be null when no rows were set.
        */
       private List<RowsBean> rows;
        /**
         * An int, unlike the String totals in the book-club beans, so an unset value reads as 0
         * rather than null.
         */
        private int total; //分页总数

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
         * One result row; the score getters below turn null or empty text into "0", while plain
         * ids and timestamps other than createTime have no fallback.
         */
        public static class RowsBean implements Serializable {

           private String appCode;
            private String childStudentId;  //子学生id
            private String configId; //直觉能力id
            private String confirmScore; //确认力
            private String controlScore; //控制力
            private String createBy;
            private String createTime; //创建时间
            private String delFlag;
            private String id;
            private String packageResultRecommendTaskId; //测评包推荐任务id
            /**
             * Null unless set; when present it is written along with the rest of the row on
             * serialisation, so its type must stay Serializable.
             */
            private ParamsBean params;
            private String remark;
            private String revertScore; //逆反力
            private String searchValue;
            private String secureScore; //安全感
            private String senseScore; //敏感度
            private String studentId; //学生id
            private String taskName; //任务名称
            private String totalScore; //总得分
            private String updateBy;
            private String updateTime;
            private String victoryScore; //胜利值

            public String getAppCode() {
                return appCode;
            }

            public String getChildStudentId() {
                return childStudentId;
            }

            public String getConfigId() {
                return configId;
            }

            /**
             * Both null and "" read as "0", while "85" comes back unchanged. No parsing happens,
             * so non-numeric text such as "abc" also passes through untouched.
             */
            public String getConfirmScore() {
                if(TextUtils.isEmpty(confirmScore)) return "0";
                return confirmScore;
            }

            public String getControlScore() {
                if(TextUtils.isEmpty(controlScore)) return "0";
                return controlScore;
            }

            public String getCreateBy() {
                return createBy;
            }

            /**
             * Falls back to "0" like the scores, so a missing time reads as the text "0" rather
             * than as a date. getUpdateTime below has no fallback and may return null.
             */
            public String getCreateTime() {
                if(TextUtils.isEmpty(createTime)) return "0";
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getPackageResultRecommendTaskId() {
                return packageResultRecommendTaskId;
            }

            public ParamsBean getParams() {
                return params;
            }

            public String getRemark() {
                return remark;
            }

            public String getRevertScore() {
                if(TextUtils.isEmpty(revertScore)) return "0";
                return revertScore;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public String getSecureScore() {
                if(TextUtils.isEmpty(secureScore)) return "0";
                return secureScore;
            }

            public String getSenseScore() {
                if(TextUtils.isEmpty(senseScore)) return "0";
                return senseScore;
            }

            public String getStudentId() {
                return studentId;
            }

            /**
             * Falls back to "" rather than "0", so a missing name shows as blank text.
             */
            public String getTaskName() {
                if(TextUtils.isEmpty(taskName)) return "";
                return taskName;
            }

            /**
             * totalScore is stored separately and is never computed from the six component scores.
             * Each getter applies its own default, so a row can show "0" for the total while its
             * parts are non-zero, or the reverse.
             */
            public String getTotalScore() {
                if(TextUtils.isEmpty(totalScore)) return "0";
                return totalScore;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Same rule as the other scores: null or "" becomes "0", and any other text is
             * returned as stored.
             */
            public String getVictoryScore() {
                if(TextUtils.isEmpty(victoryScore)) return "0";
                return victoryScore;
            }

            public void setAppCode(String appCode) {
                this.appCode = appCode;
            }

            public void setChildStudentId(String childStudentId) {
                this.childStudentId = childStudentId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public void setConfirmScore(String confirmScore) {
                this.confirmScore = confirmScore;
            }

            public void setControlScore(String controlScore) {
                this.controlScore = controlScore;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setPackageResultRecommendTaskId(String packageResultRecommendTaskId) {
                this.packageResultRecommendTaskId = packageResultRecommendTaskId;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRevertScore(String revertScore) {
                this.revertScore = revertScore;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public void setSecureScore(String secureScore) {
                this.secureScore = secureScore;
            }

            public void setSenseScore(String senseScore) {
                this.senseScore = senseScore;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVictoryScore(String victoryScore) {
                this.victoryScore = victoryScore;
            }

            /**
             * Declares no fields or methods; implementing Serializable lets a RowsBean that holds
             * one in params be serialised without error.
             */
            public static class ParamsBean implements Serializable {
            }
        }
    }
}
