/*
 * Holds a list of live-stream plan rows. The outer bean wraps one DataBean, which holds a list of
 * RowsBean entries and a separate total count. Each RowsBean is a flat record of per-stream String
 * fields plus two int status codes. Nothing here fetches or parses anything: values arrive through
 * the setters and leave through the getters. Seven getters swap in "" or "0" when their String
 * field is null or empty, while the remaining getters return whatever was last set, null included.
 */
package com.pridavan.dyzx.bean.student.live;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The only state is the data reference. It stays null until setData is called, so calling
 * getData().getRows() on a fresh instance throws NullPointerException.
 */
public class LivePlanBean extends BaseBean {

    /**
     * data : {"rows":[{"buyStatus":"已购","currentTime":"当前时间","detailCoverImg":"直播封面图片","headPortraits":["预约用户头像列表","预约用户头像列表","预约用户头像列表"],"id":"直播ID","listCoverImg":"直播封面图片","mantisUrl":"直播链接","personalPortrait":"直播人头像图","posterVerticalImg":"直播图片","showVip":"开播时间","streamDateTime":"开播时间","streamId":"直播ID","streamName":"小课程1","streamStatus":"订阅状态（1：未开启2,已开启未结束，3，已结束）","streamTime":"直播时间","streamType":"直播名称","streamWay":"直播方式","subscribeNum":"600人订阅","subscribeStatus":"预约状态","teacherHeadPortrait":"老师头像","timeLength":"time","watchNum":"1.2万观看"}],"total":58}
     * msg : 查询成功！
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
     * Pairs the row list with total. total is a separate int that defaults to 0, and nothing here
     * ties it to rows.size(), so the two can differ.
     */
    public static class DataBean {


        /**
         * rows : [{"buyStatus":"已购","currentTime":"当前时间","detailCoverImg":"直播封面图片","headPortraits":["预约用户头像列表","预约用户头像列表","预约用户头像列表"],"id":"直播ID","listCoverImg":"直播封面图片","mantisUrl":"直播链接","personalPortrait":"直播人头像图","posterVerticalImg":"直播图片","showVip":"开播时间","streamDateTime":"开播时间","streamId":"直播ID","streamName":"小课程1","streamStatus":"订阅状态（1：未开启2,已开启未结束，3，已结束）","streamTime":"直播时间","streamType":"直播名称","streamWay":"直播方式","subscribeNum":"600人订阅","subscribeStatus":"预约状态","teacherHeadPortrait":"老师头像","timeLength":"time","watchNum":"1.2万观看"}]
         * total : 58
         */

        private List<RowsBean> rows;
        private int total;

        /**
         * Returns the stored list itself, or null when setRows was never called. No empty-list
         * fallback is created here, so callers iterating the result must check for null first.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One live-stream entry. It declares Serializable itself, so an instance can go through
         * Java serialization provided the List held in headPortraits is serializable as well.
         */
        public static class RowsBean implements Serializable {
            /**
             * buyStatus : 已购
             * currentTime : 当前时间
             * detailCoverImg : 直播封面图片
             * headPortraits : ["预约用户头像列表","预约用户头像列表","预约用户头像列表"]
             * id : 直播ID
             * listCoverImg : 直播封面图片
             * mantisUrl : 直播链接
             * personalPortrait : 直播人头像图
             * posterVerticalImg : 直播图片
             * showVip : 开播时间
             * streamDateTime : 开播时间
             * streamId : 直播ID
             * streamName : 小课程1
             * streamStatus : 订阅状态（1：未开启2,已开启未结束，3，已结束）
             * streamTime : 直播时间
             * streamType : 直播名称
             * streamWay : 直播方式
             * subscribeNum : 600人订阅
             * subscribeStatus : 预约状态
             * teacherHeadPortrait : 老师头像
             * timeLength : time
             * watchNum : 1.2万观看
             */

            private String buyStatus;
            private String currentTime;
            private String detailCoverImg;
            private String id;
            private String listCoverImg;
            private String mantisUrl;
            private String personalPortrait;
            private String posterVerticalImg;
            private String showVip;
            private String streamDateTime;
            private String streamId;
            private String streamName;
            /**
             * streamStatus and subscribeStatus are ints, so a row whose setter was never called
             * reads 0. That is not among the codes the sample comment lists for streamStatus, so
             * code switching on these values sees 0 for missing data.
             */
            private int streamStatus;
            private String streamTime;
            private String streamType;
            private String streamWay;
            private String subscribeNum;
            private int subscribeStatus;
            private String teacherHeadPortrait;
            private String timeLength;
            private String watchNum;
            private List<String> headPortraits;
            /**
             * teacherName and indexNo are not in the sample above. indexNo defaults to 0 and
             * teacherName to null when never set, and neither getter substitutes a value.
             */
            private String teacherName;
            private int indexNo;


