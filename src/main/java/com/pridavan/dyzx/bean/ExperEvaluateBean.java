/*
 * Holds an evaluation reply for an expert consultation: a numeric code, a message and a DataBean
 * with the comment text, rating fields, evaluation time and a consultation total, all kept as
 * Strings. Only getConsultTotal supplies a fallback; every other getter, getMsg included, returns
 * the stored value, null included.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

public class ExperEvaluateBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * No empty check here, so this returns null when no message was set.
     */
    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The rating fields replyQuality, replySpeed, serviceAttitude and serviceFeels are Strings, so
     * any numeric use of them needs parsing by the caller.
     */
    public static class DataBean {

        private String commentContent;
        private String consultTotal;
        private String evaluateTime;
        private String expertConsultId;
        private String id;
        private String replyQuality;
        private String replySpeed;
        private String serviceAttitude;
        private String serviceFeels;

        public String getCommentContent() {
            return commentContent;
        }

        /**
         * Falls back to "0" rather than "" so the value still reads as a count: null or "" gives
         * "0", while "12" is returned as is. Any non-empty text, numeric or not, passes through
         * unchanged.
         */
        public String getConsultTotal() {
            if (TextUtils.isEmpty(consultTotal)) {
                return "0";
            }
            return consultTotal;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public String getExpertConsultId() {
            return expertConsultId;
        }

        public String getId() {
            return id;
        }

        public String getReplyQuality() {
            return replyQuality;
        }

        public String getReplySpeed() {
            return replySpeed;
        }

        public String getServiceAttitude() {
            return serviceAttitude;
        }

        public String getServiceFeels() {
            return serviceFeels;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setConsultTotal(String consultTotal) {
            this.consultTotal = consultTotal;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public void setExpertConsultId(String expertConsultId) {
            this.expertConsultId = expertConsultId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReplyQuality(String replyQuality) {
            this.replyQuality = replyQuality;
        }

        public void setReplySpeed(String replySpeed) {
            this.replySpeed = replySpeed;
        }

        public void setServiceAttitude(String serviceAttitude) {
            this.serviceAttitude = serviceAttitude;
        }

        public void setServiceFeels(String serviceFeels) {
            this.serviceFeels = serviceFeels;
        }
    }
}
