/*
 * Carries the home reminder data: a DataBean with an unread count and a list of MsgInfo messages.
 * Each message holds its id, type, read status, title, content, remark and timestamps. All
 * accessors read or write one field directly, so absent values stay null, and numbers such as
 * unreadCounts arrive as strings that callers must parse. MsgInfo also has its own unreadCounts
 * and baseMessageInfos strings, which are independent of the DataBean fields with the same names;
 * setting one never updates the other.
 */
package com.pridavan.dyzx.bean.student.home;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class HomeRemindBean extends BaseBean {

    /**
     * Null until setData runs; no getter here substitutes an empty DataBean.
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
         * A string, so a caller needing a number must parse it and handle null, empty or
         * non-numeric text itself.
         */
        private String unreadCounts;
        /**
         * Returned as the same list reference that was set, not a copy; it is null when never set.
         */
        private List<MsgInfo> baseMessageInfos;

        public List<MsgInfo> getBaseMessageInfos() {
            return baseMessageInfos;
        }

        public String getUnreadCounts() {
            return unreadCounts;
        }

        public void setBaseMessageInfos(List<MsgInfo> baseMessageInfos) {
            this.baseMessageInfos = baseMessageInfos;
        }

        public void setUnreadCounts(String unreadCounts) {
            this.unreadCounts = unreadCounts;
        }

        /**
         * Getters are grouped before setters here; both map one-to-one onto the fields with no
         * conversion.
         */
        public static class MsgInfo {

            private String id;
            private String messageType;
            private String readStatus;
            private String messageTitle;
            private String remark;
            /**
             * messageContentShow and messageContent are two separate strings, and this class
             * derives neither from the other.
             */
            private String messageContentShow;
            private String messageContent;
            /**
             * A date string and a time string are kept for both creation and update; each pair is
             * stored separately, with no check that its two values agree.
             */
            private String createDate;
            private String updateDate;
            private String createTime;
            private String updateTime;
            private String unreadCounts;
            private String baseMessageInfos;

            public String getBaseMessageInfos() {
                return baseMessageInfos;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public String getMessageContentShow() {
                return messageContentShow;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getMessageType() {
                return messageType;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public String getRemark() {
                return remark;
            }

            public String getUnreadCounts() {
                return unreadCounts;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setBaseMessageInfos(String baseMessageInfos) {
                this.baseMessageInfos = baseMessageInfos;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }

            public void setMessageContentShow(String messageContentShow) {
                this.messageContentShow = messageContentShow;
            }

            public void setMessageTitle(String messageTitle) {
                this.messageTitle = messageTitle;
            }

            public void setMessageType(String messageType) {
                this.messageType = messageType;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUnreadCounts(String unreadCounts) {
                this.unreadCounts = unreadCounts;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