            public int getIndexNo() {
                return indexNo;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getBuyStatus() {
                return buyStatus;
            }

            public String getCurrentTime() {
                return currentTime;
            }

            public String getDetailCoverImg() {
                return detailCoverImg;
            }

            public String getId() {
                return id;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getMantisUrl() {
                return mantisUrl;
            }

            public String getPersonalPortrait() {
                return personalPortrait;
            }

            public String getPosterVerticalImg() {
                return posterVerticalImg;
            }

            public String getShowVip() {
                return showVip;
            }

            public String getStreamDateTime() {
                return streamDateTime;
            }

            /**
             * Returns "" rather than null when streamId is null or has length 0, so callers can
             * compare or concatenate it without a null check. A whitespace-only id such as " " is
             * returned unchanged, because TextUtils.isEmpty does not trim.
             */
            public String getStreamId() {
                if (TextUtils.isEmpty(streamId)) {
                    return "";
                }
                return streamId;
            }

            /**
             * Uses the same fallback as getStreamId: null or "" becomes "", and any other value,
             * blanks included, passes through untouched.
             */
            public String getStreamName() {
                if (TextUtils.isEmpty(streamName)) {
                    return "";
                }
                return streamName;
            }

            public int getStreamStatus() {
                return streamStatus;
            }

            /**
             * Also maps null or empty to "", so this getter cannot return null, while
             * getStreamDateTime and getCurrentTime have no fallback and can.
             */
            public String getStreamTime() {
                if (TextUtils.isEmpty(streamTime)) {
                    return "";
                }
                return streamTime;
            }

            public String getStreamType() {
                return streamType;
            }

            // 直播方式，默认 0
            public String getStreamWay() {
                // Example: after setStreamWay(null) or setStreamWay("") this returns "0", and
                // after setStreamWay("1") it returns "1". The fallback is the String "0", not a
                // number, so comparisons must use equals.
                if (TextUtils.isEmpty(streamWay)) {
                    return "0";
                }
                return streamWay;
            }

            /**
             * Unlike the id, name and time getters above, the count-style getters (subscribeNum,
             * timeLength, watchNum) fall back to "0" instead of "", so a missing count reads as
             * "0".
             */
            public String getSubscribeNum() {
                if (TextUtils.isEmpty(subscribeNum)) {
                    return "0";
                }
                return subscribeNum;
            }

            public int getSubscribeStatus() {
                return subscribeStatus;
            }

            public String getTeacherHeadPortrait() {
                return teacherHeadPortrait;
            }

            /**
             * Returns "0" for null or empty. Otherwise the text is passed through without parsing,
             * so a non-numeric length string is returned as it was set.
             */
            public String getTimeLength() {
                if (TextUtils.isEmpty(timeLength)) {
                    return "0";
                }
                return timeLength;
            }

            /**
             * Same "0" fallback. Getters without one, such as getTeacherHeadPortrait or
             * getMantisUrl, still return null when unset.
             */
            public String getWatchNum() {
                if (TextUtils.isEmpty(watchNum)) {
                    return "0";
                }
                return watchNum;
            }

            /**
             * Returns the same list reference that was set, or null. Changes made to the returned
             * list are visible through every holder of this row.
             */
            public List<String> getHeadPortraits() {
                return headPortraits;
            }

            public void setBuyStatus(String buyStatus) {
                this.buyStatus = buyStatus;
            }

            public void setCurrentTime(String currentTime) {
                this.currentTime = currentTime;
            }

            public void setDetailCoverImg(String detailCoverImg) {
                this.detailCoverImg = detailCoverImg;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setMantisUrl(String mantisUrl) {
                this.mantisUrl = mantisUrl;
            }

            public void setPersonalPortrait(String personalPortrait) {
                this.personalPortrait = personalPortrait;
            }

            public void setPosterVerticalImg(String posterVerticalImg) {
                this.posterVerticalImg = posterVerticalImg;
            }

            public void setShowVip(String showVip) {
                this.showVip = showVip;
            }

            public void setStreamDateTime(String streamDateTime) {
                this.streamDateTime = streamDateTime;
            }

            public void setStreamId(String streamId) {
                this.streamId = streamId;
            }

            public void setStreamName(String streamName) {
                this.streamName = streamName;
            }

            public void setStreamStatus(int streamStatus) {
                this.streamStatus = streamStatus;
            }

            public void setStreamTime(String streamTime) {
                this.streamTime = streamTime;
            }

            public void setStreamType(String streamType) {
                this.streamType = streamType;
            }

            public void setStreamWay(String streamWay) {
                this.streamWay = streamWay;
            }

            public void setSubscribeNum(String subscribeNum) {
                this.subscribeNum = subscribeNum;
            }

            public void setSubscribeStatus(int subscribeStatus) {
                this.subscribeStatus = subscribeStatus;
            }

            public void setTeacherHeadPortrait(String teacherHeadPortrait) {
                this.teacherHeadPortrait = teacherHeadPortrait;
            }

            public void setTimeLength(String timeLength) {
                this.timeLength = timeLength;
            }

            public void setWatchNum(String watchNum) {
                this.watchNum = watchNum;
            }

            public void setHeadPortraits(List<String> headPortraits) {
                this.headPortraits = headPortraits;
            }
        }
    }
}
