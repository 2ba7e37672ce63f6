/*
 * Carries the data for one live stream's share view. The outer bean wraps a single DataBean of
 * thirteen String fields covering ids, cover images, names, streamPlanShareLink, a status and two
 * display counts. Values enter through the setters and come back unchanged from the getters, with
 * no defaults, so any field never set reads as null.
 */
package com.pridavan.dyzx.bean.student.live;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * The class declares Serializable itself. getData returns null until setData is called.
 */
public class LiveShareDataBean extends BaseBean implements Serializable {

    /**
     * data : {"chapterId":"章节ID","detailCoverImg":"直播封面图片","mixStreamId":"推流地址","personalPortrait":"主播头像","planId":"直播计划ID","posterVerticalImg":"直播封面图片","streamBriefIntroduction":"直播简介","streamName":"直播名称","streamPlanShareLink":"直播链接","streamStatus":"订阅状态（1：未开启2,已开启未结束，3，已结束）","subscribeNum":"600人订阅","teacherName":"老师名字","watchNum":"1.2万观看"}
     * msg : 获取成功！
     * code : 200
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat holder with no logic: every getter returns its field exactly as last set, including
     * null or empty strings.
     */
    public static class DataBean {
        /**
         * chapterId : 章节ID
         * detailCoverImg : 直播封面图片
         * mixStreamId : 推流地址
         * personalPortrait : 主播头像
         * planId : 直播计划ID
         * posterVerticalImg : 直播封面图片
         * streamBriefIntroduction : 直播简介
         * streamName : 直播名称
         * streamPlanShareLink : 直播链接
         * streamStatus : 订阅状态（1：未开启2,已开启未结束，3，已结束）
         * subscribeNum : 600人订阅
         * teacherName : 老师名字
         * watchNum : 1.2万观看
         */

        private String chapterId;
        private String detailCoverImg;
        private String mixStreamId;
        private String personalPortrait;
        private String planId;
        private String posterVerticalImg;
        private String streamBriefIntroduction;
        private String streamName;
        private String streamPlanShareLink;
        /**
         * streamStatus is a String here, while LivePlanBean.DataBean.RowsBean stores it as an int.
         * Moving a status between the two beans needs a conversion, and an unset value is null
         * here but 0 there.
         */
        private String streamStatus;
        /**
         * subscribeNum and watchNum return null when unset. The same-named getters in
         * LivePlanBean.DataBean.RowsBean return "0" instead, so display code shared between the
         * two must handle both.
         */
        private String subscribeNum;
        private String teacherName;
        private String watchNum;

        public String getChapterId() {
            return chapterId;
        }

        public String getDetailCoverImg() {
            return detailCoverImg;
        }

        public String getMixStreamId() {
            return mixStreamId;
        }

        public String getPersonalPortrait() {
            return personalPortrait;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPosterVerticalImg() {
            return posterVerticalImg;
        }

        public String getStreamBriefIntroduction() {
            return streamBriefIntroduction;
        }

        public String getStreamName() {
            return streamName;
        }

        public String getStreamPlanShareLink() {
            return streamPlanShareLink;
        }

        public String getStreamStatus() {
            return streamStatus;
        }

        public String getSubscribeNum() {
            return subscribeNum;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getWatchNum() {
            return watchNum;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setDetailCoverImg(String detailCoverImg) {
            this.detailCoverImg = detailCoverImg;
        }

        public void setMixStreamId(String mixStreamId) {
            this.mixStreamId = mixStreamId;
        }

        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setPosterVerticalImg(String posterVerticalImg) {
            this.posterVerticalImg = posterVerticalImg;
        }

        public void setStreamBriefIntroduction(String streamBriefIntroduction) {
            this.streamBriefIntroduction = streamBriefIntroduction;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public void setStreamPlanShareLink(String streamPlanShareLink) {
            this.streamPlanShareLink = streamPlanShareLink;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public void setSubscribeNum(String subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setWatchNum(String watchNum) {
            this.watchNum = watchNum;
        }
    }
}
