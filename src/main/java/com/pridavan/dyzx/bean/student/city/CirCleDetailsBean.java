/*
 * Holds the parsed detail of one circle post. The outer bean extends BaseBean and carries one
 * DataBean payload. DataBean gathers the post's author, content, counters, media and live-stream
 * fields, plus an optional linked course (CourseObjBean) and a nested comment block
 * (CircleCommentListBean with RowsBean entries). Most accessors pass values through unchanged. A
 * few getters substitute "0" or "" for null or empty strings, so callers can display them
 * directly, and comment rows turn their stored time into relative text on each read. Two
 * getter/setter pairs are aliases over a single field, so a write through either name is seen by
 * both.
 */
package com.pridavan.dyzx.bean.student.city;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.DateUtils2;

import java.util.List;

/**
 * Wrapper whose only own state is the data payload; getData returns null until setData has run, so
 * callers check it before reaching any DataBean field.
 */
public class CirCleDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder for every post-level value. Most counters (subscribeNum, shareNum, commentNum,
     * agreeNum, watchNum, chapterNums, studentNums) are kept as strings, while viewNum, circleType
     * and isAgree are ints and dataTime is a long. A caller doing arithmetic or comparisons on the
     * string counters must parse them first.
     */
    public static class DataBean {

        private String circleId;
        private String identityId;
        private String nickName;
        private String personImg;
        private String identityName;
        private String labelName;
        private String personType;
        private String circleContent;
        private String subscribeNum;
        private String scheduleNum;
        private String shareNum;
        private String chapterNums;
        private String studentNums;
        /**
         * Backing field for two accessor pairs: getCommentNum/setCommentNum and
         * getCircleCommentCount/setCircleCommentCount both read and write this one value.
         */
        private String commentNum;
        private String courseScheduleId;
        private String courseType;
        /**
         * Also exposed as getIsfollow/setIsfollow, so both names read and write this single field.
         */
        private String isConcern;
        private String videoUrl;
        private String videoCoverImg;
        private String streamPlanId;
        private String streamStatus;
        private String streamName;
        private String liveCoverImg;
        private String streamType;
        private String isVip;
        private String isShowFlag;
        private String currentTime;
        private String streamDateTime;
        private String studentId;
        private String listCoverImg;
        private String courseId;
        private String chapterId;
        private String circleShareLink;
        /**
         * Kept and returned as a raw long; unlike the comment rows further down, no relative-time
         * formatting is applied when it is read.
         */
        private long dataTime;
        private String firstTrainingPrice;
        private String buyStatus;
        /**
         * An int with no initializer, so it reads 0 until setCircleType stores a value.
         */
        private int circleType;
        private String isRelevancyCourse;
        /**
         * getImgUrlList hands back this list object itself, not a copy, so a caller that changes
         * it changes the bean; it is null until set.
         */
        private List<String> imgUrlList;
        private CourseObjBean courseObj;
        private String showVip;
        private String teacherNames;
        /**
         * Held as an int and unrelated to watchNum, which is a string with a "0" fallback; no code
         * here keeps the two in step.
         */
        private int viewNum;
        private String agreeNum;
        private String watchNum;
        /**
         * Nested comment block; null until set, so callers check it before reading getRows or
         * getTotal.
         */
        private CircleCommentListBean circleCommentList;
        private String posterVerticalImg;
        /**
         * Starts at 1 instead of the int default 0, so an instance whose setIsAgree never runs
         * reports 1 from getIsAgree.
         */
        private int isAgree = 1;
        private boolean needAnimation; // 是否需要播放动画

        public String getAgreeNum() {
            return agreeNum;
        }

        public void setAgreeNum(String agreeNum) {
            this.agreeNum = agreeNum;
        }

        public String getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(String buyStatus) {
            this.buyStatus = buyStatus;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so both come back as "0"; any other text,
         * including spaces or non-digits, is returned unchanged, e.g. "12" stays "12".
         */
        public String getChapterNums() {
            return TextUtils.isEmpty(chapterNums) ? "0" : chapterNums;
        }

        public void setChapterNums(String chapterNums) {
            this.chapterNums = chapterNums;
        }

        /**
         * Same field as getCommentNum, so a value stored through setCommentNum is what this
         * returns, and the reverse.
         */
        public String getCircleCommentCount() {
            return commentNum;
        }

        public void setCircleCommentCount(String commentNum) {
            this.commentNum = commentNum;
        }

        public CircleCommentListBean getCircleCommentList() {
            return circleCommentList;
        }

        public void setCircleCommentList(CircleCommentListBean circleCommentList) {
            this.circleCommentList = circleCommentList;
        }

        public String getCircleContent() {
            return circleContent;
        }

        public void setCircleContent(String circleContent) {
            this.circleContent = circleContent;
        }

        /**
         * A null or empty id becomes "", letting callers concatenate or compare it without a null
         * check; a non-empty id is returned as stored.
         */
        public String getCircleId() {
            return TextUtils.isEmpty(circleId) ? "" : circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public String getCircleShareLink() {
            return circleShareLink;
        }

        public void setCircleShareLink(String circleShareLink) {
            this.circleShareLink = circleShareLink;
        }

        public int getCircleType() {
            return circleType;
        }

        public void setCircleType(int circleType) {
            this.circleType = circleType;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public CourseObjBean getCourseObj() {
            return courseObj;
        }

        public void setCourseObj(CourseObjBean courseObj) {
            this.courseObj = courseObj;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        /**
         * Returns the raw field, which may be null, whereas CourseObjBean.getCourseType falls back
         * to "0" for null or empty.
         */
        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public long getDataTime() {
            return dataTime;
        }

        public void setDataTime(long dataTime) {
            this.dataTime = dataTime;
        }

        public String getFirstTrainingPrice() {
            return firstTrainingPrice;
        }

        public void setFirstTrainingPrice(String firstTrainingPrice) {
            this.firstTrainingPrice = firstTrainingPrice;
        }

        public String getIdentityId() {
            return identityId;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }

        public void setImgUrlList(List<String> imgUrlList) {
            this.imgUrlList = imgUrlList;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

        public String getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
        }

        public String getIsRelevancyCourse() {
            return isRelevancyCourse;
        }

        public void setIsRelevancyCourse(String isRelevancyCourse) {
            this.isRelevancyCourse = isRelevancyCourse;
        }

        public String getIsShowFlag() {
            return isShowFlag;
        }

        public void setIsShowFlag(String isShowFlag) {
            this.isShowFlag = isShowFlag;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        /**
         * Alias over isConcern: getIsConcern and this getter always return the same value, and
         * either setter overwrites it for both.
         */
        public String getIsfollow() {
            return isConcern;
        }

        public void setIsfollow(String isConcern) {
            this.isConcern = isConcern;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public String getLiveCoverImg() {
            return liveCoverImg;
        }

        public void setLiveCoverImg(String liveCoverImg) {
            this.liveCoverImg = liveCoverImg;
        }

        public boolean isNeedAnimation() {
            return needAnimation;
        }

        public void setNeedAnimation(boolean needAnimation) {
            this.needAnimation = needAnimation;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Reads one of the three fields declared at the very end of DataBean, after the nested
         * classes; getPersonName and getStreamRoomId do the same.
         */
        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public String getPersonImg() {
            return personImg;
        }

        public void setPersonImg(String personImg) {
            this.personImg = personImg;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        public String getPosterVerticalImg() {
            return posterVerticalImg;
        }

        public void setPosterVerticalImg(String posterVerticalImg) {
            this.posterVerticalImg = posterVerticalImg;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public String getShowVip() {
            return showVip;
        }

        public void setShowVip(String showVip) {
            this.showVip = showVip;
        }

        public String getStreamDateTime() {
            return streamDateTime;
        }

        public void setStreamDateTime(String streamDateTime) {
            this.streamDateTime = streamDateTime;
        }

        public String getStreamName() {
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public String getStreamPlanId() {
            return streamPlanId;
        }

        public void setStreamPlanId(String streamPlanId) {
            this.streamPlanId = streamPlanId;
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

        public String getStreamType() {
            return streamType;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentNums() {
            return studentNums;
        }

        public void setStudentNums(String studentNums) {
            this.studentNums = studentNums;
        }

        public String getSubscribeNum() {
            return subscribeNum;
        }

        public void setSubscribeNum(String subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        public String getTeacherNames() {
            return teacherNames;
        }

        public void setTeacherNames(String teacherNames) {
            this.teacherNames = teacherNames;
        }

        public String getVideoCoverImg() {
            return videoCoverImg;
        }

        public void setVideoCoverImg(String videoCoverImg) {
            this.videoCoverImg = videoCoverImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        /**
         * Follows the same rule as getChapterNums: a null or empty watchNum yields "0", while a
         * value such as "7" is returned as "7".
         */
        public String getWatchNum() {
            return TextUtils.isEmpty(watchNum) ? "0" : watchNum;
        }

        public void setWatchNum(String watchNum) {
            this.watchNum = watchNum;
        }

        /**
         * total and rows are filled independently, and nothing here ties total to rows.size(); a
         * total of 30 alongside 3 rows is representable, and rows may be null.
         */
        public static class CircleCommentListBean {

            private int total;
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * One comment inside the detail view. Its counts and agree flag are ints here, unlike
             * CircleCommentBean, where the matching comment fields are strings.
             */
            public static class RowsBean {

                private String commentContent;
                private String commentPersonName;
                /**
                 * Typed Object, so the getter returns whatever value was stored, and callers must
                 * check or cast it before treating it as an image string.
                 */
                private Object commentPersonImg;
                private int commentRepliesCount;
                private String dataTime;
                private int agreeNum;
                private int isAgree;

                public int getAgreeNum() {
                    return agreeNum;
                }

                public void setAgreeNum(int agreeNum) {
                    this.agreeNum = agreeNum;
                }

                public String getCommentContent() {
                    return commentContent;
                }

                public void setCommentContent(String commentContent) {
                    this.commentContent = commentContent;
                }

                public Object getCommentPersonImg() {
                    return commentPersonImg;
                }

                public void setCommentPersonImg(Object commentPersonImg) {
                    this.commentPersonImg = commentPersonImg;
                }

                public String getCommentPersonName() {
                    return commentPersonName;
                }

                public void setCommentPersonName(String commentPersonName) {
                    this.commentPersonName = commentPersonName;
                }

                public int getCommentRepliesCount() {
                    return commentRepliesCount;
                }

                public void setCommentRepliesCount(int commentRepliesCount) {
                    this.commentRepliesCount = commentRepliesCount;
                }

                /**
                 * Converts on every read: the stored text goes through Long.parseLong and the
                 * result through DateUtils2.formatTimeAgo. There is no fallback here. A null,
                 * empty or non-numeric value, such as one containing '-' or ':', makes parseLong
                 * throw NumberFormatException out of this getter. "12345" parses to 12345 before
                 * formatting.
                 */
                public String getDataTime() {
                    return DateUtils2.formatTimeAgo(Long.parseLong(dataTime));
                }

                /**
                 * Stores the text as given; it is first checked only when getDataTime parses it.
                 */
                public void setDataTime(String dataTime) {
                    this.dataTime = dataTime;
                }

                public int getIsAgree() {
                    return isAgree;
                }

                public void setIsAgree(int isAgree) {
                    this.isAgree = isAgree;
                }
            }
        }

        /**
         * Linked course summary. Most string getters substitute a default for null or empty
         * values. They return "" for courseId, courseName, courseScheduleId, listCoverImg and
         * scheduleName, and "0" for courseType, isVipCourse and studentNums. detailCoverImg and
         * knowledgeGraphNames are returned as stored.
         */
        public static class CourseObjBean {

            private String courseId;
            private String scheduleName;
            private String listCoverImg;
            private String courseType;
            private String studentNums;
            private String isVipCourse;
            private String detailCoverImg;
            private String courseScheduleId;
            private String courseName;
            private List<String> knowledgeGraphNames;

            public String getCourseId() {
                return TextUtils.isEmpty(courseId) ? "" : courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return TextUtils.isEmpty(courseName) ? "" : courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseScheduleId() {
                return TextUtils.isEmpty(courseScheduleId) ? "" : courseScheduleId;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            /**
             * For example, a null or "" courseType reads as "0", so code switching on this value
             * never receives null.
             */
            public String getCourseType() {
                return TextUtils.isEmpty(courseType) ? "0" : courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getDetailCoverImg() {
                return detailCoverImg;
            }

            public void setDetailCoverImg(String detailCoverImg) {
                this.detailCoverImg = detailCoverImg;
            }

            /**
             * Same rule: null or empty reads as "0", any other text passes through.
             */
            public String getIsVipCourse() {
                return TextUtils.isEmpty(isVipCourse) ? "0" : isVipCourse;
            }

            public void setIsVipCourse(String isVipCourse) {
                this.isVipCourse = isVipCourse;
            }

            /**
             * Returned by reference and may be null; there is no empty-list fallback, unlike the
             * string getters in this class.
             */
            public List<String> getKnowledgeGraphNames() {
                return knowledgeGraphNames;
            }

            public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                this.knowledgeGraphNames = knowledgeGraphNames;
            }

            public String getListCoverImg() {
                return TextUtils.isEmpty(listCoverImg) ? "" : listCoverImg;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public String getScheduleName() {
                return TextUtils.isEmpty(scheduleName) ? "" : scheduleName;
            }

            public void setScheduleName(String scheduleName) {
                this.scheduleName = scheduleName;
            }

            public String getStudentNums() {
                return TextUtils.isEmpty(studentNums) ? "0" : studentNums;
            }

            public void setStudentNums(String studentNums) {
                this.studentNums = studentNums;
            }
        }

        /**
         * Declared after the nested types but still instance fields of DataBean; their accessors
         * sit among the others above, and like most of them they pass values through unchanged.
         */
        private String personId;
        private String personName;
        private String streamRoomId;
    }
}
