/*
 * Holds the detail response for one live session. The outer bean wraps a single DataBean that
 * stores course, chapter, price, stream and subscription details as strings. Only three getters
 * change what they return: getAnywayFlag and getStreamWay turn null or empty into "0", and
 * getPersonalPortrait turns it into an empty string. isOrderDiscount is the only field with an
 * initial value.
 */
package com.pridavan.dyzx.bean.student.live;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class LiveInfoBean extends BaseBean implements Serializable {

    /**
     * Null until set, so callers must check it before reading the nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so instances can be built and filled without an outer LiveInfoBean.
     */
    public static class DataBean {
        private String allMuted;
        private String anywayFlag;
        private String buyStatus;
        private String chapterId;
        private String chapterIndex;
        private String chapterName;
        /**
         * Prices and the discount rate are held as text; this class does no arithmetic or
         * formatting on them.
         */
        private String courseApplePrice;
        private String courseId;
        private String courseName;
        private String courseOutline;
        private String coursePrice;
        private String courseScheduleId;
        /**
         * Times such as this one, streamDateTime and streamTime stay as unparsed strings, and
         * comparing them is left to callers.
         */
        private String currentTime;
        private String detailCoverImg;
        private String discountRate;
        private String id;
        private String imGroupId;
        private String isFree;
        private String isHavePlaybackVideoUrl;
        /**
         * Starts as "0", so a DataBean whose field is never assigned reads "0". Calling
         * setIsOrderDiscount(null) overwrites this with null, because this getter, unlike
         * getAnywayFlag, does no substitution on read.
         */
        private String isOrderDiscount = "0";
        private String isPlay;
        private String isSetUserLabelGroup;
        private String mantisUrl;
        private String mixStreamId;
        private String muted;
        private String personalPortrait;
        private String playbackVideoUrl;
        private String posterVerticalImg;
        private String scheduleShowStatus;
        private String shelvesStatus;
        private String streamDateTime;
        private String streamName;
        private String streamPlanShareLink;
        private String streamRoomId;
        private String streamStatus;
        private String streamTime;
        private String streamType;
        private String streamWay;
        private String subscribeNum;
        private String subscribeStatus;
        private String teacherName;
        private String watchNum;
        /**
         * Unlike the other fields, this name begins with a capital letter, and any
         * reflection-based mapping sees the field under exactly this spelling.
         */
        private String ZegoToken;

        public String getAllMuted() {
            return allMuted;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either one becomes "0", while any
         * other value, even a single space, is returned unchanged. For example, null gives "0", ""
         * gives "0" and "1" gives "1".
         */
        public String getAnywayFlag() {
            return TextUtils.isEmpty(anywayFlag) ? "0" : anywayFlag;
        }

        /**
         * Returned raw, so it can be null, unlike the few getters that substitute a default.
         */
        public String getBuyStatus() {
            return buyStatus;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterIndex() {
            return chapterIndex;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getCourseApplePrice() {
            return courseApplePrice;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseOutline() {
            return courseOutline;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public String getDetailCoverImg() {
            return detailCoverImg;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public String getId() {
            return id;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public String getIsFree() {
            return isFree;
        }

        /**
         * Stored separately from playbackVideoUrl and not derived from whether that URL is set, so
         * the flag and the URL can disagree.
         */
        public String getIsHavePlaybackVideoUrl() {
            return isHavePlaybackVideoUrl;
        }

        /**
         * Returns the stored value as it is; only the field initializer supplies the "0" default.
         */
        public String getIsOrderDiscount() {
            return isOrderDiscount;
        }

        public String getIsPlay() {
            return isPlay;
        }

        public String getIsSetUserLabelGroup() {
            return isSetUserLabelGroup;
        }

        public String getMantisUrl() {
            return mantisUrl;
        }

        public String getMixStreamId() {
            return mixStreamId;
        }

        /**
         * Kept separately from allMuted; the class stores both without relating them.
         */
        public String getMuted() {
            return muted;
        }

        /**
         * Null and empty both give "", so callers never receive null from this getter, and a
         * non-empty value comes back unchanged.
         */
        public String getPersonalPortrait() {
            return TextUtils.isEmpty(personalPortrait) ? "" : personalPortrait;
        }

        public String getPlaybackVideoUrl() {
            return playbackVideoUrl;
        }

        public String getPosterVerticalImg() {
            return posterVerticalImg;
        }

        public String getScheduleShowStatus() {
            return scheduleShowStatus;
        }

        public String getShelvesStatus() {
            return shelvesStatus;
        }

        public String getStreamDateTime() {
            return streamDateTime;
        }

        public String getStreamName() {
            return streamName;
        }

        public String getStreamPlanShareLink() {
            return streamPlanShareLink;
        }

        public String getStreamRoomId() {
            return streamRoomId;
        }

        public String getStreamStatus() {
            return streamStatus;
        }

        public String getStreamTime() {
            return streamTime;
        }

        public String getStreamType() {
            return streamType;
        }

        /**
         * Follows the same rule as getAnywayFlag, so null or "" becomes "0".
         */
        public String getStreamWay() {
            return TextUtils.isEmpty(streamWay) ? "0" : streamWay;
        }

        public String getSubscribeNum() {
            return subscribeNum;
        }

        public String getSubscribeStatus() {
            return subscribeStatus;
        }

        public String getTeacherName() {
            return teacherName;
        }

        /**
         * Counts such as subscribeNum and watchNum are text, so parsing them and handling null
         * fall to callers.
         */
        public String getWatchNum() {
            return watchNum;
        }

        public String getZegoToken() {
            return ZegoToken;
        }

        /**
         * The setters store what they receive without checks. The getters that substitute defaults
         * do so at read time, so the field itself keeps any null it was given.
         */
        public void setAllMuted(String allMuted) {
            this.allMuted = allMuted;
        }

        /**
         * Even if null or "" is stored here, getAnywayFlag still returns "0".
         */
        public void setAnywayFlag(String anywayFlag) {
            this.anywayFlag = anywayFlag;
        }

        public void setBuyStatus(String buyStatus) {
            this.buyStatus = buyStatus;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterIndex(String chapterIndex) {
            this.chapterIndex = chapterIndex;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setCourseApplePrice(String courseApplePrice) {
            this.courseApplePrice = courseApplePrice;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseOutline(String courseOutline) {
            this.courseOutline = courseOutline;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setDetailCoverImg(String detailCoverImg) {
            this.detailCoverImg = detailCoverImg;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public void setIsHavePlaybackVideoUrl(String isHavePlaybackVideoUrl) {
            this.isHavePlaybackVideoUrl = isHavePlaybackVideoUrl;
        }

        /**
         * Passing null replaces the "0" initial value, and from then on getIsOrderDiscount returns
         * null.
         */
        public void setIsOrderDiscount(String isOrderDiscount) {
            this.isOrderDiscount = isOrderDiscount;
        }

        public void setIsPlay(String isPlay) {
            this.isPlay = isPlay;
        }

        public void setIsSetUserLabelGroup(String isSetUserLabelGroup) {
            this.isSetUserLabelGroup = isSetUserLabelGroup;
        }

        public void setMantisUrl(String mantisUrl) {
            this.mantisUrl = mantisUrl;
        }

        public void setMixStreamId(String mixStreamId) {
            this.mixStreamId = mixStreamId;
        }

        public void setMuted(String muted) {
            this.muted = muted;
        }

        /**
         * A null stored here reads back as "" through getPersonalPortrait.
         */
        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        public void setPlaybackVideoUrl(String playbackVideoUrl) {
            this.playbackVideoUrl = playbackVideoUrl;
        }

        public void setPosterVerticalImg(String posterVerticalImg) {
            this.posterVerticalImg = posterVerticalImg;
        }

        public void setScheduleShowStatus(String scheduleShowStatus) {
            this.scheduleShowStatus = scheduleShowStatus;
        }

        public void setShelvesStatus(String shelvesStatus) {
            this.shelvesStatus = shelvesStatus;
        }

        public void setStreamDateTime(String streamDateTime) {
            this.streamDateTime = streamDateTime;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public void setStreamPlanShareLink(String streamPlanShareLink) {
            this.streamPlanShareLink = streamPlanShareLink;
        }

        public void setStreamRoomId(String streamRoomId) {
            this.streamRoomId = streamRoomId;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public void setStreamTime(String streamTime) {
            this.streamTime = streamTime;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        /**
         * Stored raw; the "0" substitution happens only in getStreamWay.
         */
        public void setStreamWay(String streamWay) {
            this.streamWay = streamWay;
        }

        public void setSubscribeNum(String subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        public void setSubscribeStatus(String subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setWatchNum(String watchNum) {
            this.watchNum = watchNum;
        }

        /**
         * The parameter shares the field's capitalised name, so this.ZegoToken is needed to tell
         * the two apart.
         */
        public void setZegoToken(String ZegoToken) {
            this.ZegoToken = ZegoToken;
        }
    }
}
