/*
 * Holds a response as a tree of plain data objects. The root's data gives a total and a list of
 * ListBean rows. Each row nests two VideoBean slots, an optional LiveStreamBean, a list of
 * StudentBean replies, a list of LabelListBean.DataBean items and lists of image strings, next to
 * many String fields. The only logic is in five ListBean getters, which turn a null or empty field
 * into "0" or "". Every class declared here implements Serializable, so the tree can go through
 * Java serialization when its other referenced types allow it. There is no required call order:
 * each setter and getter works on its own field.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;

import java.io.Serializable;
import java.util.List;

/**
 * data is null until setData is called. No serialVersionUID is declared here or in the nested
 * classes, so Java derives one from each class's shape. Adding, removing or retyping a field
 * changes that id, and copies serialized before the change then fail to deserialize with
 * InvalidClassException.
 */
public class ExpertsSubscribeBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * total is a String kept apart from rows, and nothing here checks that it matches
         * rows.size(). For example, total could read "45" while rows holds 10 entries. Callers
         * that page or count must parse total themselves and handle null.
         */
        private String total;
        private List<ListBean> rows;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself rather than a copy, and null if setRows was never called.
         */
        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }

    }

    /**
     * One entry of rows. Counts and flags such as replyNum, shareNum and isAgree are held as
     * Strings, so callers parse or compare them as text. Only the getters for isAgree,
     * teacherName, replyNum, shareNum and createTime substitute a default. Every other getter
     * returns null for a field that was never set.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String listCoverImg;
        private String studentId;
        private String questionTitle;
        private String questionId;
        private String firstLabelName;
        private String firstLabelId;
        private String isAnonymous;
        private String nickName;
        private String question;
        private String isAgree;
        /**
         * videoStorage and replyVideoStorage are two separate VideoBean slots of the same type.
         * Either can be null without the other, so each needs its own null check.
         */
        private VideoBean videoStorage;
        private String teacherPortrait;
        private String teacherName;
        private String studentName;
        private String studentHeadPortrait;
        private VideoBean replyVideoStorage;
        private String replyNum;
        private String isMineQuestion;
        private String shareNum;
        private String questionType;
        private String isWellChosen;
        private String questionContent;
        /**
         * streamStatus exists here, in liveStreamPlan and in each VideoBean as three independent
         * fields. No code in these classes copies one into another, so a change made through one
         * setter leaves the others as they were.
         */
        private String streamStatus;
        private String isTeacherOrStudent;
        private String shareUrl;
        private String circuseeNum;
        private String isCourseTeacher;
        private String isJoin;
        private String viewNum;
        private String isConcern;
        private String createTime;
        private String agreeNum;
        private String isInstructorTeacher;
        private String isMineFollow;
        private String teacherId;
        private String teacherOrStudentId;
        private String detailSupplyAnswer;
        private String headPortrait;
        private LiveStreamBean liveStreamPlan;
        /**
         * When a ListBean is serialized, the elements of this list are written with it. That only
         * succeeds if LabelListBean.DataBean is itself Serializable; otherwise Java throws
         * NotSerializableException.
         */
        private List<LabelListBean.DataBean> fiveLabelList;
        private List<String> agreeStudentHeadPortraits;
        private List<StudentBean> bizQuestionAnswerReplies;
        private List<String> circuseeHeadPortraits;

        /**
         * open and show are ints set to 0, the same as Java's default for an int. Unlike the
         * String fields they are never null, and their setters accept any int with no range check.
         */
        private int open = 0;
        private int show = 0;
        /**
         * needAnimation starts false and changes only through setNeedAnimation. None of open, show
         * or needAnimation is transient, so all three are written out with the rest of the row
         * when it is serialized.
         */
        private boolean needAnimation;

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

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        /**
         * Returns the stored reply list itself, or null when it was never set. Its StudentBean
         * elements may themselves hold null fields.
         */
        public List<StudentBean> getBizQuestionAnswerReplies() {
            return bizQuestionAnswerReplies;
        }

        public void setBizQuestionAnswerReplies(List<StudentBean> bizQuestionAnswerReplies) {
            this.bizQuestionAnswerReplies = bizQuestionAnswerReplies;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getFirstLabelName() {
            return firstLabelName;
        }

        public void setFirstLabelName(String firstLabelName) {
            this.firstLabelName = firstLabelName;
        }

        public String getFirstLabelId() {
            return firstLabelId;
        }

        public void setFirstLabelId(String firstLabelId) {
            this.firstLabelId = firstLabelId;
        }

        public String getIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(String isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either one reads back as "0". A value
         * such as " " is not empty and is returned unchanged. The field still keeps the raw value;
         * only this getter applies the default.
         */
        public String getIsAgree() {
            if (TextUtils.isEmpty(isAgree)) {
                return "0";
            }
            return isAgree;
        }

        public void setIsAgree(String isAgree) {
            this.isAgree = isAgree;
        }

        public VideoBean getVideoStorage() {
            return videoStorage;
        }

        public void setVideoStorage(VideoBean videoStorage) {
            this.videoStorage = videoStorage;
        }

        public String getTeacherPortrait() {
            return teacherPortrait;
        }

        public void setTeacherPortrait(String teacherPortrait) {
            this.teacherPortrait = teacherPortrait;
        }

        /**
         * Turns a null name into "", so text can be shown or joined without a null check. An empty
         * name is returned as it is, because it already equals the default.
         */
        public String getTeacherName() {
            if (TextUtils.isEmpty(teacherName)) {
                return "";
            }
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public List<String> getCircuseeHeadPortraits() {
            return circuseeHeadPortraits;
        }

        public void setCircuseeHeadPortraits(List<String> circuseeHeadPortraits) {
            this.circuseeHeadPortraits = circuseeHeadPortraits;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentHeadPortrait() {
            return studentHeadPortrait;
        }

        public void setStudentHeadPortrait(String studentHeadPortrait) {
            this.studentHeadPortrait = studentHeadPortrait;
        }

        public VideoBean getReplyVideoStorage() {
            return replyVideoStorage;
        }

        public void setReplyVideoStorage(VideoBean replyVideoStorage) {
            this.replyVideoStorage = replyVideoStorage;
        }

        /**
         * Uses the same defaulting as getIsAgree. A row built without setReplyNum, or with
         * replyNum set to "", yields "0", which Integer.parseInt accepts. Any non-empty,
         * non-numeric text is still passed through unchanged.
         */
        public String getReplyNum() {
            if (TextUtils.isEmpty(replyNum)) {
                return "0";
            }
            return replyNum;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }

        public String getIsMineQuestion() {
            return isMineQuestion;
        }

        public void setIsMineQuestion(String isMineQuestion) {
            this.isMineQuestion = isMineQuestion;
        }

        /**
         * null or "" becomes "0", the same as getReplyNum. Other values are returned untouched, so
         * a parse can still fail on them.
         */
        public String getShareNum() {
            if (TextUtils.isEmpty(shareNum)) {
                return "0";
            }
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getIsWellChosen() {
            return isWellChosen;
        }

        public void setIsWellChosen(String isWellChosen) {
            this.isWellChosen = isWellChosen;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getStreamStatus() {
            return streamStatus;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public String getIsTeacherOrStudent() {
            return isTeacherOrStudent;
        }

        public void setIsTeacherOrStudent(String isTeacherOrStudent) {
            this.isTeacherOrStudent = isTeacherOrStudent;
        }


        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Unlike getReplyNum and getShareNum, this returns the raw field, so a count that was
         * never set comes back null and needs a guard before parsing.
         */
        public String getCircuseeNum() {
            return circuseeNum;
        }

        public void setCircuseeNum(String circuseeNum) {
            this.circuseeNum = circuseeNum;
        }

        public String getIsCourseTeacher() {
            return isCourseTeacher;
        }

        public void setIsCourseTeacher(String isCourseTeacher) {
            this.isCourseTeacher = isCourseTeacher;
        }

        public String getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }

        /**
         * Returns viewNum unchanged, with no "0" default, so it may be null.
         */
        public String getViewNum() {
            return viewNum;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public String getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
        }

        /**
         * A missing createTime reads as "0" rather than null. Code that formats or compares times
         * gets "0" in that case and must tell that default apart from a real value itself.
         */
        public String getCreateTime() {
            if (TextUtils.isEmpty(createTime)) {
                return "0";
            }
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * agreeNum has no default, unlike getIsAgree next to it, so it may come back null even
         * when getIsAgree returns "0".
         */
        public String getAgreeNum() {
            return agreeNum;
        }

        public void setAgreeNum(String agreeNum) {
            this.agreeNum = agreeNum;
        }

        public String getIsInstructorTeacher() {
            return isInstructorTeacher;
        }

        public void setIsInstructorTeacher(String isInstructorTeacher) {
            this.isInstructorTeacher = isInstructorTeacher;
        }

        public String getIsMineFollow() {
            return isMineFollow;
        }

        public void setIsMineFollow(String isMineFollow) {
            this.isMineFollow = isMineFollow;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherOrStudentId() {
            return teacherOrStudentId;
        }

        public void setTeacherOrStudentId(String teacherOrStudentId) {
            this.teacherOrStudentId = teacherOrStudentId;
        }

        public String getDetailSupplyAnswer() {
            return detailSupplyAnswer;
        }

        public void setDetailSupplyAnswer(String detailSupplyAnswer) {
            this.detailSupplyAnswer = detailSupplyAnswer;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }


        /**
         * Returns the stored list reference or null; the class does not limit how many items it
         * holds.
         */
        public List<LabelListBean.DataBean> getFiveLabelList() {
            return fiveLabelList;
        }

        public void setFiveLabelList(List<LabelListBean.DataBean> fiveLabelList) {
            this.fiveLabelList = fiveLabelList;
        }

        /**
         * Returns the stored list of head-portrait strings as set, or null.
         */
        public List<String> getAgreeStudentHeadPortraits() {
            return agreeStudentHeadPortraits;
        }

        public void setAgreeStudentHeadPortraits(List<String> agreeStudentHeadPortraits) {
            this.agreeStudentHeadPortraits = agreeStudentHeadPortraits;
        }


        public int getOpen() {
            return open;
        }

        /**
         * Any int is stored as given; nothing here limits open to particular values.
         */
        public void setOpen(int open) {
            this.open = open;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        /**
         * liveStreamPlan is null unless setLiveStreamPlan was called, so read it only after a null
         * check.
         */
        public LiveStreamBean getLiveStreamPlan() {
            return liveStreamPlan;
        }

        public void setLiveStreamPlan(LiveStreamBean liveStreamPlan) {
            this.liveStreamPlan = liveStreamPlan;
        }

        public boolean isNeedAnimation() {
            return needAnimation;
        }

        public void setNeedAnimation(boolean needAnimation) {
            this.needAnimation = needAnimation;
        }
    }

    /**
     * Holds stream name, status, room id, related stream id, time, teacher id and teacher stream
     * name, all as Strings. Each getter returns its field as set, with none of the defaults that
     * ListBean applies, so any of them may be null.
     */
    public static class LiveStreamBean implements Serializable {
        private String streamName;
        private String streamStatus;
        private String streamRoomId;
        private String relStreamId;
        private String streamTime;
        private String teacherId;
        private String teacherLiveStreamName;

        public String getRelStreamId() {
            return relStreamId;
        }

        public String getStreamName() {
            return streamName;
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

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherLiveStreamName() {
            return teacherLiveStreamName;
        }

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

    /**
     * Element type of bizQuestionAnswerReplies. Its three String fields have plain accessors and
     * no defaults, so any of them may be null.
     */
    public static class StudentBean implements Serializable {
        private String headPortrait;
        private String studentName;
        private String studentPhone;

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
     * Serves both videoStorage and replyVideoStorage. It combines video fields (playUrl,
     * videoSize, timeLength, playbackVideo) with stream fields (room, stream name, status, time).
     * Nothing here requires either group to be filled, so callers check each field they read.
     */
    public static class VideoBean implements Serializable {
        private String id;
        private String coverImg;
        private String playUrl;
        /**
         * videoSize and timeLength are Strings; any numeric use needs parsing, and a missing value
         * reads as null.
         */
        private String videoSize;
        private String timeLength;
        private String playbackVideo;
        private String videoName;

        private String streamRoomId;
        private String relStreamId;
        private String streamName;
        private String streamRoomName;
        private String teacherId;
        private String teacherLiveStreamName;
        private String courseOutline;
        private String isSplit;
        private String listCoverImg;
        private String relVideoId;
        private String streamBriefIntroduction;
        private String streamStatus;
        private String streamTime;

        /**
         * streamStatus and streamTime here are this object's own copies, separate from those in
         * ListBean and LiveStreamBean.
         */
        public String getStreamStatus() {
            return streamStatus;
        }

        public String getStreamTime() {
            return streamTime;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public void setStreamTime(String streamTime) {
            this.streamTime = streamTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        /**
         * Returns playUrl as set, with no default, so a missing URL comes back null.
         */
        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        public String getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(String timeLength) {
            this.timeLength = timeLength;
        }

        public String getPlaybackVideo() {
            return playbackVideo;
        }

        public void setPlaybackVideo(String playbackVideo) {
            this.playbackVideo = playbackVideo;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getStreamRoomId() {
            return streamRoomId;
        }

        public void setStreamRoomId(String streamRoomId) {
            this.streamRoomId = streamRoomId;
        }

        public String getRelStreamId() {
            return relStreamId;
        }

        public void setRelStreamId(String relStreamId) {
            this.relStreamId = relStreamId;
        }

        public String getStreamName() {
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public String getStreamRoomName() {
            return streamRoomName;
        }

        public void setStreamRoomName(String streamRoomName) {
            this.streamRoomName = streamRoomName;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherLiveStreamName() {
            return teacherLiveStreamName;
        }

        public void setTeacherLiveStreamName(String teacherLiveStreamName) {
            this.teacherLiveStreamName = teacherLiveStreamName;
        }

        public String getCourseOutline() {
            return courseOutline;
        }

        public void setCourseOutline(String courseOutline) {
            this.courseOutline = courseOutline;
        }

        public String getIsSplit() {
            return isSplit;
        }

        public void setIsSplit(String isSplit) {
            this.isSplit = isSplit;
        }

        /**
         * VideoBean's listCoverImg is separate from ListBean's field of the same name, and setting
         * one does not change the other.
         */
        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public String getRelVideoId() {
            return relVideoId;
        }

        public void setRelVideoId(String relVideoId) {
            this.relVideoId = relVideoId;
        }

        public String getStreamBriefIntroduction() {
            return streamBriefIntroduction;
        }

        public void setStreamBriefIntroduction(String streamBriefIntroduction) {
            this.streamBriefIntroduction = streamBriefIntroduction;
        }
    }
}
