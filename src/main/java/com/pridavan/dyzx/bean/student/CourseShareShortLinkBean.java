/*
 * Holds a short-link response: an int code, a msg string and a nested DataBean of course, schedule
 * and link identifiers. Unlike the other student beans it extends nothing and is not Serializable,
 * so it declares code and msg itself.
 */
package com.pridavan.dyzx.bean.student;

public class CourseShareShortLinkBean {

    /**
     * Because it is a primitive int, code reads 0 when it was never set, and that can't be told
     * apart from a real code of 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {return code;}

    public DataBean getData() {return data;}

    public String getMsg() {return msg;}

    public void setCode(int code) {this.code = code;}

    public void setData(DataBean data) {this.data = data;}

    public void setMsg(String msg) {this.msg = msg;}

    /**
     * Seven plain String fields, each returned as stored, so any of them may be null.
     */
    public static class DataBean {
        private String courseId;
        private String originalUrl;
        private String scheduleId;
        private String shareLink;
        private String shortCode;
        private String shortId;
        private String shortLink;

        public String getCourseId() {return courseId;}

        public String getOriginalUrl() {return originalUrl;}

        public String getScheduleId() {return scheduleId;}

        public String getShareLink() {return shareLink;}

        public String getShortCode() {return shortCode;}

        public String getShortId() {return shortId;}

        public String getShortLink() {return shortLink;}

        public void setCourseId(String courseId) {this.courseId = courseId;}

        public void setOriginalUrl(String originalUrl) {this.originalUrl = originalUrl;}

        public void setScheduleId(String scheduleId) {this.scheduleId = scheduleId;}

        public void setShareLink(String shareLink) {this.shareLink = shareLink;}

        public void setShortCode(String shortCode) {this.shortCode = shortCode;}

        public void setShortId(String shortId) {this.shortId = shortId;}

        public void setShortLink(String shortLink) {this.shortLink = shortLink;}
    }
}
