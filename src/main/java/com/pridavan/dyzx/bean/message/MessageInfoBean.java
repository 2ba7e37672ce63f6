/*
 * Holds the details of a single message. The outer class adds one DataBean under data to whatever
 * BaseBean carries. DataBean keeps the message's id, title, time and content, plus separate route
 * content, parameter and port values for iOS and for Android. Apart from getRouteContentAndroid,
 * which turns null or empty into an empty string, every accessor stores or returns its field
 * unchanged.
 */
package com.pridavan.dyzx.bean.message;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

public class MessageInfoBean extends BaseBean {
    /**
     * Stays null until setData is called, so getData can return null and callers reading message
     * fields need to check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every one of the ten values, the time included, is kept as a String; nothing here parses or
     * validates it.
     */
    public static class DataBean {
        private String messageId;
        private String messageTitle;
        private String messageTime;
        private String messageContent;
        /**
         * The iOS and Android route values are independent sets; setting one platform's values
         * leaves the other's untouched.
         */
        private String routeContentIos;
        private String routeParameterIos;
        private String routeContentAndroid;
        private String routeParameterAndroid;
        private String routePortIos;
        private String routePortAndroid;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getRouteContentIos() {
            return routeContentIos;
        }

        public void setRouteContentIos(String routeContentIos) {
            this.routeContentIos = routeContentIos;
        }

        public String getRouteParameterIos() {
            return routeParameterIos;
        }

        public void setRouteParameterIos(String routeParameterIos) {
            this.routeParameterIos = routeParameterIos;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string. So null and "" both
         * come back as "", while "abc" comes back as "abc". Callers can use the result without a
         * null check, unlike the other getters, which return null when their field was never set.
         */
        public String getRouteContentAndroid() {
            return TextUtils.isEmpty(routeContentAndroid) ? "" : routeContentAndroid;
        }

        public void setRouteContentAndroid(String routeContentAndroid) {
            this.routeContentAndroid = routeContentAndroid;
        }

        public String getRouteParameterAndroid() {
            return routeParameterAndroid;
        }

        public void setRouteParameterAndroid(String routeParameterAndroid) {
            this.routeParameterAndroid = routeParameterAndroid;
        }

        public String getRoutePortIos() {
            return routePortIos;
        }

        public void setRoutePortIos(String routePortIos) {
            this.routePortIos = routePortIos;
        }

        public String getRoutePortAndroid() {
            return routePortAndroid;
        }

        public void setRoutePortAndroid(String routePortAndroid) {
            this.routePortAndroid = routePortAndroid;
        }
    }
}
