/*
 * Describes a nested Serializable data holder. The outer bean holds one DataBean, which groups six
 * independent lists, each with its own item type. Most item getters return the stored value
 * unchanged, but several String getters substitute a default when TextUtils.isEmpty reports the
 * field null or zero-length. The defaults are "0" for counts and flags, "0.00" for one price, and
 * "" for rightsType and replyContent. Setters always store the raw value, so the field itself
 * stays null and the default appears only on each read. getRemainingSignedUserNum also parses its
 * value so that negative counts read as "0".
 */
package com.pridavan.dyzx.bean.student.daidong;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.city.CircleListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, as does every class nested below. An instance can go through standard
 * Java serialization provided the list objects and circle rows stored in it are serializable as
 * well.
 */
public class DaidongListBean extends BaseBean implements Serializable {

    /**
     * Stays null until setData is called, so callers must check getData() before reaching any of
     * the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list is independent: any one may be null or empty while the others hold items. The
     * getters return the stored list object rather than a copy, so changes made through it affect
     * this bean.
     */
    public static class DataBean implements Serializable {
        /**
         * Its element type is BusinessCourseOnLineListBean, whose getters supply defaults for
         * eight of its String fields. This differs from BusinessCourseListBean, used in
         * businessCourseList.
         */
        private List<BusinessCourseOnLineListBean> businessCourseOnLineList;
        private List<QuestionListBean> questionList;//问答
        /**
         * Unlike the other five lists, its element type is a class nested in CircleListBean rather
         * than one declared in this file.
         */
        private List<CircleListBean.DataBean.DataListBean.RowsBean> circleList;//圈子
        private List<LiveListBean> liveList;//直播
        private List<BusinessCourseListBean> businessCourseList;//线下课程
        /**
         * Holds VideoListBean items, whose getters return every field unchanged.
         */
        private List<VideoListBean> videoList;

        public List<BusinessCourseOnLineListBean> getBusinessCourseOnLineList() {
            return businessCourseOnLineList;
        }

        public void setBusinessCourseOnLineList(List<BusinessCourseOnLineListBean> businessCourseOnLineList) {
            this.businessCourseOnLineList = businessCourseOnLineList;
        }

        public List<CircleListBean.DataBean.DataListBean.RowsBean> getCircleList() {
            return circleList;
        }

