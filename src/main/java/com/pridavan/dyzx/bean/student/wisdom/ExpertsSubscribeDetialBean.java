/*
 * Holds the detail of one expert question as plain data with getters and setters, with no logic
 * beyond one default in the nested question record. The outer object wraps a single DataBean, and
 * that DataBean can carry a VideoBean for attached video or stream details. StudentBean and
 * LiveStreamBean are further nested holders that stand on their own here. Every nested class
 * implements Serializable, so a filled object can be written with Java serialization as long as
 * its referenced objects are serializable too. Callers read values straight through the getters
 * and get back what was set, except in the one case noted below.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;

import java.io.Serializable;
import java.util.List;

//专家预约详情接口
public class ExpertsSubscribeDetialBean extends BaseBean implements Serializable {

    /**
     * The single payload of this response; it stays null until setData is called, so callers
     * should check it before reading fields.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made to the returned DataBean are seen by
     * anyone else holding this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one question with its asker, answering teacher, counters, flags, labels and
     * optional video. All values except the list and the video are kept as strings, including
     * counts and flags.
     */
    public static class DataBean implements Serializable {
        private String questionTitle;//是问题标题
        private String questionType;
        private String teacherName;//是名字
        private String id;//问题id
        private String nickName;//名称
        private String studentHeadPortrait;//头像
        private String teacherPortrait;//头像
        /**
         * Stored as text and never parsed or formatted here, so any date handling is up to the
         * caller.
         */
        private String createTime;//提问时间
        /**
         * This counter and the ones below stay strings; a caller doing arithmetic must parse them
         * and handle null or non-numeric text itself.
         */
        private String viewNum;//浏览量
        private String replyNum;//回复量
        private String agreeNum;//赞量
        private String questionContent;//提问内容
        private String firstLabelName;
        private String shareUrl;//分享链接
        private String studentId;
        /**
         * Among the flags, only isjoin gets a default on read; the other flag getters can return
         * null when the value was never set.
         */
        private String isAgree;// 是否点赞  0和1
        private String isWellChosen;// 是否精选  0和1
        private String isjoin; // 是否参与  0和1
        private String isAnonymous;// 是否匿名
        private String teacherId;
        private String shareNum;
        private String studentName;
        /**
         * Nested video or stream details for this question; it may be null when none was set, so
         * callers check before using it.
         */
        private VideoBean videoStorage;
        private String circuseeNum;//旁观者
        /**
         * The list is stored and returned by reference, with no copy and no null check.
         */
        private List<LabelListBean.DataBean> fiveLabelList;//标签列表
        private String isMineFollow;// 是否是我关注  0和1
        private String isCourseTeacher; //	判断是否是课程老师 0和1
        private String isInstructorTeacher;//判断是否是辅导老师 0和1


        /**
         * Like most getters in this class, this one returns the field unchanged, so an unset value
         * comes back as null.
         */
        public String getAgreeNum() {
            return agreeNum;
        }

        public String getCircuseeNum() {
            return circuseeNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFirstLabelName() {
            return firstLabelName;
        }

        public List<LabelListBean.DataBean> getFiveLabelList() {
            return fiveLabelList;
        }

        public String getId() {
            return id;
        }

        /**
         * Unlike getIsjoin, this returns null or an empty string unchanged, so a caller comparing
         * with "1" should compare from the literal, as in "1".equals(value).
         */
        public String getIsAgree() {
            return isAgree;
        }

        public String getIsAnonymous() {
            return isAnonymous;
        }

        public String getIsCourseTeacher() {
            return isCourseTeacher;
        }

        public String getIsInstructorTeacher() {
            return isInstructorTeacher;
        }

        public String getIsMineFollow() {
            return isMineFollow;
        }

        public String getIsWellChosen() {
            return isWellChosen;
        }

        /**
         * Turns a missing value into "0" so callers always get a non-empty string. For example, if
         * isjoin was never set or was set to "", the result is "0"; if it holds "1", the result is
         * "1".
         */
        public String getIsjoin() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so one check
            // covers both cases.
            if (TextUtils.isEmpty(isjoin)){
                return "0";
            }
            return isjoin;
        }

        public String getNickName() {
            return nickName;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public String getShareNum() {
            return shareNum;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getStudentHeadPortrait() {
            return studentHeadPortrait;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPortrait() {
            return teacherPortrait;
        }

        /**
         * Returns the nested VideoBean or null; nothing here creates an empty one on demand.
         */
        public VideoBean getVideoStorage() {
            return videoStorage;
        }

        public String getViewNum() {
            return viewNum;
        }

        /**
         * Setters store what they are given as is, with no trimming, checks or defaults.
         */
        public void setAgreeNum(String agreeNum) {
            this.agreeNum = agreeNum;
        }

        public void setCircuseeNum(String circuseeNum) {
            this.circuseeNum = circuseeNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFirstLabelName(String firstLabelName) {
            this.firstLabelName = firstLabelName;
        }

        public void setFiveLabelList(List<LabelListBean.DataBean> fiveLabelList) {
            this.fiveLabelList = fiveLabelList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsAgree(String isAgree) {
            this.isAgree = isAgree;
        }

        public void setIsAnonymous(String isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public void setIsCourseTeacher(String isCourseTeacher) {
            this.isCourseTeacher = isCourseTeacher;
        }

        public void setIsInstructorTeacher(String isInstructorTeacher) {
            this.isInstructorTeacher = isInstructorTeacher;
        }

        public void setIsMineFollow(String isMineFollow) {
            this.isMineFollow = isMineFollow;
        }

        public void setIsWellChosen(String isWellChosen) {
            this.isWellChosen = isWellChosen;
        }

        /**
         * Stores the raw value, null or empty included; the "0" default is applied only when
         * getIsjoin reads it.
         */
        public void setIsjoin(String isjoin) {
            this.isjoin = isjoin;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setStudentHeadPortrait(String studentHeadPortrait) {
            this.studentHeadPortrait = studentHeadPortrait;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTeacherPortrait(String teacherPortrait) {
            this.teacherPortrait = teacherPortrait;
        }

        /**
         * Replaces the whole nested video object; passing null clears it.
         */
        public void setVideoStorage(VideoBean videoStorage) {
            this.videoStorage = videoStorage;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }
    }

    /**
     * Small record of a student's portrait, display name and phone, each kept as a plain string.
     */
    public static class StudentBean implements Serializable {
        private String headPortrait;//头像
        private String studentName; //昵称
        /**
         * Stored as free text; no format or length check is done here.
         */
        private String studentPhone; //	手机号码

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }
    }


    /**
     * Details of one video or live stream attached to a question. Its getters and setters only
     * pass values through, so the formats described on the fields are not checked or enforced by
     * this class.
     */
    public static class VideoBean implements Serializable{
        private String  relVideoId; //	课程视频关联表ID
        private String  relStreamId; //	课程直播关联表ID
        private String  videoName; //	视频名称
        /**
         * Kept as a string in the form the field describes; turning it into seconds is left to the
         * caller.
         */
        private String  timeLength; //	视频时长，格式：00:00:00
        /**
         * The size arrives already formatted as text, so it can be shown as is but must be parsed
         * before any comparison.
         */
        private String  videoSize; //	视频大小，单位是字节长度转换成MB,精确到小数点后两位
        private String  streamName; //	直播流地址，格式：rtmp://ip地址或域名:端口号/直播流名称
        private String  coverImg; //	直播缓存封面
        private String  listCoverImg; //	列表封面
        private String  playUrl; //	播放地址
        /**
         * Kept as a string flag; nothing here maps it to a boolean, so callers compare it against
         * the text values.
         */
        private String  playbackVideo; //0为直播流，1为回放流
        /**
         * The state code is a string and is not validated, so a value outside the listed ones is
         * stored and returned unchanged.
         */
        private String  streamStatus; //	直播间状态（0=直播准备，1=正在直播，2=直播结束）
        private String  streamBriefIntroduction; //	直播简介
        private String  courseOutline; //	课程大纲
        private String  streamRoomName; //	直播间名称
        private String  streamRoomId; //	直播间ID
        private String  streamTime; //	直播开始时间
        private String  teacherId; //	教师ID
        private String  teacherLiveStreamName; //	教师ID直播流，内容格式：教师ID_直播流名称

        /**
         * Every getter in this class returns its field unchanged, so an unset value is null and no
         * default is applied.
         */
        public String getCourseOutline() {
            return courseOutline;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getPlaybackVideo() {
            return playbackVideo;
        }

        public String getRelStreamId() {
            return relStreamId;
        }

        public String getRelVideoId() {
            return relVideoId;
        }

        public String getStreamBriefIntroduction() {
            return streamBriefIntroduction;
        }

        public String getStreamName() {
            return streamName;
        }

        public String getStreamRoomId() {
            return streamRoomId;
        }

        public String getStreamRoomName() {
            return streamRoomName;
        }

        public String getStreamStatus() {
            return streamStatus;
        }

        public String getStreamTime() {
            return streamTime;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherLiveStreamName() {
            return teacherLiveStreamName;
        }

        public String getTimeLength() {
            return timeLength;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoSize() {
            return videoSize;
        }

        /**
         * Setters here assign the value directly, with no validation of the formats described on
         * the fields.
         */
        public void setCourseOutline(String courseOutline) {
            this.courseOutline = courseOutline;
        }


        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setPlaybackVideo(String playbackVideo) {
            this.playbackVideo = playbackVideo;
        }

        public void setRelStreamId(String relStreamId) {
            this.relStreamId = relStreamId;
        }

        public void setRelVideoId(String relVideoId) {
            this.relVideoId = relVideoId;
        }

        public void setStreamBriefIntroduction(String streamBriefIntroduction) {
            this.streamBriefIntroduction = streamBriefIntroduction;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public void setStreamRoomId(String streamRoomId) {
            this.streamRoomId = streamRoomId;
        }

        public void setStreamRoomName(String streamRoomName) {
            this.streamRoomName = streamRoomName;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public void setStreamTime(String streamTime) {
            this.streamTime = streamTime;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherLiveStreamName(String teacherLiveStreamName) {
            this.teacherLiveStreamName = teacherLiveStreamName;
        }

        public void setTimeLength(String timeLength) {
            this.timeLength = timeLength;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }
    }


    /**
     * Carries a subset of the stream fields that VideoBean also has, under the same names, with no
     * code here copying values between the two classes.
     */
    public static class LiveStreamBean implements Serializable {
        private String  relStreamId; //	课程直播关联表ID
        private String  streamName; //	直播流地址，格式：rtmp://ip地址或域名:端口号/直播流名称
        private String  streamRoomId; //	直播间ID
        private String  streamStatus; //	直播间状态（0=直播准备，1=正在直播，2=直播结束）
        private String  streamTime; //	直播开始时间
        private String  teacherId; //	教师ID
        private String  teacherLiveStreamName; //	教师ID直播流，内容格式：教师ID_直播流名称

        public String getRelStreamId() {
            return relStreamId;
        }

        public String getStreamName() {
            return streamName;
        }

        public String getStreamRoomId() {
            return streamRoomId;
        }

        /**
         * Returns the state code as text; reading it as a number is left to the caller.
         */
        public String getStreamStatus() {
            return streamStatus;
        }

        public String getStreamTime() {
            return streamTime;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherLiveStreamName() {
            return teacherLiveStreamName;
        }

        /**
         * Like all setters in this class, this assigns the value as given, null included.
         */
        public void setRelStreamId(String relStreamId) {
            this.relStreamId = relStreamId;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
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

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherLiveStreamName(String teacherLiveStreamName) {
            this.teacherLiveStreamName = teacherLiveStreamName;
        }
    }
}
