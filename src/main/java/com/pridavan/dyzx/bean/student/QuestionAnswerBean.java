/*
 * Holds a paged list of question-answer entries: the outer bean carries one DataBean, whose total
 * is a string and whose rows are ListBean entries. Each ListBean has its own list of
 * ReplyCommentListBean replies and may point to one RecommendCourseBean, one RecommendStreamBean
 * and a video object of type ExpertsSubscribeBean.VideoBean. Several getters return "0" when their
 * string is null or empty, so those counts never come back null, while every setter stores the raw
 * value unchanged. The reply bean's createTime getter goes further and turns a "yyyy-MM-dd
 * HH:mm:ss" string or a millisecond number into text through DateUtils2. Every class in this file
 * implements Serializable.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.utils.DateUtils2;

import java.io.Serializable;
import java.text.ParseException;
import java.util.List;

/**
 * The outer object's only field of its own is data; anything else it carries comes from BaseBean.
 */
public class QuestionAnswerBean extends BaseBean implements Serializable {

    /**
     * Starts null, and getData returns it as stored with no check, so callers must handle a null
     * DataBean.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page wrapper whose total and rows are set independently, so nothing here keeps total equal
     * to the size of rows.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as a string, not a number; a caller that needs arithmetic must parse it and handle
         * null itself.
         */
        private String total;
        /**
         * May be null if never set; getRows hands back this same list object, so changes made
         * through it are seen by every holder of this DataBean.
         */
        private List<ListBean> rows;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }

    }

    /**
     * One question-answer entry; apart from its plain fields it links to a live stream plan, a
     * video, a recommended course and a list of reply comments, and any of these may be null.
     */
    public static class ListBean implements Serializable{

        private String questionId;
        private String nickName;
        private String studentId;
        private String studentPhone;
        private String studentName;
        private String createTime;
        /**
         * Stored separately from instructorIdentityName; the two have separate setters and nothing
         * here keeps them consistent.
         */
        private String instructorIdentity;

        /**
         * Compiles although the field is declared further down, because Java fields are visible in
         * the whole class whatever their order.
         */
        public void setInstructorIdentityName(String instructorIdentityName) {
            this.instructorIdentityName = instructorIdentityName;
        }


        public String getInstructorIdentityName() {
            return instructorIdentityName;
        }

        private String instructorIdentityName;
        private String answerContent;
        private String id;
        /**
         * Defaults to false and changes only when setNeedAnimation stores a new value.
         */
        private boolean needAnimation;
        private String teacherId;
        private String replyCommentCount;
        private String teacherName;
        private String teacherPortrait;
        private String isAgree;

        private String headPortrait;

        /**
         * Unlike the reply bean's getIsAgree, this returns the stored value as is, so it can be
         * null.
         */
        public String getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(String isAgree) {
            this.isAgree = isAgree;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }



        /**
         * isConcern, isCourseTeacher and isInstructorTeacher are plain strings with no default, so
         * each reads as null until set.
         */
        private String isConcern;

        private String isCourseTeacher;

        public String getIsCourseTeacher() {
            return isCourseTeacher;
        }

        public void setIsCourseTeacher(String isCourseTeacher) {
            this.isCourseTeacher = isCourseTeacher;
        }

        /**
         * An int, so an unset type reads as 0 and cannot be told apart from one explicitly set to
         * 0.
         */
        private int type;

        /**
         * Starts at 0, the same as Java's default for an int; setOpen stores any int with no range
         * check.
         */
        private int open = 0;

        public int getOpen() {
            return open;
        }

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
         * Declared after its accessors, which is legal in Java; like open it starts at 0 and
         * setShow accepts any int.
         */
        private int show = 0;

        /**
         * The three attachments below are all optional; their getters return the stored reference
         * or null, and nothing here checks which of them is present.
         */
        private RecommendStreamBean baseLiveStreamPlan;
        private ExpertsSubscribeBean.VideoBean videoStorage;
        /**
         * getReplyCommentList returns this list itself, not a copy, and it is separate from
         * replyCommentCount, which is a string that nothing here keeps equal to the list size.
         */
        private List<ReplyCommentListBean> replyCommentList;

        public RecommendStreamBean getBaseLiveStreamPlan() {
            return baseLiveStreamPlan;
        }

        public void setBaseLiveStreamPlan(RecommendStreamBean baseLiveStreamPlan) {
            this.baseLiveStreamPlan = baseLiveStreamPlan;
        }

        public List<ReplyCommentListBean> getReplyCommentList() {
            return replyCommentList;
        }

        public void setReplyCommentList(List<ReplyCommentListBean> replyCommentList) {
            this.replyCommentList = replyCommentList;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getInstructorIdentity() {
            return instructorIdentity;
        }

        public void setInstructorIdentity(String instructorIdentity) {
            this.instructorIdentity = instructorIdentity;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public String getId() {
            return id;
        }

        public boolean isNeedAnimation() {
            return needAnimation;
        }

        public void setNeedAnimation(boolean needAnimation) {
            this.needAnimation = needAnimation;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either returns "0"; other text, even
         * a non-number like "abc", comes back unchanged. For example, stored null gives "0" and
         * stored "12" gives "12". The field itself is never rewritten, so
         * setReplyCommentCount(null) still stores null.
         */
        public String getReplyCommentCount() {
            if (TextUtils.isEmpty(replyCommentCount)) {
                return "0";
            }
            return replyCommentCount;
        }

        public void setReplyCommentCount(String replyCommentCount) {
            this.replyCommentCount = replyCommentCount;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherPortrait() {
            return teacherPortrait;
        }

        public void setTeacherPortrait(String teacherPortrait) {
            this.teacherPortrait = teacherPortrait;
        }


        public String getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
        }




        /**
         * Same rule as getReplyCommentCount: null or "" reads as "0" while the field keeps
         * whatever was set.
         */
        public String getAgreeNum() {
            if (TextUtils.isEmpty(agreeNum)) {
                return "0";
            }
            return agreeNum;
        }

        public void setAgreeNum(String agreeNum) {
            this.agreeNum = agreeNum;
        }

        /**
         * Declared after its accessors, which Java allows; the default above applies only on read.
         */
        private String agreeNum;


        public ExpertsSubscribeBean.VideoBean getVideoStorage() {
            return videoStorage;
        }

        public void setVideoStorage(ExpertsSubscribeBean.VideoBean videoStorage) {
            this.videoStorage = videoStorage;
        }

        /**
         * Returns the stored int with no mapping; any meaning of particular values lives in the
         * callers.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the stored reference, or null when no course is attached.
         */
        public RecommendCourseBean getRecommendCourse() {
            return recommendCourse;
        }

        public void setRecommendCourse(RecommendCourseBean recommendCourse) {
            this.recommendCourse = recommendCourse;
        }

        /**
         * Written with the outer class name, but it is the same nested RecommendCourseBean type
         * that the accessors above use.
         */
        private QuestionAnswerBean.RecommendCourseBean recommendCourse;


        public String getIsInstructorTeacher() {
            return isInstructorTeacher;
        }

        public void setIsInstructorTeacher(String isInstructorTeacher) {
            this.isInstructorTeacher = isInstructorTeacher;
        }

        /**
         * A plain string with no default, like the other is-prefixed fields in this class.
         */
        private String isInstructorTeacher;
    }

    /**
     * One reply inside a ListBean's replyCommentList. It repeats several ListBean fields but its
     * getters behave differently: getCreateTime returns formatted text, getIsAgree defaults to
     * "0", and getAgreeNum here returns the raw value.
     */
    public static class ReplyCommentListBean implements Serializable{

        private String nickName;
        private String studentId;
        private String teacherId;
        private String isCourseTeacher;

        private boolean needAnimation;
        private String studentName;
        private String commentContent;
        private String createTime;
        private String agreeNum;
        private String isAgree;
        private String answerReplyId;
        private String headPortrait;
        private String id;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isNeedAnimation() {
            return needAnimation;
        }

        public void setNeedAnimation(boolean needAnimation) {
            this.needAnimation = needAnimation;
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

        public String getIsCourseTeacher() {
            return isCourseTeacher;
        }

        public void setIsCourseTeacher(String isCourseTeacher) {
            this.isCourseTeacher = isCourseTeacher;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        /**
         * Returns the text produced by DateUtils2.formatTimeAgo, not the stored string, so what
         * setCreateTime stores and what this returns differ. A value containing '-' or ':' is
         * parsed with the pattern "yyyy-MM-dd HH:mm:ss"; anything else is read as a millisecond
         * count, so "5000" becomes 5000 through Long.parseLong.
         */
        public String getCreateTime() {
            // Stays 0 when createTime is null or empty, or when parsing throws ParseException, so
            // those cases still format a value instead of failing.
            long millis = 0;
            if (!TextUtils.isEmpty(createTime)) {
                try {
                    // Any '-' or ':' picks the date path; a negative number such as "-5" contains
                    // '-' and so is sent to parseMillis, not Long.parseLong.
                    if (createTime.contains("-") || createTime.contains(":")) {
                        // parseMillis must declare ParseException for the catch below to compile;
                        // if it throws one, millis keeps its earlier 0.
                        millis = DateUtils2.parseMillis(createTime, "yyyy-MM-dd HH:mm:ss");
                    } else {
                        // Text like "abc" makes Long.parseLong throw NumberFormatException, which
                        // is not a ParseException, so this catch does not handle it and it reaches
                        // the caller of getCreateTime.
                        millis = Long.parseLong(createTime);
                    }
                } catch (ParseException e) {
                    // Only prints the stack trace; execution carries on to the formatting step
                    // with millis still 0.
                    e.printStackTrace();
                }
            }
            return DateUtils2.formatTimeAgo(millis);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Unlike ListBean's getAgreeNum, this one has no "0" default and can return null.
         */
        public String getAgreeNum() {
            return agreeNum;
        }

        public void setAgreeNum(String agreeNum) {
            this.agreeNum = agreeNum;
        }

        /**
         * Null or "" reads as "0"; the stored field is left as set.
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

        public String getAnswerReplyId() {
            return answerReplyId;
        }

        public void setAnswerReplyId(String answerReplyId) {
            this.answerReplyId = answerReplyId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Starts at 0, as in ListBean; setOpen and setShow store any int without checks.
         */
        private int open = 0;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        private int show = 0;

    }

    /**
     * Course attached to a ListBean through recommendCourse. All scalar fields are strings, and
     * only getAlreadyUpdateChapterCounts and getCourseScheduleNums turn null or "" into "0"; every
     * other getter returns what was set, possibly null.
     */
    public static class RecommendCourseBean implements Serializable{

        private String courseScheduleId;
        private String isVipCourse;
        private String courseName;
        private String isPlay;
        private String coverImg;
        private String alreadyUpdateChapterCounts;
        private String courseType;
        private String courseScheduleNums;
        private String recommendCourseId;
        private String firstTrainingPrice;
        private String scheduleNum;
        private String courseBriefIntroduction;
        private String isFree;
        private String totalStudentNums;
        private String chapterCounts;
        private String courseId;
        /**
         * Both lists may be null and their getters return the stored list itself, so callers
         * should check before iterating.
         */
        private List<String> knowledgeGraphNames;
        private List<StudyClassBean.TeacherBean> baseTeachers;

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public String getIsVipCourse() {
            return isVipCourse;
        }

        public void setIsVipCourse(String isVipCourse) {
            this.isVipCourse = isVipCourse;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getIsPlay() {
            return isPlay;
        }

        public void setIsPlay(String isPlay) {
            this.isPlay = isPlay;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getAlreadyUpdateChapterCounts() {
            // Null or "" gives "0"; for example, an unset value reads "0" and "7" reads "7".
            if (TextUtils.isEmpty(alreadyUpdateChapterCounts)){
                return "0";
            }
            return alreadyUpdateChapterCounts;
        }

        public void setAlreadyUpdateChapterCounts(String alreadyUpdateChapterCounts) {
            this.alreadyUpdateChapterCounts = alreadyUpdateChapterCounts;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseScheduleNums() {
            // Same null-or-empty rule as above; the stored field is unchanged.
            if (TextUtils.isEmpty(courseScheduleNums)){
                return "0";
            }
            return courseScheduleNums;
        }

        public void setCourseScheduleNums(String courseScheduleNums) {
            this.courseScheduleNums = courseScheduleNums;
        }

        public String getRecommendCourseId() {
            return recommendCourseId;
        }

        public void setRecommendCourseId(String recommendCourseId) {
            this.recommendCourseId = recommendCourseId;
        }

        public String getFirstTrainingPrice() {
            return firstTrainingPrice;
        }

        public void setFirstTrainingPrice(String firstTrainingPrice) {
            this.firstTrainingPrice = firstTrainingPrice;
        }

        /**
         * A separate field from courseScheduleNums, with no "0" default, so it can return null.
         */
        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public String getCourseBriefIntroduction() {
            return courseBriefIntroduction;
        }

        public void setCourseBriefIntroduction(String courseBriefIntroduction) {
            this.courseBriefIntroduction = courseBriefIntroduction;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        /**
         * totalStudentNums and chapterCounts have no default and may be null, unlike the two count
         * getters above.
         */
        public String getTotalStudentNums() {
            return totalStudentNums;
        }

        public void setTotalStudentNums(String totalStudentNums) {
            this.totalStudentNums = totalStudentNums;
        }

        public String getChapterCounts() {
            return chapterCounts;
        }

        public void setChapterCounts(String chapterCounts) {
            this.chapterCounts = chapterCounts;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public List<String> getKnowledgeGraphNames() {
            return knowledgeGraphNames;
        }

        public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
            this.knowledgeGraphNames = knowledgeGraphNames;
        }

        public List<StudyClassBean.TeacherBean> getBaseTeachers() {
            return baseTeachers;
        }

        public void setBaseTeachers(List<StudyClassBean.TeacherBean> baseTeachers) {
            this.baseTeachers = baseTeachers;
        }
    }

    /**
     * Live stream plan attached to a ListBean through baseLiveStreamPlan. Only getSubscribeNum and
     * getWatchNum return "0" for null or empty; every other getter returns the stored string,
     * possibly null.
     */
    public static class RecommendStreamBean implements Serializable{

        private String chapterId;
        private String courseOutline;
        private String streamPlanId;
        private String playbackVideo;
        private String posterVerticalImg;

        private String streamName;
        private String streamBriefIntroduction;
        private String streamRoomName;
        private String streamStatus;
        private String teacherLiveStreamName;
        /**
         * Kept and returned as the raw string; this class does no date parsing on it, unlike the
         * reply bean's createTime.
         */
        private String streamTime;
        private String streamType;
        private String watchNum;
        private String relStreamId;
        private String streamRoomId;

        private String subscribeNum;
        public String getCourseOutline() {
            return courseOutline;
        }

        public void setCourseOutline(String courseOutline) {
            this.courseOutline = courseOutline;
        }

        public String getTeacherLiveStreamPortrait() {
            return teacherLiveStreamPortrait;
        }

        public void setTeacherLiveStreamPortrait(String teacherLiveStreamPortrait) {
            this.teacherLiveStreamPortrait = teacherLiveStreamPortrait;
        }

        public String getSubscribeNum() {
            // Null or "" reads as "0"; any other text is returned unchanged and the field keeps
            // its set value.
            if (TextUtils.isEmpty(subscribeNum)){
                return "0";
            }

            return subscribeNum;
        }

        public void setSubscribeNum(String subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        public String getPosterVerticalImg() {
            return posterVerticalImg;
        }

        public void setPosterVerticalImg(String posterVerticalImg) {
            this.posterVerticalImg = posterVerticalImg;
        }

        /**
         * Declared after its accessors, which Java allows; no default is applied.
         */
        private String teacherLiveStreamPortrait;

        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        private String listCoverImg;

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getStreamPlanId() {
            return streamPlanId;
        }

        public void setStreamPlanId(String streamPlanId) {
            this.streamPlanId = streamPlanId;
        }

        public String getPlaybackVideo() {
            return playbackVideo;
        }

        public void setPlaybackVideo(String playbackVideo) {
            this.playbackVideo = playbackVideo;
        }

        public String getStreamName() {
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public String getStreamBriefIntroduction() {
            return streamBriefIntroduction;
        }

        public void setStreamBriefIntroduction(String streamBriefIntroduction) {
            this.streamBriefIntroduction = streamBriefIntroduction;
        }

        public String getStreamRoomName() {
            return streamRoomName;
        }

        public void setStreamRoomName(String streamRoomName) {
            this.streamRoomName = streamRoomName;
        }

        public String getStreamStatus() {
            return streamStatus;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public String getTeacherLiveStreamName() {
            return teacherLiveStreamName;
        }

        public void setTeacherLiveStreamName(String teacherLiveStreamName) {
            this.teacherLiveStreamName = teacherLiveStreamName;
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


        public String getWatchNum() {
            // Same rule as getSubscribeNum: an unset or empty value reads "0", for example stored
            // "" gives "0".
            if (TextUtils.isEmpty(watchNum)){
                return "0";
            }
            return watchNum;
        }

        public void setWatchNum(String watchNum) {
            this.watchNum = watchNum;
        }

        public String getRelStreamId() {
            return relStreamId;
        }

        public void setRelStreamId(String relStreamId) {
            this.relStreamId = relStreamId;
        }


        public String getStreamRoomId() {
            return streamRoomId;
        }

        public void setStreamRoomId(String streamRoomId) {
            this.streamRoomId = streamRoomId;
        }


    }
}
