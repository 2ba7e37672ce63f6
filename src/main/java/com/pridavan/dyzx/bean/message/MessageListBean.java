/*
 * Holds a list of messages. The outer class adds one DataBean under data to whatever BaseBean
 * carries. DataBean keeps a list of MsgInfo rows and a total string, and each MsgInfo holds one
 * message's fields as strings. Every method only stores or returns a field. The accessors on
 * DataBean are named differently from the fields they reach, so the rows are read with
 * getBaseMessageInfos and the total with getUnreadCounts.
 */
package com.pridavan.dyzx.bean.message;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class MessageListBean extends BaseBean {

    /**
     * Null until setData runs; getData returns it as is.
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
         * Read and written only through getBaseMessageInfos and setBaseMessageInfos. The list is
         * stored by reference, so changes made through the returned list show up here.
         */
        private List<MsgInfo> rows;
        /**
         * Exposed as getUnreadCounts and setUnreadCounts. It is a String, so a count must be
         * parsed before arithmetic, and it is null if never set.
         */
        private String total;

        public List<MsgInfo> getBaseMessageInfos() {
            return rows;
        }

        public void setBaseMessageInfos(List<MsgInfo> rows) {
            this.rows = rows;
        }

        public String getUnreadCounts() {
            return total;
        }

        public void setUnreadCounts(String total) {
            this.total = total;
        }

        /**
         * Its own baseMessageInfos and unreadCounts fields are plain Strings. They are separate
         * from DataBean's accessors with the same names, so setting one does not touch the other.
         */
        public static  class MsgInfo{

            private String createDate;
            private String createTime;
            private String id;
            private String messageContent;
            private String messageTitle;
            private String messageType;
            /**
             * Held as a String, so checks on read state compare text rather than a boolean.
             */
            private String readStatus;
            private String remark;
            private String updateDate;
            private String updateTime;
            private String baseMessageInfos;
            private String unreadCounts;
            /**
             * Stored beside messageContent; nothing here derives one from the other.
             */
            private String messageContentShow;
            private String msgIcon;


            public void setBaseMessageInfos(String baseMessageInfos) {
                this.baseMessageInfos = baseMessageInfos;
            }

            public void setUnreadCounts(String unreadCounts) {
                this.unreadCounts = unreadCounts;
            }

            public String getUnreadCounts() {
                return unreadCounts;
            }

            public String getBaseMessageInfos() {
                return baseMessageInfos;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public void setMessageTitle(String messageTitle) {
                this.messageTitle = messageTitle;
            }

            public String getMessageType() {
                return messageType;
            }

            public void setMessageType(String messageType) {
                this.messageType = messageType;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getMessageContentShow() {
                return messageContentShow;
            }

            public void setMessageContentShow(String messageContentShow) {
                this.messageContentShow = messageContentShow;
            }

            public String getMsgIcon() {
                return msgIcon;
            }

            public void setMsgIcon(String msgIcon) {
                this.msgIcon = msgIcon;
            }
        }

    }
}
