/*
 * Holds one parsed response for a list of live sessions: the inherited BaseBean part plus a data
 * object that carries room-level stream and teacher fields and a list of per-session rows. Every
 * type here only stores and returns values. Nothing is parsed, converted, copied or checked, and
 * each field stays null until its setter runs. Numbers, times and ids are all kept as text, so any
 * arithmetic, comparison or ordering has to parse them first.
 */
package com.pridavan.dyzx.bean.teacher;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * 直播计划列表
 */
public class LivePlanBean extends BaseBean {


    /**
     * Null until setData is called; getData returns the same object that was set, so edits made
     * through it change this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level payload of the response: a stream name, room id and teacher name for the whole
     * list, plus the rows themselves. These three fields are separate from the same-named fields
     * on each row, and no code here copies one into the other.
     */
    public static class DataBean {

        private String streamName;
        private String streamRoomId;
        private String teacherName;
        /**
         * Stays null, not empty, when never set, so a caller that loops over getRows() must check
         * for null first. Here an empty list and a missing list are different states.
         */
        private List<ListBean> rows;

        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }

        public String getStreamName() {
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public String getStreamRoomId() {
            return streamRoomId;
        }

        public void setStreamRoomId(String streamRoomId) {
            this.streamRoomId = streamRoomId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }

    /**
     * One session in the list, with its chapter, course and schedule ids, cover images, teacher
     * data, stream state and counters. All twenty-one fields are plain Strings with one getter and
     * one setter each.
     */
    public static class ListBean {

        private String chapterId;
        /**
         * chapterIndex, indexNo and streamOrder are text, so sorting rows by them as Strings puts
         * "10" before "9"; parse them to numbers before ordering.
         */
        private String chapterIndex;
        private String chapterName;
        private String courseId;
        private String courseScheduleId;
        /**
         * currentTime and streamTime are kept in whatever form was set; nothing here turns them
         * into a date or compares them.
         */
        private String currentTime;
        private String detailCoverImg;
        private String id;
        private String indexNo;
        private String listCoverImg;
        private String personalPortrait;
        private String streamName;
        private String streamOrder;
        private String streamRoomId;
        /**
         * streamStatus and streamType are raw text with no constants defined for them, so any
         * branch on their values must compare with equals rather than ==.
         */
        private String streamStatus;
        private String streamTime;
        private String streamType;
        /**
         * subscribeNum and watchNum are counts held as text: Integer.parseInt("12") gives 12, but
         * parsing a null or empty value throws NumberFormatException, so callers need a fallback
         * before doing arithmetic.
         */
        private String subscribeNum;
        private String teacherId;
        private String teacherName;
        private String watchNum;

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterIndex() {
            return chapterIndex;
        }

        public void setChapterIndex(String chapterIndex) {
            this.chapterIndex = chapterIndex;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getDetailCoverImg() {
            return detailCoverImg;
        }

        public void setDetailCoverImg(String detailCoverImg) {
            this.detailCoverImg = detailCoverImg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndexNo() {
            return indexNo;
        }

        public void setIndexNo(String indexNo) {
            this.indexNo = indexNo;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public String getPersonalPortrait() {
            return personalPortrait;
        }

        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        public String getStreamName() {
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public String getStreamOrder() {
            return streamOrder;
        }

        public void setStreamOrder(String streamOrder) {
            this.streamOrder = streamOrder;
        }

        public String getStreamRoomId() {
            return streamRoomId;
        }

        public void setStreamRoomId(String streamRoomId) {
            this.streamRoomId = streamRoomId;
        }

        public String getStreamStatus() {
            return streamStatus;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public String getStreamTime() {
            return streamTime;
        }

        public void setStreamTime(String streamTime) {
            this.streamTime = streamTime;
        }

        public String getStreamType() {
            return streamType;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        public String getSubscribeNum() {
            return subscribeNum;
        }

        public void setSubscribeNum(String subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getWatchNum() {
            return watchNum;
        }

        public void setWatchNum(String watchNum) {
            this.watchNum = watchNum;
        }
    }
}