        public void setCircleList(List<CircleListBean.DataBean.DataListBean.RowsBean> circleList) {
            this.circleList = circleList;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * Returns null when setQuestionList was never called. Defaults are substituted only by
         * some item getters, never by the list getters.
         */
        public List<QuestionListBean> getQuestionList() {
            return questionList;

        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        public void setLiveList(List<LiveListBean> liveList) {
            this.liveList = liveList;
        }

        public List<BusinessCourseListBean> getBusinessCourseList() {
            return businessCourseList;
        }

        public void setBusinessCourseList(List<BusinessCourseListBean> businessCourseList) {
            this.businessCourseList = businessCourseList;
        }

        /**
         * Every accessor here is a plain read or write. The String fields read back null, and the
         * int fields indexNo and isMineFollow read back 0, when never set.
         */
        public static class VideoListBean implements Serializable {

            private String content;
            private String coverImg;
            private String exportIntroduction;
            private String id;
            private int indexNo;
            /**
             * Stored as an int, so callers cannot tell a value of 0 from a value that was never
             * set.
             */
            private int isMineFollow;
            private String personalPortrait;
            private String playUrl;
            private String shareImg;
            private String shareUrl;
            private String studentId;
            private String teacherId;
            private String teacherLabel;
            private String teacherName;
            private String title;
            private String videoName;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getExportIntroduction() {
                return exportIntroduction;
            }

            public void setExportIntroduction(String exportIntroduction) {
                this.exportIntroduction = exportIntroduction;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIndexNo() {
                return indexNo;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public int getIsMineFollow() {
                return isMineFollow;
            }

            public void setIsMineFollow(int isMineFollow) {
                this.isMineFollow = isMineFollow;
            }

            public String getPersonalPortrait() {
                return personalPortrait;
            }

            public void setPersonalPortrait(String personalPortrait) {
                this.personalPortrait = personalPortrait;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            public String getTeacherLabel() {
                return teacherLabel;
            }

            public void setTeacherLabel(String teacherLabel) {
                this.teacherLabel = teacherLabel;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }
        }

        /**
         * Holds mixed types. indexNo, totalLearnNum, expectUserNum, isFreeMembership,
         * alreadyScheduleNum and applicationNum are ints, and the remaining fields are Strings.
         * Five of the String getters default to "0" when the field is empty, and one of those also
         * turns negative counts into "0".
         */
        public static class BusinessCourseListBean implements Serializable {

            private String bizId;
            private String courseScheduleId;
            private String labelNames;
            private String courseName;
            private int indexNo;
            private String detailCoverImg;
            private String scheduleNum;
            /**
             * An int here but a String in BusinessCourseOnLineListBean, where its getter returns
             * "0" for an empty value. Code handling both item types must convert one side.
             */
            private int totalLearnNum;
            private String teacherName;
            private String classArea;
            private String classStartTime;
            private int expectUserNum;
            private String classAddress;
            private String isCourseAiConfig;
            private int isFreeMembership;
            private int alreadyScheduleNum;
            private String totalStudentNums;
            /**
             * Returned raw, so it can be null, and secondTrainingPrice likewise has no default.
             * The same-named getter in BusinessCourseOnLineListBean instead returns "0.00" when
             * empty.
             */
            private String firstTrainingPrice;
            private String listCoverImg;
            /**
             * Kept as the original String and parsed only on read, so a non-numeric value is
             * stored unchanged.
             */
            private String remainingSignedUserNum;
            private String scheduleId;
            private String secondTrainingPrice;
            private String scheduleStatus;
            private String teacherNames;
            private String id;
            private String totalSourseScheduleNums;
            private int applicationNum;

            public String getBizId() {
                return bizId;
            }

            public void setBizId(String bizId) {
                this.bizId = bizId;
            }

            public String getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public String getLabelNames() {
                return labelNames;
            }

            public void setLabelNames(String labelNames) {
                this.labelNames = labelNames;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getIndexNo() {
                return indexNo;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public String getDetailCoverImg() {
                return detailCoverImg;
            }

            public void setDetailCoverImg(String detailCoverImg) {
                this.detailCoverImg = detailCoverImg;
            }

            public String getScheduleNum() {
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public int getTotalLearnNum() {
                return totalLearnNum;
            }

            public void setTotalLearnNum(int totalLearnNum) {
                this.totalLearnNum = totalLearnNum;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getClassArea() {
                return classArea;
            }

            public void setClassArea(String classArea) {
                this.classArea = classArea;
            }

            public String getClassStartTime() {
                return classStartTime;
            }

            public void setClassStartTime(String classStartTime) {
                this.classStartTime = classStartTime;
            }

            public int getExpectUserNum() {
                return expectUserNum;
            }

            public void setExpectUserNum(int expectUserNum) {
                this.expectUserNum = expectUserNum;
            }

            public String getClassAddress() {
                return classAddress;
            }

            public void setClassAddress(String classAddress) {
                this.classAddress = classAddress;
            }

            /**
             * TextUtils.isEmpty is true for both null and "", so either yields "0". A value of " "
             * is not empty and is returned as is.
             */
            public String getIsCourseAiConfig() {
                if (TextUtils.isEmpty(isCourseAiConfig)){
                    return "0";
                }
                return isCourseAiConfig;
            }

            public void setIsCourseAiConfig(String isCourseAiConfig) {
                this.isCourseAiConfig = isCourseAiConfig;
            }

            public int getIsFreeMembership() {
                return isFreeMembership;
            }

            public void setIsFreeMembership(int isFreeMembership) {
                this.isFreeMembership = isFreeMembership;
            }

            public int getAlreadyScheduleNum() {
                return alreadyScheduleNum;
            }

            public void setAlreadyScheduleNum(int alreadyScheduleNum) {
                this.alreadyScheduleNum = alreadyScheduleNum;
            }

            /**
             * Same empty check: null or "" reads as "0", and anything else, numeric or not, passes
             * through untouched.
             */
            public String getTotalStudentNums() {
                if (TextUtils.isEmpty(totalStudentNums)){
                    return "0";
                }
                return totalStudentNums;
            }

            public void setTotalStudentNums(String totalStudentNums) {
                this.totalStudentNums = totalStudentNums;
            }

            public String getFirstTrainingPrice() {
                return firstTrainingPrice;
            }

            public void setFirstTrainingPrice(String firstTrainingPrice) {
                this.firstTrainingPrice = firstTrainingPrice;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            // Negative counts are shown as "0"; non-numeric values are returned unchanged
            public String getRemainingSignedUserNum() {
                // null or "" reads as "0" before any parsing is tried.
                if (TextUtils.isEmpty(remainingSignedUserNum)){
                    return "0";
                }
                int remaining = 0;
                try {
                    // Integer.parseInt accepts an optional sign, so "-3" parses to -3 and "+5" to
                    // 5. "12.5", or a value beyond the int range such as "3000000000", throws
                    // NumberFormatException instead.
                    remaining = Integer.parseInt(remainingSignedUserNum);
                } catch (Exception e) {
                    // Catching Exception covers that NumberFormatException, so "12.5" or
                    // "3000000000" is returned exactly as stored instead of the exception
                    // propagating.
                    return remainingSignedUserNum;
                }
                // Example: "-3" parses to -3, which is below zero, so the caller gets "0".
                if (remaining < 0){
                    return "0";
                }
                // Returns the stored string, not the parsed number, so "007" comes back as "007"
                // and "+5" as "+5".
                return remainingSignedUserNum;
            }

            public void setRemainingSignedUserNum(String remainingSignedUserNum) {
                this.remainingSignedUserNum = remainingSignedUserNum;
            }

            public String getScheduleId() {
                return scheduleId;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public String getSecondTrainingPrice() {
                return secondTrainingPrice;
            }

            public void setSecondTrainingPrice(String secondTrainingPrice) {
                this.secondTrainingPrice = secondTrainingPrice;
            }

            /**
             * Stored and returned as a String, with "0" for null or "", whereas
             * SearchCurriculumBean.RowsBean keeps scheduleStatus as an int.
             */
            public String getScheduleStatus() {
                if (TextUtils.isEmpty(scheduleStatus)){
                    return "0";
                }
                return scheduleStatus;
            }

            public void setScheduleStatus(String scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            public String getTeacherNames() {
                return teacherNames;
            }

            public void setTeacherNames(String teacherNames) {
                this.teacherNames = teacherNames;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Defaults to "0" on null or "", like the other count getters in this class. The field
             * itself is never rewritten.
             */
            public String getTotalSourseScheduleNums() {
                if (TextUtils.isEmpty(totalSourseScheduleNums)){
                    return "0";
                }
                return totalSourseScheduleNums;
            }

            public void setTotalSourseScheduleNums(String totalSourseScheduleNums) {
                this.totalSourseScheduleNums = totalSourseScheduleNums;
            }

            public int getApplicationNum() {
                return applicationNum;
            }

            public void setApplicationNum(int applicationNum) {
                this.applicationNum = applicationNum;
            }
        }

        /**
         * Nearly every field is a String, including flags and counts; only indexNo and
         * isFreeMembership are ints. Eight getters replace an empty value with a default:
         * rightsType, totalLearnNum, isVip, isFree, isCourseAiConfig, firstTrainingPrice, number
         * and courseType. The rest return the field unchanged.
         */
        public static class BusinessCourseOnLineListBean implements Serializable {

            private String chapterNum;
            private String rightsType;
            private String courseScheduleId;
            private String labelName;
            private String courseName;
            private int indexNo;
            private String detailCoverImg;
            private String scheduleNum;
            private String totalLearnNum;
            private String teacherName;
            private String courseId;
            /**
             * isVip and isFree are Strings here but ints in SearchCurriculumBean.RowsBean. Their
             * getters below map null or "" to "0".
             */
            private String isVip;
            private String isFree;
            private int isFreeMembership;
            private String isCourseAiConfig;
            private String firstTrainingPrice;
            private String listCoverImg;
            private String number;
            private String courseType;
            private String conferenceApplePrice;
            private String conferencePrice;
            private String id;

            public String getChapterNum() {
                return chapterNum;
            }

            public void setChapterNum(String chapterNum) {
                this.chapterNum = chapterNum;
            }

            /**
             * Maps null to "", so the result is never null and equals or length can be called
             * without a null check. Unlike the neighbouring getters, the default is empty rather
             * than "0".
             */
            public String getRightsType() {
                if (TextUtils.isEmpty(rightsType)){
                    return "";
                }
                return rightsType;
            }

            public void setRightsType(String rightsType) {
                this.rightsType = rightsType;
            }

            public String getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getIndexNo() {
                return indexNo;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public String getDetailCoverImg() {
                return detailCoverImg;
            }

            public void setDetailCoverImg(String detailCoverImg) {
                this.detailCoverImg = detailCoverImg;
            }

            public String getScheduleNum() {
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            /**
             * null or "" reads as "0", matching the 0 that the int totalLearnNum in
             * BusinessCourseListBean reads back when unset.
             */
            public String getTotalLearnNum() {
                if (TextUtils.isEmpty(totalLearnNum)){
                    return "0";
                }
                return totalLearnNum;
            }

            public void setTotalLearnNum(String totalLearnNum) {
                this.totalLearnNum = totalLearnNum;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            /**
             * Example: a never-set isVip reads as "0". "1", or any other non-empty string, is
             * returned unchanged, with no check that it is a valid flag.
             */
            public String getIsVip() {
                if (TextUtils.isEmpty(isVip)){
                    return "0";
                }
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getIsFree() {
                if (TextUtils.isEmpty(isFree)){
                    return "0";
                }
                return isFree;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public int getIsFreeMembership() {
                return isFreeMembership;
            }

            public void setIsFreeMembership(int isFreeMembership) {
                this.isFreeMembership = isFreeMembership;
            }

            public String getIsCourseAiConfig() {
                if (TextUtils.isEmpty(isCourseAiConfig)){
                    return "0";
                }
                return isCourseAiConfig;
            }

            public void setIsCourseAiConfig(String isCourseAiConfig) {
                this.isCourseAiConfig = isCourseAiConfig;
            }

            /**
             * The only default here with decimals: an empty price reads as "0.00" rather than "0".
             * A stored "9.9" is returned as "9.9", without reformatting to two places.
             */
            public String getFirstTrainingPrice() {
                if (TextUtils.isEmpty(firstTrainingPrice)){
                    return "0.00";
                }
                return firstTrainingPrice;
            }

            public void setFirstTrainingPrice(String firstTrainingPrice) {
                this.firstTrainingPrice = firstTrainingPrice;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            /**
             * The extra space inside the call changes nothing; null or "" still yields "0".
             */
            public String getNumber() {
                if (TextUtils.isEmpty(number )){
                    return "0";
                }
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            /**
             * Returns a String defaulting to "0", whereas SearchCurriculumBean.RowsBean holds
             * courseType as an int.
             */
            public String getCourseType() {
                if (TextUtils.isEmpty(courseType )){
                    return "0";
                }
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            /**
             * Neither conference price has a default, so both can return null, unlike
             * firstTrainingPrice above.
             */
            public String getConferenceApplePrice() {
                return conferenceApplePrice;
            }

            public void setConferenceApplePrice(String conferenceApplePrice) {
                this.conferenceApplePrice = conferenceApplePrice;
            }

            public String getConferencePrice() {
                return conferencePrice;
            }

            public void setConferencePrice(String conferencePrice) {
                this.conferencePrice = conferencePrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Also the row type of DaidongIssueAnswAllBean.DataBean, so any change here affects that
         * list as well as questionList. Every field is a String, and only getReplyContent
         * substitutes a default.
         */
        public static class QuestionListBean implements Serializable {

            private String labelNames;
            private String replyTime;
            private String bizId;
            private String questionContent;
            private String questionTitle;
            private String id;
            private String replyContent;

            public String getLabelNames() {
                return labelNames;
            }

            public void setLabelNames(String labelNames) {
                this.labelNames = labelNames;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            public String getBizId() {
                return bizId;
            }

            public void setBizId(String bizId) {
                this.bizId = bizId;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public void setQuestionTitle(String questionTitle) {
                this.questionTitle = questionTitle;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Turns null into "" so callers always get a string. This getter cannot tell an empty
             * reply from one that was never set.
             */
            public String getReplyContent() {
                if (TextUtils.isEmpty(replyContent)){
                    return "";
                }
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }
        }

        /**
         * The ints streamStatus, streamType, subscribeNum and subscribeStatus read back 0 when
         * never set. Of the String getters, only getTimeLength has a default.
         */
        public static class LiveListBean implements Serializable {

            private String detailCoverImg;
            private String id;
            private String listCoverImg;
            private String streamId;
            private String streamName;
            /**
             * Kept as an int, while timeLength and watchNum below are Strings.
             */
            private int streamStatus;
            private String streamTime;
            private int streamType;
            private int subscribeNum;
            private int subscribeStatus;
            private String teacherName;
            private String timeLength;
            private String watchNum;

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

            public String getListCoverImg() {
                return listCoverImg;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public String getStreamId() {
                return streamId;
            }

            public void setStreamId(String streamId) {
                this.streamId = streamId;
            }

            public String getStreamName() {
                return streamName;
            }

            public void setStreamName(String streamName) {
                this.streamName = streamName;
            }

            public int getStreamStatus() {
                return streamStatus;
            }

            public void setStreamStatus(int streamStatus) {
                this.streamStatus = streamStatus;
            }

            public String getStreamTime() {
                return streamTime;
            }

            public void setStreamTime(String streamTime) {
                this.streamTime = streamTime;
            }

            public int getStreamType() {
                return streamType;
            }

            public void setStreamType(int streamType) {
                this.streamType = streamType;
            }

            public int getSubscribeNum() {
                return subscribeNum;
            }

            public void setSubscribeNum(int subscribeNum) {
                this.subscribeNum = subscribeNum;
            }

            public int getSubscribeStatus() {
                return subscribeStatus;
            }

            public void setSubscribeStatus(int subscribeStatus) {
                this.subscribeStatus = subscribeStatus;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            /**
             * null or "" reads as "0". The String is not parsed, so a non-numeric length passes
             * through unchanged.
             */
            public String getTimeLength() {
                if (TextUtils.isEmpty(timeLength)){
                    return "0";
                }
                return timeLength;
            }

            public void setTimeLength(String timeLength) {
                this.timeLength = timeLength;
            }

            /**
             * Has no default, so it can return null, while getTimeLength in the same item never
             * does.
             */
            public String getWatchNum() {
                return watchNum;
            }

            public void setWatchNum(String watchNum) {
                this.watchNum = watchNum;
            }
        }
    }
}
