/*
 * Adds a single DataBean under "data" to whatever BaseBean carries, describing the agree count and
 * agree state of one business item, identified by id, type, level and task. Getters return fields
 * as stored, so absent strings are null and absent numbers are 0.
 */
package com.pridavan.dyzx.bean;

public class MediaAgreeInfoBean extends BaseBean{

    /**
     * Null when the response carried no "data"; callers should check it before reading the nested
     * fields.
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
         * The int fields here default to 0, so a missing value reads the same as an explicit 0.
         */
        private int agreeNum;
        private String bizId;
        private int bizType;
        /**
         * An int flag rather than a boolean; this class defines no meaning for its values.
         */
        private int isAgree;
        private String levelId;
        private String taskId;

        public int getAgreeNum() {
            return agreeNum;
        }

        public String getBizId() {
            return bizId;
        }

        public int getBizType() {
            return bizType;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setAgreeNum(int agreeNum) {
            this.agreeNum = agreeNum;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
