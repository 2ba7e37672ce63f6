/*
 * Carries a share payload with separate route content and route parameter strings for Android and
 * iOS, plus two nested Serializable holders for the parameter fields each platform uses. The outer
 * class keeps both parameter values as raw strings, and nothing here turns them into
 * RouteParameterIosBean or RouteParameterAndroidBean, so that conversion happens elsewhere. The
 * two nested classes model overlapping data with different types, such as liveType as int versus
 * String and the share-button flag as boolean versus String. A few getters return an empty string
 * in place of null or empty, while every other getter passes the stored value through, which may
 * be null.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping members changes that id, and bytes written before the change then
 * fail to deserialize.
 */
public class ShareMsgBean implements Serializable {
    private String routeContentAndroid;
    private String routeContentIos;
    private String routeParameterAndroid;

    public String getRouteContentAndroid() {
        return routeContentAndroid;
    }

    public String getRouteContentIos() {
        return routeContentIos;
    }

    public String getRouteParameterAndroid() {
        return routeParameterAndroid;
    }

    public String getRouteParameterIos() {
        return routeParameterIos;
    }

    public void setRouteContentAndroid(String routeContentAndroid) {
        this.routeContentAndroid = routeContentAndroid;
    }

    public void setRouteContentIos(String routeContentIos) {
        this.routeContentIos = routeContentIos;
    }

    public void setRouteParameterAndroid(String routeParameterAndroid) {
        this.routeParameterAndroid = routeParameterAndroid;
    }

    public void setRouteParameterIos(String routeParameterIos) {
        this.routeParameterIos = routeParameterIos;
    }

    /**
     * Declared after its accessors, which Java allows; its position has no effect on the getter
     * and setter above or on serialization, which matches fields by name.
     */
    private String routeParameterIos;

    /**
     * Holds the iOS-side route parameters. The primitive fields type, liveType, isRead and
     * isShowShareBtn default to 0 or false when never set, so a missing value cannot be told apart
     * from an explicit zero or false; all other fields default to null.
     */
    public static class RouteParameterIosBean implements Serializable{

        private String id;
        private int type;
        private boolean isRead;
        private boolean isShowShareBtn;
        private String defaultSelectedRighType;
        private String rightsType;
        private String charityId;
        private String signUserType;
        /**
         * totalNumber and signNumber are strings, so comparing or adding counts needs parsing
         * first, and Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String totalNumber;
        private String signNumber;
        private String homepageType;
        private int liveType;
        private String activityStatus;
        private String courseId;
        private String courseScheduleId;
        private String teacherId;
        private String loadUrl;
        private String chapterId;
        private String questionId;
        private String circleId;
        private String courseDetailType;

        private String streamId;
        private String courseType;
        private String scheduleId;

        private String studentId ;
        private String goodsId ;
        private String bookClubId ;
        private String bookClubActivityId ;

        public String getSignNumber() {
            return signNumber;
        }

        public String getHomepageType() {
            return homepageType;
        }

        public String getLoadUrl() {
            return loadUrl;
        }

        public int getLiveType() {
            return liveType;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public String getId() {
            return id;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getBookClubId() {
            return bookClubId;
        }

        public String getBookClubActivityId() {
            return bookClubActivityId;
        }

        public void setBookClubActivityId(String bookClubActivityId) {
            this.bookClubActivityId = bookClubActivityId;
        }

        public void setBookClubId(String bookClubId) {
            this.bookClubId = bookClubId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getType() {
            return type;
        }

        public boolean isShowShareBtn() {
            return isShowShareBtn;
        }

        public void setShowShareBtn(boolean showShareBtn) {
            isShowShareBtn = showShareBtn;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean isRead) {
            this.isRead = isRead;
        }

        /**
         * Normalises null and empty to "", so callers can compare or concatenate without a null
         * check. For example, null and "" both return "", while "1" is returned unchanged. The
         * setter stores whatever it is given, including null.
         */
        public String getDefaultSelectedRighType() {
            if(TextUtils.isEmpty(defaultSelectedRighType)) return "";
            return defaultSelectedRighType;
        }

        /**
         * Same null-to-empty rule as getDefaultSelectedRighType: an unset rightsType reads back as
         * "" rather than null.
         */
        public String getRightsType() {
            if(TextUtils.isEmpty(rightsType)) return "";
            return rightsType;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getSignUserType() {
            return signUserType;
        }

        public String getTotalNumber() {
            return totalNumber;
        }

        /**
         * Also normalised, so a streamId left null reads as "". Unlike this getter, getScheduleId
         * and getCourseScheduleId pass null straight through.
         */
        public String getStreamId() {
            if(TextUtils.isEmpty(streamId)) return "";
            return streamId;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getCharityId() {
            return charityId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getCircleId() {
            return circleId;
        }

        public String getCourseDetailType() {
            return courseDetailType;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setCharityId(String charityId) {
            this.charityId = charityId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public void setCourseDetailType(String courseDetailType) {
            this.courseDetailType = courseDetailType;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setDefaultSelectedRighType(String defaultSelectedRighType) {
            this.defaultSelectedRighType = defaultSelectedRighType;
        }

        public void setHomepageType(String homepageType) {
            this.homepageType = homepageType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setLoadUrl(String loadUrl) {
            this.loadUrl = loadUrl;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setSignNumber(String signNumber) {
            this.signNumber = signNumber;
        }

        public void setSignUserType(String signUserType) {
            this.signUserType = signUserType;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTotalNumber(String totalNumber) {
            this.totalNumber = totalNumber;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Holds the Android-side route parameters. Every field is a String, including liveType and
     * isShowShareBtn, which the iOS holder stores as int and boolean, so values copied between the
     * two need conversion. Only getDefType substitutes "" for null or empty; the rest may return
     * null.
     */
    public static class RouteParameterAndroidBean implements Serializable{
        private String bookClubActivityId;
        private String courseScheduleId;
        private String defType;
        private String id;
        private String isShowShareBtn;
        private String url;
        private String title;

        private String scheduleId;
        private String mSCExpert;
        private String  goodsId;
        private String liveType;
        private String courseType;
        private String courseId;
        private String expertId;

        private String sourceAc;

        private String charityId;


        public String getSourceAc() {
            return sourceAc;
        }

        public void setSourceAc(String sourceAc) {
            this.sourceAc = sourceAc;
        }

        public String getLiveType() {
            return liveType;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getmSCExpert() {
            return mSCExpert;
        }

        public void setmSCExpert(String mSCExpert) {
            this.mSCExpert = mSCExpert;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }


        public String getCharityId() {
            return charityId;
        }

        public void setCharityId(String charityId) {
            this.charityId = charityId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getExpertId() {
            return expertId;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBookClubActivityId() {
            return bookClubActivityId;
        }

        public void setBookClubActivityId(String bookClubActivityId) {
            this.bookClubActivityId = bookClubActivityId;
        }

        /**
         * Returns "" when defType is null or empty. For example, an unset field reads as "" and
         * "2" reads as "2", while setDefType itself keeps a null as given.
         */
        public String getDefType() {
            if(TextUtils.isEmpty(defType)) return "";
            return defType;
        }

        public void setDefType(String defType) {
            this.defType = defType;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the flag as the raw string it was given, possibly null; interpreting it as true
         * or false is left to the caller.
         */
        public String getIsShowShareBtn() {
            return isShowShareBtn;
        }

        public void setIsShowShareBtn(String isShowShareBtn) {
            this.isShowShareBtn = isShowShareBtn;
        }
    }
}
