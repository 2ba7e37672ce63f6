/*
 * Models a circle feed page as a tree of Serializable holders: CircleListBean wraps a DataBean,
 * which holds a paged DataListBean of RowsBean posts, a separate topList of TopListBean entries
 * and a list-level share link. Many String getters map null or empty stored text to a fixed
 * default, such as "" for ids and names and "0" for counts, so callers can display the result
 * without a null check. RowsBean's getDataTime and getStreamDateTime parse their stored text as a
 * long and return DateUtils2.formatTimeAgo of it. Some RowsBean accessor pairs share one field or
 * write a field other than the one their name suggests.
 */
package com.pridavan.dyzx.bean.student.city;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.DateUtils2;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree. getData returns null until setData is called or a DataBean is filled in, so
 * callers must check it before reaching dataList or topList.
 */
public class CircleListBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Splits a page into two independent lists, dataList for the paged rows and topList for the
     * separate entries, plus one share link for the whole list. Each of the three can be null on
     * its own, and none of the getters here supplies a default.
     */
    public static class DataBean  implements Serializable {
        private DataListBean dataList;
        private List<TopListBean> topList;

        public String getCircleShareLink() {
            return circleShareLink;
        }

        public void setCircleShareLink(String circleShareLink) {
            this.circleShareLink = circleShareLink;
        }

        /**
         * List-wide share link, separate from the per-row RowsBean.circleShareLink;
         * getCircleShareLink returns it as stored, null included.
         */
        private String circleShareLink;

        public DataListBean getDataList() {
            return dataList;
        }

        public void setDataList(DataListBean dataList) {
            this.dataList = dataList;
        }

        public List<TopListBean> getTopList() {
            return topList;
        }

        public void setTopList(List<TopListBean> topList) {
            this.topList = topList;
        }

        /**
         * total is stored independently of rows; nothing in this class ties it to rows.size().
         * total defaults to 0 and rows to null, so an empty page and a missing page both need
         * handling by the caller.
         */
        public static class DataListBean implements Serializable {
            private int total;
            private List<RowsBean> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * Course summary attached to a row through RowsBean.courseObj. Its getters substitute
             * "" for empty ids and names and "0" for empty type, VIP flag and student count;
             * knowledgeGraphNames and listCoverImg come back unchanged and may be null.
             */
            public static class CourseObjBean implements Serializable {
                private String courseId;
                private String courseName;
                private String courseScheduleId;
                private String courseType;
                private String isVipCourse;
                private List<String> knowledgeGraphNames;
                private String listCoverImg;
                private String scheduleName;
                private String studentNums;

                /**
                 * TextUtils.isEmpty is true for null and for a zero-length string, so both give
                 * "". It does not trim, so a value of a single space is returned as it is.
                 */
                public String getCourseId() {
                    if (TextUtils.isEmpty(courseId)){
                        return "";
                    }
                    return courseId;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public String getCourseName() {
                    if (TextUtils.isEmpty(courseName)){
                        return "";
                    }
                    return courseName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public String getCourseScheduleId() {
                    if (TextUtils.isEmpty(courseScheduleId)){
                        return "";
                    }
                    return courseScheduleId;
                }

                public void setCourseScheduleId(String courseScheduleId) {
                    this.courseScheduleId = courseScheduleId;
                }

                /**
                 * The default here is "0", while RowsBean.getCourseType defaults to "" for the
                 * same empty input, so code comparing the two must not assume the same fallback.
                 */
                public String getCourseType() {
                    if (TextUtils.isEmpty(courseType)){
                        return "0";
                    }
                    return courseType;
                }

                public void setCourseType(String courseType) {
                    this.courseType = courseType;
                }

                public String getIsVipCourse() {
                    if (TextUtils.isEmpty(isVipCourse)){
                        return "0";
                    }
                    return isVipCourse;
                }

                public void setIsVipCourse(String isVipCourse) {
                    this.isVipCourse = isVipCourse;
                }

                /**
                 * No default: returns null when the list was never set, unlike the String getters
                 * above.
                 */
                public List<String> getKnowledgeGraphNames() {
                    return knowledgeGraphNames;
                }

                public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                    this.knowledgeGraphNames = knowledgeGraphNames;
                }

                public String getListCoverImg() {
                    return listCoverImg;
                }

                public void setListCoverImg(String listCoverImg) {
                    this.listCoverImg = listCoverImg;
                }

                public String getScheduleName() {
                    if (TextUtils.isEmpty(scheduleName)){
                        return "";
                    }
                    return scheduleName;
                }

                public void setScheduleName(String scheduleName) {
                    this.scheduleName = scheduleName;
                }

                /**
                 * The count is kept as text and only checked for emptiness, never parsed; "0" is
                 * substituted for null or "", and any other text, numeric or not, is returned
                 * unchanged.
                 */
                public String getStudentNums() {
                    if (TextUtils.isEmpty(studentNums)){
                        return "0";
                    }
                    return studentNums;
                }

                public void setStudentNums(String studentNums) {
                    this.studentNums = studentNums;
                }
            }

            /**
             * One post in the paged list. It carries post text and counters, live stream fields,
             * course fields and the poster's person fields side by side. Getters with defaults
             * return "" or "0" for empty text; the others return the field as stored, null
             * included.
             */
            public static class RowsBean  implements Serializable {
                public String getContentId() {
                    if (TextUtils.isEmpty(contentId)){
                        return "";
                    }
                    return contentId;
                }

                /**
                 * Plain boolean defaulting to false; it is read and written only through
                 * isNeedAnimation and setNeedAnimation in this class.
                 */
                private boolean needAnimation;

                public boolean isNeedAnimation() {
                    return needAnimation;
                }

                public void setNeedAnimation(boolean needAnimation) {
                    this.needAnimation = needAnimation;
                }

                private String contentId;
                private String studentId;
                public String getStudentId() {
                    if (TextUtils.isEmpty(studentId)){
                        return "";
                    }
                    return studentId;
                }

                public void setStudentId(String studentId) {
                    this.studentId = studentId;
                }

                private String scheduleName;
                public String getScheduleName() {
                    if (TextUtils.isEmpty(scheduleName)){
                        return "";
                    }
                    return scheduleName;
                }

                public void setScheduleName(String scheduleName) {
                    this.scheduleName = scheduleName;
                }

                /**
                 * Read only by getCourseSchedule and by the fallback branch of
                 * getCourseScheduleId, and written only by setCourseSchedule; setCourseScheduleId
                 * does not touch it.
                 */
                private String courseScheduleId;
                /**
                 * Written by both setScheduleId and setCourseScheduleId, so either setter changes
                 * what getCourseScheduleId returns.
                 */
                private String scheduleId;
                private String liveCoverImg;//直播间封面图片
                /**
                 * Returned as stored, without the formatTimeAgo conversion that dataTime and
                 * streamDateTime get.
                 */
                public String getCurrentTime() {
                    return currentTime;
                }

                public void setCurrentTime(String currentTime) {
                    this.currentTime = currentTime;
                }

                private String currentTime;
                private String labelName;

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                /**
                 * Null or "" gives "", the same way getDataTime does. Any other non-numeric text
                 * still makes Long.parseLong throw NumberFormatException. A parsed number is
                 * passed to DateUtils2.formatTimeAgo.
                 */
                public String getStreamDateTime() {
                    if (TextUtils.isEmpty(streamDateTime)) {
                        return "";
                    }
                    return DateUtils2.formatTimeAgo(Long.parseLong(streamDateTime));
                }

                public void setStreamDateTime(String streamDateTime) {
                    this.streamDateTime = streamDateTime;
                }

                private String streamDateTime;//开始时间
                private String isShowFlag;

                /**
                 * Returns courseScheduleId directly, with neither the scheduleId preference nor a
                 * "" default, so it can return null even when getCourseScheduleId does not.
                 */
                public String getCourseSchedule() {
                    return courseScheduleId;
                }

                public void setCourseSchedule(String courseScheduleId) {
                    this.courseScheduleId = courseScheduleId;
                }

                // Prefers scheduleId and falls back to courseScheduleId when it is empty
                public String getCourseScheduleId() {
                    // Example: scheduleId "12" and courseScheduleId "7" give "12"; scheduleId ""
                    // and courseScheduleId "7" give "7"; both null gives null, since no "" default
                    // is applied on either branch.
                    if (TextUtils.isEmpty(scheduleId)){
                        return courseScheduleId;
                    }
                    return scheduleId;
                }

                /**
                 * Stores into scheduleId, not courseScheduleId. After setCourseScheduleId("5"),
                 * getCourseScheduleId and getScheduleId both return "5", while getCourseSchedule
                 * still returns its earlier value.
                 */
                public void setCourseScheduleId(String courseScheduleId) {
                    this.scheduleId = courseScheduleId;
                }

                public String getScheduleId() {
                    return scheduleId;
                }

                public void setScheduleId(String scheduleId) {
                    this.scheduleId = scheduleId;
                }

                /**
                 * Here imgUrlList is a List of Strings; TopListBean declares a field of the same
                 * name as a single String, so the two cannot be copied across directly.
                 */
                public List<String> getImgUrlList() {
                    return imgUrlList;
                }

                public String getScheduleNum() {
                    return scheduleNum;
                }

                public void setScheduleNum(String scheduleNum) {
                    this.scheduleNum = scheduleNum;
                }

                private String scheduleNum;

                public void setImgUrlList(List<String> imgUrlList) {
                    this.imgUrlList = imgUrlList;
                }

                private String videoUrl;
                private String videoCoverImg;

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public String getVideoCoverImg() {
                    return videoCoverImg;
                }

                public void setVideoCoverImg(String videoCoverImg) {
                    this.videoCoverImg = videoCoverImg;
                }

                /**
                 * Watch count as text; null or "" becomes "0", anything else is returned unchanged
                 * without being parsed.
                 */
                public String getWatchNum() {
                    if (TextUtils.isEmpty(watchNum)){
                        return "0";
                    }
                    return watchNum;
                }

                public void setWatchNum(String watchNum) {
                    this.watchNum = watchNum;
                }

                private String watchNum;
                private String studentNums;
                private String isVip;

                /**
                 * Starts at 1, not 0, so a RowsBean built with new reports 1 until setIsAgree is
                 * called; TopListBean.isAgree starts at 0 instead.
                 */
                private int isAgree =1;//是否已点赞
                public int getIsAgree() {
                    return isAgree;
                }

                public void setIsAgree(int isAgree) {
                    this.isAgree = isAgree;
                }

                public String getStudentNums() {
                    if (TextUtils.isEmpty(studentNums)){
                        return "0";
                    }
                    return studentNums;
                }

                public void setStudentNums(String studentNums) {
                    this.studentNums = studentNums;
                }

                public String getIsVip() {
                    return isVip;
                }

                public void setIsVip(String isVip) {
                    this.isVip = isVip;
                }

                private String streamName;
                private String streamStatus;

                public String getStreamName() {
                    return streamName;
                }

                public void setStreamName(String streamName) {
                    this.streamName = streamName;
                }

                public String getStreamStatus() {
                    return streamStatus;
                }

                public void setStreamStatus(String streamStatus) {
                    this.streamStatus = streamStatus;
                }

                /**
                 * Chapter count as text, with "0" substituted for null or "".
                 */
                public String getChapterNums() {
                    if (TextUtils.isEmpty(chapterNums)){
                        return "0";
                    }
                    return chapterNums;
                }

                public void setChapterNums(String chapterNums) {
                    this.chapterNums = chapterNums;
                }

                private String chapterNums;
                private String buyStatus;
                private String courseType;

                /**
                 * Defaults to "" for empty input, unlike CourseObjBean.getCourseType, which
                 * defaults to "0".
                 */
                public String getCourseType() {
                    if (TextUtils.isEmpty(courseType)){
                        return "";
                    }
                    return courseType;
                }

                public void setCourseType(String courseType) {
                    this.courseType = courseType;
                }

                private String transVideoUrl;
                private String isRelevancyCourse;
                /**
                 * null or "" gives "0"; other values, including non-numeric text, are returned as
                 * stored.
                 */
                public String getIsRelevancyCourse() {
                    if (TextUtils.isEmpty(isRelevancyCourse)){
                        return "0";
                    }
                    return isRelevancyCourse;
                }

                public void setIsRelevancyCourse(String isRelevancyCourse) {
                    this.isRelevancyCourse = isRelevancyCourse;
                }

                public String getChapterId() {
                    return chapterId;
                }

                public void setChapterId(String chapterId) {
                    this.chapterId = chapterId;
                }

                private String chapterId;
                private String isTop;
                private String isTrans;
                /**
                 * Defaults to "0" for null or "", whereas TopListBean.getIsTop returns its isTop
                 * field without a default.
                 */
                public String getIsTop() {
                    if (TextUtils.isEmpty(isTop)){
                        return "0";
                    }
                    return isTop;
                }

                public void setIsTop(String isTop) {
                    this.isTop = isTop;
                }

                public String getIsTrans() {
                    return isTrans;
                }

                public void setIsTrans(String isTrans) {
                    this.isTrans = isTrans;
                }

                private String isVertical;
                private String circleId;
                /**
                 * Reads isShowFlag, declared next to streamDateTime; null or "" gives "0".
                 */
                public String getIsShowFlag() {
                    if (TextUtils.isEmpty(isShowFlag)){
                        return "0";
                    }
                    return isShowFlag;
                }

                public void setIsShowFlag(String isShowFlag) {
                    this.isShowFlag = isShowFlag;
                }

                /**
                 * Returns null when no course object was set, so its CourseObjBean getters with
                 * defaults are reachable only after a null check.
                 */
                public CourseObjBean getCourseObj() {
                    return courseObj;
                }

                public String getIsVertical() {
                    return isVertical;
                }

                public void setIsVertical(String isVertical) {
                    this.isVertical = isVertical;
                }

                /**
                 * Price is kept as text and returned unchanged; no default or number parsing is
                 * applied.
                 */
                public String getFirstTrainingPrice() {
                    return firstTrainingPrice;
                }

                public void setFirstTrainingPrice(String firstTrainingPrice) {
                    this.firstTrainingPrice = firstTrainingPrice;
                }

                private String firstTrainingPrice;

                public void setCourseObj(CourseObjBean courseObj) {
                    this.courseObj = courseObj;
                }

                public String getPosterVerticalImg() {
                    return posterVerticalImg;
                }

                public void setPosterVerticalImg(String posterVerticalImg) {
                    this.posterVerticalImg = posterVerticalImg;
                }

                private String posterVerticalImg;

                private CourseObjBean courseObj;

                public String getListCoverImg() {
                    return listCoverImg;
                }

                public void setListCoverImg(String listCoverImg) {
                    this.listCoverImg = listCoverImg;
                }

                private String listCoverImg;
                private String showVip;

                public String getLiveCoverImg() {
                    return liveCoverImg;
                }

                public void setLiveCoverImg(String liveCoverImg) {
                    this.liveCoverImg = liveCoverImg;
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

                private String identityId;
                private String identityName;

                /**
                 * Count kept as text; null or "" gives "0".
                 */
                public String getSubscribeNum() {
                    if (TextUtils.isEmpty(subscribeNum)){
                        return "0";
                    }
                    return subscribeNum;
                }

                public void setSubscribeNum(String subscribeNum) {
                    this.subscribeNum = subscribeNum;
                }

                private String subscribeNum;//填报人数

                public String getShowVip() {
                    return showVip;
                }

                public void setShowVip(String showVip) {
                    this.showVip = showVip;
                }

                public String getStreamType() {
                    return streamType;
                }

                public void setStreamType(String streamType) {
                    this.streamType = streamType;
                }

                public String getTeacherId() {
                    return teacherId;
                }

                public void setTeacherId(String teacherId) {
                    this.teacherId = teacherId;
                }

                public String getTeacherNames() {
                    return teacherNames;
                }

                public void setTeacherNames(String teacherNames) {
                    this.teacherNames = teacherNames;
                }

                private String streamType;
                private String teacherId;
                private String teacherNames;

                /**
                 * Row-level courseId, separate from courseObj's courseId; both default to "" when
                 * empty, and neither is copied into the other.
                 */
                public String getCourseId() {
                    if (TextUtils.isEmpty(courseId)){
                        return "";
                    }
                    return courseId;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public String getCourseName() {
                    if (TextUtils.isEmpty(courseName)){
                        return "";
                    }
                    return courseName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                private String courseId;

                public String getTransVideoUrl() {
                    return transVideoUrl;
                }

                public void setTransVideoUrl(String transVideoUrl) {
                    this.transVideoUrl = transVideoUrl;
                }

                private String courseName;
                /**
                 * Defaults to "" for null or "".
                 */
                public String getCircleId() {
                    if (TextUtils.isEmpty(circleId)){
                        return "";
                    }
                    return circleId;
                }

                public void setCircleId(String circleId) {
                    this.circleId = circleId;
                }

                private String auditStatus;
                /**
                 * int field, so a row without a set value reports 0 rather than null.
                 */
                private int circleType;
                public int getCircleType() {
                    return circleType;
                }

                public void setCircleType(int circleType) {
                    this.circleType = circleType;
                }

                private String dataTime;

                public String getCircleContent() {
                    return circleContent;
                }

                public void setCircleContent(String circleContent) {
                    this.circleContent = circleContent;
                }

                /**
                 * The null-or-empty check matches TextUtils.isEmpty. Example: dataTime null or ""
                 * gives ""; a digit string is parsed with Long.parseLong and passed to
                 * DateUtils2.formatTimeAgo; text such as "abc", or digits beyond the long range,
                 * makes parseLong throw NumberFormatException. The formatting runs again on every
                 * call and nothing is cached.
                 */
                public String getDataTime() {
                    if (dataTime == null || dataTime.isEmpty()) {
                        return "";
                    }
                    
                    return DateUtils2.formatTimeAgo(Long.parseLong(dataTime));
                }

                public void setDataTime(String dataTime) {
                    this.dataTime = dataTime;
                }
// 朋友圈内容
                private String circleContent;
                public String getAuditStatus() {
                    return auditStatus;
                }

                public void setAuditStatus(String auditStatus) {
                    this.auditStatus = auditStatus;
                }

                private String personName;

                public String getPersonId() {
                    return personId;
                }

                public void setPersonId(String personId) {
                    this.personId = personId;
                }

                private String personId;

                public String getPersonType() {
                    return personType;
                }

                public void setPersonType(String personType) {
                    this.personType = personType;
                }

                private String personType;

                /**
                 * getIsfollow and setIsfollow use isConcern, the same field as getIsConcern and
                 * setIsConcern. Example: setIsfollow("1") followed by getIsConcern() returns "1",
                 * and either setter overwrites the other's value.
                 */
                public String getIsfollow() {
                    return isConcern;
                }

                public void setIsfollow(String isfollow) {
                    this.isConcern = isfollow;
                }

                /**
                 * Like count returned as stored, possibly null, with no "0" default, unlike
                 * commentNum and shareNum in this class.
                 */
                public String getAgreeNum() {
                    return agreeNum;
                }

                public void setAgreeNum(String agreeNum) {
                    this.agreeNum = agreeNum;
                }

                private String agreeNum;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                private String fileId;

                public String getBuyStatus() {
                    return buyStatus;
                }

                public void setBuyStatus(String buyStatus) {
                    this.buyStatus = buyStatus;
                }

                public String getStreamRoomId() {
                    return streamRoomId;
                }

                public void setStreamRoomId(String streamRoomId) {
                    this.streamRoomId = streamRoomId;
                }

                private String streamRoomId;
                public String getStreamPlanId() {
                    return streamPlanId;
                }

                public void setStreamPlanId(String streamPlanId) {
                    this.streamPlanId = streamPlanId;
                }

                private String streamPlanId;

                public String getPersonImg() {
                    return personImg;
                }

                public void setPersonImg(String personImg) {
                    this.personImg = personImg;
                }

                private String personImg;

                public String getPersonName() {
                    return personName;
                }

                public void setPersonName(String personName) {
                    this.personName = personName;
                }

                /**
                 * Share link for this one row; DataBean.circleShareLink is a separate list-level
                 * value and neither is copied into the other.
                 */
                private String circleShareLink;//朋友圈的分享链接

                public String getCircleShareLink() {
                    return circleShareLink;
                }

                public void setCircleShareLink(String circleShareLink) {
                    this.circleShareLink = circleShareLink;
                }

                /**
                 * getShareUrl turns null or "" into ""; no other text is checked.
                 */
                private String shareUrl;//课程分享链接

                /**
                 * viewNum is an int defaulting to 0, while shareNum is text whose getter
                 * substitutes "0" for null or "".
                 */
                private int viewNum;
                private String shareNum;

                public String getShareUrl() {
                    if (TextUtils.isEmpty(shareUrl)) return "";
                    return shareUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }

                public int getViewNum() {
                    return viewNum ;
                }

                public void setViewNum(int viewNum) {
                    this.viewNum = viewNum;
                }

                public String getShareNum() {
                    if (TextUtils.isEmpty(shareNum)) return "0";
                    return shareNum;
                }

                public void setShareNum(String shareNum) {
                    this.shareNum = shareNum;
                }

                private List<String> imgUrlList;
                private String commentNum;

                /**
                 * Comment count as text; null or "" gives "0". TopListBean keeps the same count as
                 * an int.
                 */
                public String getCommentNum() {
                    if (TextUtils.isEmpty(commentNum)) {
                        return "0";
                    }
                    return commentNum;
                }

                public void setCommentNum(String commentNum) {
                    this.commentNum = commentNum;
                }

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }

                private String coverImg;

                /**
                 * Backing field for both getIsConcern/setIsConcern and getIsfollow/setIsfollow;
                 * neither pair applies a default, so an unset value reads as null.
                 */
                private String isConcern;

                public String getIsConcern() {
                    return isConcern;
                }

                public void setIsConcern(String isConcern) {
                    this.isConcern = isConcern;
                }
            }
        }

        /**
         * Entry of DataBean.topList. Unlike RowsBean, its counters, isAgree, isTrans, personType
         * and dateTime are ints that default to 0, and imgUrlList is a single String. Only
         * getStudentId, getTimeRemark, getUpdateTime and getTopRemark substitute "" for empty
         * text; the other getters return fields as stored.
         */
        public static class TopListBean  implements Serializable{
            private String id;

            public String getLoginId() {
                return loginId;
            }

            public void setLoginId(String loginId) {
                this.loginId = loginId;
            }

            private String loginId;
            private int viewNum;
            private int shareNum;
            private int commentNum;
            private int agreeNum;
            private int auditStatus;
            /**
             * Defaults to 0, unlike RowsBean.isAgree, which starts at 1.
             */
            private int isAgree;//是否已点赞
            private String isTop;

            /**
             * The matching setter, setAgreeNum, appears later in the class.
             */
            public int getAgreeNum() {
                return agreeNum;
            }

            /**
             * null or "" gives "".
             */
            public String getStudentId() {
                if (TextUtils.isEmpty(studentId)){
                    return "";
                }
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            private String studentId;
            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            private String courseId;//关联课程id

            public int getIsAgree() {
                return isAgree;
            }

            public void setIsAgree(int isAgree) {
                this.isAgree = isAgree;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            private String teacherName;

            public String getPersonImg() {
                return personImg;
            }

            public void setPersonImg(String personImg) {
                this.personImg = personImg;
            }

            private String personImg;

            public String getPersonId() {
                return personId;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            private String personId;

            public int getPersonType() {
                return personType;
            }

            public void setPersonType(int personType) {
                this.personType = personType;
            }

            private int personType;

            public String getRelDataId() {
                return relDataId;
            }

            public void setRelDataId(String relDataId) {
                this.relDataId = relDataId;
            }

            private String relDataId;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }

            private String studentName;
            private String studentPhone;

            private String nickName;

            /**
             * A single String here, not a list; its getter returns it unchanged.
             */
            private String imgUrlList;

            /**
             * Stored as an int and returned raw; no formatTimeAgo conversion is applied, unlike
             * RowsBean.getDataTime.
             */
            public int getDateTime() {
                return dateTime;
            }

            public void setDateTime(int dateTime) {
                this.dateTime = dateTime;
            }

            private int dateTime;
            public String getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            private String courseScheduleId;//关联课程选集id

            /**
             * Returned as stored, with no "0" default, so null is possible here though
             * RowsBean.getIsTop never returns null.
             */
            public String getIsTop() {
                return isTop;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            private String topRemark;
            private String deleteReason;
            private String createBy;
            private String updateBy;
            private String createTime;
            private String updateTime;

            public int getCircleType() {
                return circleType;
            }

            public void setCircleType(int circleType) {
                this.circleType = circleType;
            }

            private int circleType;

            public String getCircleContent() {
                return circleContent;
            }

            public void setCircleContent(String circleContent) {
                this.circleContent = circleContent;
            }

            private String circleContent;

            /**
             * null or "" gives "".
             */
            public String getTimeRemark() {
                if (TextUtils.isEmpty(timeRemark)) {
                    return "";
                }
                return timeRemark;
            }

            public void setTimeRemark(String timeRemark) {
                this.timeRemark = timeRemark;
            }

            private String timeRemark;

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            private String coverImg;
            private String courseType;

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            private String shareContent;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            private String fileId;

            public String getImgUrlList() {
                return imgUrlList;
            }

            public void setImgUrlList(String imgUrlList) {
                this.imgUrlList = imgUrlList;
            }

            public String getTransVideoUrl() {
                return transVideoUrl;
            }

            public void setTransVideoUrl(String transVideoUrl) {
                this.transVideoUrl = transVideoUrl;
            }

            private String transVideoUrl;
            /**
             * int flag here, while RowsBean keeps isTrans as a String.
             */
            public int getIsTrans() {
                return isTrans;
            }

            public void setIsTrans(int isTrans) {
                this.isTrans = isTrans;
            }

            private int isTrans;//是否有转码视频

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            /**
             * null or "" gives "", whereas getCreateTime returns createTime as stored, null
             * included.
             */
            public String getUpdateTime() {
                if (TextUtils.isEmpty(updateTime)) {
                    return "";
                }
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * ParamsBean implements Serializable, so params is serialized with the TopListBean
             * and the rest of the response.
             */
            private ParamsBean params;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getViewNum() {
                return viewNum;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }

            public int getShareNum() {
                return shareNum;
            }

            public void setShareNum(int shareNum) {
                this.shareNum = shareNum;
            }


            public void setAgreeNum(int agreeNum) {
                this.agreeNum = agreeNum;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }


            /**
             * null or "" gives "".
             */
            public String getTopRemark() {
                if (TextUtils.isEmpty(topRemark)){
                    return "";
                }
                return topRemark;
            }

            public void setTopRemark(String topRemark) {
                this.topRemark = topRemark;
            }

            public String getDeleteReason() {
                return deleteReason;
            }

            public void setDeleteReason(String deleteReason) {
                this.deleteReason = deleteReason;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }



            /**
             * Returns null when params was never set.
             */
            public ParamsBean getParams() {
                return params;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            /**
             * Has no fields, so it carries no data. It implements Serializable.
             */
            public static class ParamsBean implements Serializable {
            }
        }
    }


}
