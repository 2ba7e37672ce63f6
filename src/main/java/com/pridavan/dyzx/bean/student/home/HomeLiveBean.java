/*
 * Wraps a list of live stream entries, one DataBean each, carrying ids, names, cover images,
 * stream times, counts, status values and a list of head portrait strings. Some getters replace
 * null or empty text with "" or "0", and getTeacherName shortens long names; the others return
 * stored values as they are. streamType, streamStatus and indexNo are ints, so they read 0 when
 * never set rather than null.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * 首页-直播列表数据
 */

public class HomeLiveBean extends BaseBean {
    /**
     * Null until setData is called; getData returns this same list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String chapterId;
        private String streamName;
        private String listCoverImg;
        private String detailCoverImg;
        private String streamWay;
        /**
         * Both the raw streamTime and a separate formatStreamTime are stored; neither getter
         * derives one from the other.
         */
        private String streamTime;
        private String formatStreamTime;
        /**
         * An int rather than text, so it has no empty case and reads 0 until set.
         */
        private int streamType;
        /**
         * watchNum has no fallback and can return null, while subscribeNum below falls back to
         * "0".
         */
        private String watchNum;
        private String subscribeNum;
        private String personalPortrait;
        private int indexNo;
        private String subscribeStatus;
        private String mantisUrl;
        private int streamStatus;
        private String teacherName;
        private String id;
        private List<String> headPortraits;

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getStreamName() {
            if (TextUtils.isEmpty(streamName)){
                return "";
            }
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public String getDetailCoverImg() {
            return detailCoverImg;
        }

        public void setDetailCoverImg(String detailCoverImg) {
            this.detailCoverImg = detailCoverImg;
        }

        public String getStreamWay() {
            // A missing stream way reads as "0" rather than null.
            if (TextUtils.isEmpty(streamWay)){
                return "0";
            }
            return streamWay;
        }

        public void setStreamWay(String streamWay) {
            this.streamWay = streamWay;
        }

        public String getStreamTime() {
            return streamTime;
        }

        public void setStreamTime(String streamTime) {
            this.streamTime = streamTime;
        }

        public String getFormatStreamTime() {
            return formatStreamTime;
        }

        public void setFormatStreamTime(String formatStreamTime) {
            this.formatStreamTime = formatStreamTime;
        }

        public int getStreamType() {
            return streamType;
        }

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }

        public String getWatchNum() {
            return watchNum;
        }

        public void setWatchNum(String watchNum) {
            this.watchNum = watchNum;
        }

        public String getSubscribeNum() {
            if (TextUtils.isEmpty(subscribeNum)){
                return "0";
            }
            return subscribeNum;
        }

        public void setSubscribeNum(String subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        public String getPersonalPortrait() {
            if (TextUtils.isEmpty(personalPortrait)){
                return "";
            }
            return personalPortrait;
        }

        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        public int getIndexNo() {
            return indexNo;
        }

        public void setIndexNo(int indexNo) {
            this.indexNo = indexNo;
        }

        public String getSubscribeStatus() {
            // Null or "" reads as "0", so the status is never null; any other value is returned
            // unchanged.
            if (TextUtils.isEmpty(subscribeStatus)){
                return "0";
            }
            return subscribeStatus;
        }

        public void setSubscribeStatus(String subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public String getMantisUrl() {
            return mantisUrl;
        }

        public void setMantisUrl(String mantisUrl) {
            this.mantisUrl = mantisUrl;
        }

        public int getStreamStatus() {
            return streamStatus;
        }

        public void setStreamStatus(int streamStatus) {
            this.streamStatus = streamStatus;
        }

        public String getTeacherName() {
            // Non-empty names longer than 4 chars are cut to their first 4 and given a trailing
            // ellipsis, so "ABCDEFG" becomes "ABCD…" and "ABCD" stays as is; null and "" skip the
            // check and are returned unchanged, so this getter can return null.
            if (!TextUtils.isEmpty(teacherName)){
                if (teacherName.length() > 4){
                    // substring(0,4) counts UTF-16 chars, so the returned text is 5 chars long: 4
                    // from the name plus the single ellipsis character.
                    return teacherName.substring(0,4)+"…";
                }
            }
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getId() {
            // Empty-string fallback, so the id is never null.
            if (TextUtils.isEmpty(id)){
                return "";
            }
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getHeadPortraits() {
            // Returns the stored list itself or null; no copy and no empty-list fallback.
            return headPortraits;
        }

        public void setHeadPortraits(List<String> headPortraits) {
            this.headPortraits = headPortraits;
        }
    }
}
