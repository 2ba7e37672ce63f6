/*
 * Models a home recommendation feed response as a tree of mutable, Serializable value objects.
 * HomeRecommendBean holds a DataBean, which holds a total and a list of RowsBean. Each row carries
 * an int content type plus nested objects for a social circle post, a course, a question and
 * answer, and an article, none of which the code requires to be present. Many getters turn a null
 * or zero-length string into "0" or "", so the value can be shown or parsed directly; the rest
 * return the stored value, null included. No call order is required: setters store what they are
 * given, and all normalisation happens on read.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one payload field to what BaseBean carries. Callers reach the rows through
 * getData().getRows(), and both steps can yield null because neither getter substitutes a default.
 */
public class HomeRecommendBean extends BaseBean {

    /**
     * Null until setData is called or the field is filled some other way; there is no empty
     * DataBean fallback.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so the page of rows and everything nested beneath it can be written with Java
     * serialization. That only succeeds if each reachable object is Serializable. This is why
     * every nested bean class here implements it, and why the List held in rows must also be a
     * serializable implementation such as ArrayList.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored independently of rows: nothing keeps total equal to rows.size(), so a total of 50
         * with 10 rows is accepted as is. An unset total reads as 0.
         */
        private int total;
        private List<RowsBean> rows;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing rows through
         * the result changes this DataBean. The result is null when no list was set.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getRows().
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One feed item. The class does not tie contentType to which nested object is set: any mix
         * of socialCircle, course, questionAnswer and spreadLoveArticle may be present or null.
         * Callers therefore need a null check on the one they read.
         */
        public static class RowsBean implements Serializable {

            /**
             * 数据类型： 1-话题  2-课程  3-问答 4-爱心活动
             */
            private int contentType = 1;
            /**
             * Counters and flags in this class are kept as strings, not numbers. A caller that
             * needs arithmetic must parse them, and a non-numeric value such as "1.2k" would make
             * Integer.parseInt throw NumberFormatException even though the getter returns it
             * unchanged.
             */
            private String commentNum;
            private String contentId;
            private String contentInfo;
            private String id;
            private String indexWeight;
            private String isAgree;
            private String isConcern;
            private String listCoverImg;
            private String publishTime;
            /**
             * The nested objects declared here may each be null; their getters never create an
             * empty instance.
             */
            private QuestionAnswerBean questionAnswer;
            private String readNum;
            private String shareNum;
            private String shareUrl;
            private SocialCircleBean socialCircle;
            private SpreadLoveArticleBean spreadLoveArticle;
            private String thumbUpNum;
            private CourseBean course;

            /**
             * Returns "0" when the field is null or has length zero, so the result can be shown or
             * parsed without a null check. For example, null gives "0", "" gives "0" and "12"
             * gives "12". A value made only of spaces is not empty for TextUtils.isEmpty and is
             * returned as is.
             */
            public String getCommentNum() {
                if (TextUtils.isEmpty(commentNum)) {
                    return "0";
                }
                return commentNum;
            }

            /**
             * Falls back to "" instead of "0", so an absent id never reads as a numeric id. A
             * caller can test isEmpty() on the result without a null check.
             */
            public String getContentId() {
                if (TextUtils.isEmpty(contentId)) {
                    return "";
                }
                return contentId;
            }

            public String getContentInfo() {
                if (TextUtils.isEmpty(contentInfo)) {
                    return "";
                }
                return contentInfo;
            }

            /**
             * 数据类型： 1-话题  2-课程  3-问答 4-爱心活动
             */
            public int getContentType() {
                // Yields 1 for a row built through the constructor whose type was never set,
                // because of the field initializer. A setter call, or a deserializer that writes
                // the field, replaces it. Any int, including 0 or a negative value, is returned
                // without a range check.
                return contentType;
            }

            public CourseBean getCourse() {
                return course;
            }

            /**
             * Unlike getContentId, no default is applied here, so this can return null or "".
             */
            public String getId() {
                return id;
            }

            /**
             * Null or "" becomes "0". Compared as strings, "10" sorts before "9", so a numeric
             * ordering by this value needs parsing first.
             */
            public String getIndexWeight() {
                if (TextUtils.isEmpty(indexWeight)) {
                    return "0";
                }
                return indexWeight;
            }

            /**
             * 是否点赞，1-已点赞，0-未点赞（多字 String）
             */
            public String getIsAgree() {
                // Only emptiness is normalised: null and "" read as "0", while any other text, for
                // example "true" or "2", comes back unchanged. A caller testing equals("1")
                // therefore treats such values as not liked.
                if (TextUtils.isEmpty(isAgree)) {
                    return "0";
                }
                return isAgree;
            }

            /**
             * 是否点赞业务id
             */
            public String getIsAgreeBizType(){
                // Reads a field declared further down in RowsBean; Java allows that forward
                // reference inside a method body. No default is applied, so the result may be
                // null.
                return isAgreeBizType;
            }

            /**
             * 是否关注，1-已关注；0-未关注（多字 String）
             */
            public String getIsConcern() {
                // Mirrors getIsAgree: null or "" reads as "0", and any other string is returned as
                // stored.
                if (TextUtils.isEmpty(isConcern)) {
                    return "0";
                }
                return isConcern;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            /**
             * An absent time reads as "0" rather than "", so parsing it as a number succeeds and
             * yields 0. The format of a present value is not checked here.
             */
            public String getPublishTime() {
                if (TextUtils.isEmpty(publishTime)) {
                    return "0";
                }
                return publishTime;
            }

            /**
             * Returns the stored object or null; unlike the string getters, there is no fallback.
             */
            public QuestionAnswerBean getQuestionAnswer() {
                return questionAnswer;
            }

            /**
             * Null or "" becomes "0". For example, after setReadNum(null) this returns "0", and
             * after setReadNum("305") it returns "305".
             */
            public String getReadNum() {
                if (TextUtils.isEmpty(readNum)) {
                    return "0";
                }
                return readNum;
            }

            /**
             * Empty-to-"0" rule, so a share count still reads as a number when the field was
             * missing.
             */
            public String getShareNum() {
                if (TextUtils.isEmpty(shareNum)) {
                    return "0";
                }
                return shareNum;
            }

            /**
             * Empty becomes "", so the result is never null but may still be blank. A caller that
             * needs a usable address must check isEmpty() on it.
             */
            public String getShareUrl() {
                if (TextUtils.isEmpty(shareUrl)) {
                    return "";
                }
                return shareUrl;
            }

            /**
             * May be null when the row carries no circle data.
             */
            public SocialCircleBean getSocialCircle() {
                return socialCircle;
            }

            public SpreadLoveArticleBean getSpreadLoveArticle() {
                return spreadLoveArticle;
            }

            /**
             * Same empty-to-"0" rule; a count such as "7" passes through unchanged.
             */
            public String getThumbUpNum() {
                if (TextUtils.isEmpty(thumbUpNum)) {
                    return "0";
                }
                return thumbUpNum;
            }

            /**
             * Stores the raw value, because normalisation happens only in the getter. After
             * setCommentNum("") the field keeps "" while getCommentNum() reports "0", and Java
             * serialization writes the raw "".
             */
            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public void setContentInfo(String contentInfo) {
                this.contentInfo = contentInfo;
            }

            /**
             * 数据类型： 1-话题  2-课程  3-问答 4-爱心活动
             */
            public void setContentType(int contentType) {
                // No validation: any int is stored and later returned by getContentType, replacing
                // the initial 1.
                this.contentType = contentType;
            }

            public void setCourse(CourseBean course) {
                this.course = course;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndexWeight(String indexWeight) {
                this.indexWeight = indexWeight;
            }

            /**
             * 是否点赞，1-已点赞，0-未点赞（多字 String）
             */
            public void setIsAgree(String isAgree) {
                // Stores the value unmodified; the "0" fallback is applied only when reading.
                this.isAgree = isAgree;
            }

            /**
             * 是否点赞业务id
             */
            public void setIsAgreeBizType(String isAgreeBizType){
                // Writes the field declared after this method; no default is applied to it on
                // read.
                this.isAgreeBizType = isAgreeBizType;
            }

            /**
             * 是否关注，1-已关注；0-未关注（多字 String）
             */
            public void setIsConcern(String isConcern) {
                this.isConcern = isConcern;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setQuestionAnswer(QuestionAnswerBean questionAnswer) {
                this.questionAnswer = questionAnswer;
            }

            public void setReadNum(String readNum) {
                this.readNum = readNum;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public void setSocialCircle(SocialCircleBean socialCircle) {
                this.socialCircle = socialCircle;
            }

            public void setSpreadLoveArticle(SpreadLoveArticleBean spreadLoveArticle) {
                this.spreadLoveArticle = spreadLoveArticle;
            }

            public void setThumbUpNum(String thumbUpNum) {
                this.thumbUpNum = thumbUpNum;
            }

            /**
             * 是否同步点赞数据（对点赞列表的数据进行刷新处理）
             */
            private boolean needAnimation;
            /**
             * 是否点赞业务id
             */
            private String isAgreeBizType;

            /**
             * False until setNeedAnimation(true) is called. The field is not transient, so its
             * value travels with Java serialization of the row.
             */
            public boolean isNeedAnimation() {
                return needAnimation;
            }

            /**
             * Plain flag write; nothing in this class resets it, so it stays as set until the next
             * call.
             */
            public void setNeedAnimation(boolean needAnimation) {
                this.needAnimation = needAnimation;
            }

            /**
             * Circle post payload with its own flat course fields as well as a separate
             * CourseObjBean. The flat fields and those in courseObj are independent values that
             * nothing keeps in step.
             */
            public static class SocialCircleBean implements Serializable {

                /**
                 * 数据类型：1-图文动态； 2-课程直播动态；3-视频播放动态（多字 String）
                 */
                private String circleType;
                /**
                 * Returned raw by getCircleContent, so it may be null.
                 */
                private String circleContent;
                private String courseId;
                private String courseName;
                private String courseScheduleId;
                private String courseStatus;
                private String courseType;
                private String isRelevancyCourse;
                private String isVipCourse;
                private String listCoverImg;
                private String nickName;
                private String scheduleId;
                private String streamPlanId;
                private String studentHeadPortrait;
                private String studentId;
                private String studentNums;
                private String studentPhone;
                private String teacherId;
                private String teacherLabel;
                private String totalStudentNums;
                private List<String> imgUrlList;
                private List<String> knowledgeGraphNames;
                /**
                 * videoStorage and liveStreamPlan are separate nested objects; either may be null
                 * whatever circleType holds.
                 */
                private VideoStorageBean videoStorage;
                private liveStreamPlanBean liveStreamPlan;
                //课程信息
                private CourseObjBean courseObj;

                /**
                 * Returns the stored live plan or null, with no empty fallback.
                 */
                public liveStreamPlanBean getLiveStreamPlan() {
                    return liveStreamPlan;
                }

                public String getCircleContent() {
                    return circleContent;
                }

                /**
                 * 数据类型：1-图文动态； 2-课程直播动态；3-视频播放动态（多字 String）
                 */
                public String getCircleType() {
                    // The fallback here is "1", not "0" as in most getters, so a post with no type
                    // set reads as the first listed kind. For example, null gives "1", "" gives
                    // "1" and "3" gives "3".
                    if (TextUtils.isEmpty(circleType)) {
                        return "1";
                    }
                    return circleType;
                }

                /**
                 * Raw value: unlike getCourseScheduleId there is no "" fallback, so null can come
                 * back.
                 */
                public String getCourseId() {
                    return courseId;
                }

                /**
                 * Null or "" becomes "", so the name can be shown directly; concatenating a null
                 * instead would produce the text "null".
                 */
                public String getCourseName() {
                    if (TextUtils.isEmpty(courseName)) {
                        return "";
                    }
                    return courseName;
                }

                /**
                 * Independent of getCourseId, getCourseName and the other flat fields; nothing
                 * copies values between them.
                 */
                public CourseObjBean getCourseObj() {
                    return courseObj;
                }

                /**
                 * Empty becomes "", so the result is never null.
                 */
                public String getCourseScheduleId() {
                    if (TextUtils.isEmpty(courseScheduleId)) {
                        return "";
                    }
                    return courseScheduleId;
                }

                /**
                 * A missing status reads as "0".
                 */
                public String getCourseStatus() {
                    if (TextUtils.isEmpty(courseStatus)) {
                        return "0";
                    }
                    return courseStatus;
                }

                /**
                 * 课程类型： 1-公开课 ；2-系列课； 3-单次培训；4-实战营
                 */
                public String getCourseType() {
                    // A missing type reads as "0", which is outside the 1 to 4 range the Javadoc
                    // lists. Code that matches only those values therefore finds no match.
                    if (TextUtils.isEmpty(courseType)) {
                        return "0";
                    }
                    return courseType;
                }

                public List<String> getImgUrlList() {
                    return imgUrlList;
                }

                /**
                 * 是否关联课程，0-不关联 1-关联
                 */
                public String getIsRelevancyCourse() {
                    // Null or "" reads as "0", the not-linked value.
                    if (TextUtils.isEmpty(isRelevancyCourse)) {
                        return "0";
                    }
                    return isRelevancyCourse;
                }

                /**
                 * Empty defaults to "0". The same flag also exists on CourseObjBean, and the two
                 * are not linked.
                 */
                public String getIsVipCourse(){
                    if (TextUtils.isEmpty(isVipCourse)) {
                        return "0";
                    }
                    return isVipCourse;
                }

                /**
                 * Returns the list reference itself, which may be null.
                 */
                public List<String> getKnowledgeGraphNames() {
                    return knowledgeGraphNames;
                }

                public String getListCoverImg() {
                    return listCoverImg;
                }

                /**
                 * Empty becomes "", so concatenating the name never yields the text "null".
                 */
                public String getNickName() {
                    if (TextUtils.isEmpty(nickName)) {
                        return "";
                    }
                    return nickName;
                }

                public String getScheduleId() {
                    return scheduleId;
                }

                public String getStreamPlanId() {
                    return streamPlanId;
                }

                public String getStudentHeadPortrait() {
                    return studentHeadPortrait;
                }

                public String getStudentId() {
                    return studentId;
                }

                /**
                 * Null or "" becomes "0"; "25" stays "25".
                 */
                public String getStudentNums() {
                    if (TextUtils.isEmpty(studentNums)) {
                        return "0";
                    }
                    return studentNums;
                }

                public String getStudentPhone() {
                    return studentPhone;
                }

                public String getTeacherId() {
                    return teacherId;
                }

                /**
                 * 0-老师，1-助教
                 */
                public String getTeacherLabel() {
                    // No default: an unset label returns null rather than "0".
                    return teacherLabel;
                }

                /**
                 * Same rule as getStudentNums. The two counts are stored separately, and nothing
                 * checks that one does not exceed the other.
                 */
                public String getTotalStudentNums() {
                    if (TextUtils.isEmpty(totalStudentNums)) {
                        return "0";
                    }
                    return totalStudentNums;
                }

                /**
                 * Reads a field declared below this method and returns it without a default.
                 */
                public String getPersonType(){
                    return personType;
                }


                public VideoStorageBean getVideoStorage() {
                    return videoStorage;
                }


                /**
                 * 关联人类型 ResourceTypeConstant
                 */
                private String personType;

                /**
                 * Keeps the caller's list; getImgUrlList returns that same reference.
                 */
                public void setImgUrlList(List<String> imgUrlList) {
                    this.imgUrlList = imgUrlList;
                }

                public void setCircleContent(String circleContent) {
                    this.circleContent = circleContent;
                }

                /**
                 * 数据类型：1-图文动态； 2-课程直播动态；3-视频播放动态（多字 String）
                 */
                public void setCircleType(String circleType) {
                    // Stored raw; the "1" fallback is applied only by getCircleType.
                    this.circleType = circleType;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                /**
                 * Replaces the nested course object as a whole; the flat course fields of this
                 * post are not updated.
                 */
                public void setCourseObj(CourseObjBean courseObj) {
                    this.courseObj = courseObj;
                }

                public void setCourseScheduleId(String courseScheduleId) {
                    this.courseScheduleId = courseScheduleId;
                }

                public void setCourseStatus(String courseStatus) {
                    this.courseStatus = courseStatus;
                }

                /**
                 * 课程类型： 1-公开课 ；2-系列课； 3-单次培训；4-实战营
                 */
                public void setCourseType(String courseType) {
                    this.courseType = courseType;
                }

                /**
                 * 是否关联课程，0-不关联 1-关联
                 */
                public void setIsRelevancyCourse(String isRelevancyCourse) {
                    this.isRelevancyCourse = isRelevancyCourse;
                }

                public void setIsVipCourse(String isVipCourse) {
                    this.isVipCourse = isVipCourse;
                }

                public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                    this.knowledgeGraphNames = knowledgeGraphNames;
                }

                public void setListCoverImg(String listCoverImg) {
                    this.listCoverImg = listCoverImg;
                }

                public void setLiveStreamPlan(liveStreamPlanBean liveStreamPlan) {
                    this.liveStreamPlan = liveStreamPlan;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setPersonType(String personType) {
                    this.personType = personType;
                }

                public void setScheduleId(String scheduleId) {
                    this.scheduleId = scheduleId;
                }

                public void setStreamPlanId(String streamPlanId) {
                    this.streamPlanId = streamPlanId;
                }

                public void setStudentHeadPortrait(String studentHeadPortrait) {
                    this.studentHeadPortrait = studentHeadPortrait;
                }

                public void setStudentId(String studentId) {
                    this.studentId = studentId;
                }

                public void setStudentNums(String studentNums) {
                    this.studentNums = studentNums;
                }

                public void setStudentPhone(String studentPhone) {
                    this.studentPhone = studentPhone;
                }

                public void setTeacherId(String teacherId) {
                    this.teacherId = teacherId;
                }

                /**
                 * 0-老师，1-助教
                 */
                public void setTeacherLabel(String teacherLabel) {
                    this.teacherLabel = teacherLabel;
                }

                public void setTotalStudentNums(String totalStudentNums) {
                    this.totalStudentNums = totalStudentNums;
                }


                public void setVideoStorage(VideoStorageBean videoStorage) {
                    this.videoStorage = videoStorage;
                }

                /**
                 * Video details for a circle post. Both flags default to "0" when empty, while the
                 * cover image and the address are returned raw and can be null.
                 */
                public static class VideoStorageBean implements Serializable {

                    /**
                     * Also present on SocialCircleBean; the two values are stored separately.
                     */
                    private String isRelevancyCourse;
                    private String isVertical;
                    private String videoCoverImg;
                    private String videoUrl;

                    /**
                     * 是否关联课程，0-不关联 1-关联
                     */
                    public String getIsRelevancyCourse() {
                        // Null or "" reads as "0".
                        if (TextUtils.isEmpty(isRelevancyCourse)) {
                            return "0";
                        }
                        return isRelevancyCourse;
                    }

                    /**
                     * 是否是竖屏（多字 String）
                     */
                    public String getIsVertical() {
                        // Empty reads as "0". Any non-empty value, such as "1" or "true", is
                        // returned as is, so a check for "1" treats other text as not vertical.
                        if (TextUtils.isEmpty(isVertical)) {
                            return "0";
                        }
                        return isVertical;
                    }

                    /**
                     * 视频封面（多字 String）
                     */
                    public String getVideoCoverImg() {
                        // Returned raw; may be null.
                        return videoCoverImg;
                    }

                    /**
                     * 视频地址（多字 String）
                     */
                    public String getVideoUrl() {
                        // No fallback: a missing address comes back as null or "".
                        return videoUrl;
                    }


                    /**
                     * 是否关联课程，0-不关联 1-关联
                     */
                    public void setIsRelevancyCourse(String isRelevancyCourse) {
                        this.isRelevancyCourse = isRelevancyCourse;
                    }

                    /**
                     * 是否是竖屏（多字 String）
                     */
                    public void setIsVertical(String isVertical) {
                        this.isVertical = isVertical;
                    }

                    /**
                     * 视频封面（多字 String）
                     */
                    public void setVideoCoverImg(String videoCoverImg) {
                        this.videoCoverImg = videoCoverImg;
                    }

                    /**
                     * 视频地址（多字 String）
                     */
                    public void setVideoUrl(String videoUrl) {
                        this.videoUrl = videoUrl;
                    }


                }


                /**
                 * Live plan details attached to a circle post. Each getter returns its field
                 * unchanged, with no "0" or "" defaults. Numeric-looking values such as watchNum
                 * can therefore be null and need a check before parsing.
                 */
                public static class liveStreamPlanBean implements Serializable {

                    private String buyStatus;
                    private String currentTime;
                    private String liveCoverImg;
                    private String posterVerticalImg;
                    private String showVip;
                    private String streamDateTime;
                    private String streamName;
                    /**
                     * Also held on SocialCircleBean; the two copies are separate fields and can
                     * differ.
                     */
                    private String streamPlanId;
                    private String streamRoomId;
                    private String streamStatus;
                    private String streamType;
                    private String subscribeNum;
                    private String teacherNames;
                    private String watchNum;

                    public String getBuyStatus() {
                        return buyStatus;
                    }

                    /**
                     * Held as a string like the other fields here; its format is not checked.
                     */
                    public String getCurrentTime() {
                        return currentTime;
                    }

                    public String getLiveCoverImg() {
                        return liveCoverImg;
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

                    public String getStreamName() {
                        return streamName;
                    }

                    public String getStreamPlanId() {
                        return streamPlanId;
                    }

                    public String getStreamRoomId() {
                        return streamRoomId;
                    }

                    public String getStreamStatus() {
                        return streamStatus;
                    }

                    public String getStreamType() {
                        return streamType;
                    }

                    public String getSubscribeNum() {
                        return subscribeNum;
                    }

                    public String getTeacherNames() {
                        return teacherNames;
                    }

                    /**
                     * Can return null, and Integer.parseInt(null) throws NumberFormatException, so
                     * callers check before parsing.
                     */
                    public String getWatchNum() {
                        return watchNum;
                    }

                    public void setBuyStatus(String buyStatus) {
                        this.buyStatus = buyStatus;
                    }

                    public void setCurrentTime(String currentTime) {
                        this.currentTime = currentTime;
                    }

                    public void setLiveCoverImg(String liveCoverImg) {
                        this.liveCoverImg = liveCoverImg;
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

                    public void setStreamName(String streamName) {
                        this.streamName = streamName;
                    }

                    public void setStreamPlanId(String streamPlanId) {
                        this.streamPlanId = streamPlanId;
                    }

                    public void setStreamRoomId(String streamRoomId) {
                        this.streamRoomId = streamRoomId;
                    }

                    public void setStreamStatus(String streamStatus) {
                        this.streamStatus = streamStatus;
                    }

                    public void setStreamType(String streamType) {
                        this.streamType = streamType;
                    }

                    public void setSubscribeNum(String subscribeNum) {
                        this.subscribeNum = subscribeNum;
                    }

                    public void setTeacherNames(String teacherNames) {
                        this.teacherNames = teacherNames;
                    }

                    public void setWatchNum(String watchNum) {
                        this.watchNum = watchNum;
                    }
                }

                /**
                 * Course summary nested in a circle post. Name, type, VIP flag and student count
                 * get defaults on read, while id, cover image and knowledge graph names are
                 * returned raw.
                 */
                public static class CourseObjBean implements Serializable {

                    private String courseId;
                    private String courseName;
                    private String courseType;
                    private String isVipCourse;
                    private String listCoverImg;
                    private String studentNums;
                    private List<String> knowledgeGraphNames;

                    /**
                     * No fallback, unlike CourseBean.getCourseId, which returns "" for an empty
                     * value.
                     */
                    public String getCourseId() {
                        return courseId;
                    }

                    /**
                     * Empty becomes "", so the result is never null.
                     */
                    public String getCourseName() {
                        if (TextUtils.isEmpty(courseName)) {
                            return "";
                        }
                        return courseName;
                    }

                    /**
                     * A missing type reads as "0".
                     */
                    public String getCourseType() {
                        if (TextUtils.isEmpty(courseType)) {
                            return "0";
                        }
                        return courseType;
                    }

                    /**
                     * A missing flag reads as "0".
                     */
                    public String getIsVipCourse() {
                        if (TextUtils.isEmpty(isVipCourse)) {
                            return "0";
                        }
                        return isVipCourse;
                    }

                    /**
                     * Same list reference, or null.
                     */
                    public List<String> getKnowledgeGraphNames() {
                        return knowledgeGraphNames;
                    }

                    public String getListCoverImg() {
                        return listCoverImg;
                    }

                    /**
                     * Null or "" reads as "0"; "120" stays "120".
                     */
                    public String getStudentNums() {
                        if (TextUtils.isEmpty(studentNums)) {
                            return "0";
                        }
                        return studentNums;
                    }

                    public void setCourseId(String courseId) {
                        this.courseId = courseId;
                    }

                    public void setCourseName(String courseName) {
                        this.courseName = courseName;
                    }

                    public void setCourseType(String courseType) {
                        this.courseType = courseType;
                    }

                    public void setIsVipCourse(String isVipCourse) {
                        this.isVipCourse = isVipCourse;
                    }

                    public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                        this.knowledgeGraphNames = knowledgeGraphNames;
                    }

                    public void setListCoverImg(String listCoverImg) {
                        this.listCoverImg = listCoverImg;
                    }

                    public void setStudentNums(String studentNums) {
                        this.studentNums = studentNums;
                    }
                }
            }

            /**
             * Article card data. Title and remark fall back to "" when empty, while the link and
             * the cover image are returned raw and can be null.
             */
            public static class SpreadLoveArticleBean implements Serializable {

                private String articleTitle;
                private String linkAddress;
                private String listCoverImg;
                private String simpleRemark;

                /**
                 * An empty title becomes "", so it can be displayed or concatenated without a null
                 * check.
                 */
                public String getArticleTitle() {
                    if (TextUtils.isEmpty(articleTitle)) {
                        return "";
                    }
                    return articleTitle;
                }

                /**
                 * Raw value; callers handle null before using it as an address.
                 */
                public String getLinkAddress() {
                    return linkAddress;
                }

                public String getListCoverImg() {
                    return listCoverImg;
                }

                /**
                 * An empty remark becomes "".
                 */
                public String getSimpleRemark() {
                    if (TextUtils.isEmpty(simpleRemark)) {
                        return "";
                    }
                    return simpleRemark;
                }

                public void setArticleTitle(String articleTitle) {
                    this.articleTitle = articleTitle;
                }

                public void setLinkAddress(String linkAddress) {
                    this.linkAddress = linkAddress;
                }

                public void setListCoverImg(String listCoverImg) {
                    this.listCoverImg = listCoverImg;
                }

                public void setSimpleRemark(String simpleRemark) {
                    this.simpleRemark = simpleRemark;
                }
            }

            /**
             * Question details. Creation time and the two flags get a "0" fallback and the title
             * gets "". Names, content, type, label and portraits are returned raw and can be null.
             */
            public static class QuestionAnswerBean implements Serializable {

                private String createTime;
                private String firstLabelName;
                private String isAnonymous;
                private String isTeacher;
                private String nickName;
                private String questionContent;
                private String questionTitle;
                private String questionType;
                private String studentHeadPortrait;
                private String studentId;
                private String studentName;
                private String teacherId;
                private String teacherName;
                private String teacherPortrait;
                private List<String> knowledgeGraphNames;

                /**
                 * An absent creation time reads as "0", so a numeric parse yields 0 rather than
                 * failing on null.
                 */
                public String getCreateTime() {
                    if (TextUtils.isEmpty(createTime)) {
                        return "0";
                    }
                    return createTime;
                }

                public String getFirstLabelName() {
                    return firstLabelName;
                }

                /**
                 * 是否匿名，0-不匿名  1-匿名
                 */
                public String getIsAnonymous() {
                    // Null or "" reads as "0", the not-anonymous value.
                    if (TextUtils.isEmpty(isAnonymous)) {
                        return "0";
                    }
                    return isAnonymous;
                }

                /**
                 * 用户是否老师  0-不是 1-是
                 */
                public String getIsTeacher() {
                    // A missing flag reads as "0", the not-a-teacher value.
                    if (TextUtils.isEmpty(isTeacher)) {
                        return "0";
                    }
                    return isTeacher;
                }

                public List<String> getKnowledgeGraphNames() {
                    return knowledgeGraphNames;
                }

                /**
                 * No default; may be null.
                 */
                public String getNickName() {
                    return nickName;
                }

                public String getQuestionContent() {
                    return questionContent;
                }

                /**
                 * An empty title becomes "".
                 */
                public String getQuestionTitle() {
                    if (TextUtils.isEmpty(questionTitle)) {
                        return "";
                    }
                    return questionTitle;
                }

                /**
                 * 问题类型： 1-图文，2-语音，3-视频
                 */
                public String getQuestionType() {
                    // Returned raw, so a missing type is null rather than one of the listed
                    // values.
                    return questionType;
                }

                public String getStudentHeadPortrait() {
                    return studentHeadPortrait;
                }

                public String getStudentId() {
                    return studentId;
                }

                /**
                 * 实际的提问用户 真实名称
                 */
                public String getStudentName() {
                    return studentName;
                }

                public String getTeacherId() {
                    return teacherId;
                }

                /**
                 * 老师名称
                 */
                public String getTeacherName() {
                    return teacherName;
                }

                public String getTeacherPortrait() {
                    return teacherPortrait;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setFirstLabelName(String firstLabelName) {
                    this.firstLabelName = firstLabelName;
                }

                /**
                 * 是否匿名，0-不匿名  1-匿名
                 */
                public void setIsAnonymous(String isAnonymous) {
                    this.isAnonymous = isAnonymous;
                }

                /**
                 * 用户是否老师  0-不是 1-是
                 */
                public void setIsTeacher(String isTeacher) {
                    this.isTeacher = isTeacher;
                }

                public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                    this.knowledgeGraphNames = knowledgeGraphNames;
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

                /**
                 * 问题类型： 1-图文，2-语音，3-视频
                 */
                public void setQuestionType(String questionType) {
                    this.questionType = questionType;
                }

                public void setStudentHeadPortrait(String studentHeadPortrait) {
                    this.studentHeadPortrait = studentHeadPortrait;
                }

                public void setStudentId(String studentId) {
                    this.studentId = studentId;
                }

                /**
                 * 实际的提问用户 真实名称
                 */
                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public void setTeacherId(String teacherId) {
                    this.teacherId = teacherId;
                }

                /**
                 * 老师名称
                 */
                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }

                public void setTeacherPortrait(String teacherPortrait) {
                    this.teacherPortrait = teacherPortrait;
                }
            }

            /**
             * Course card data. Most counts and flags, the first training prices, and the course
             * id and name get "0" or "" fallbacks. chapterId, courseWay, scheduleNum, the second
             * training prices, the text, image and video fields, and both lists are returned raw.
             */
            public static class CourseBean implements Serializable {
                private String alreadyUpdateChapterCounts;
                private String chapterCounts;
                private String chapterId;
                private String cornerMark;
                private String courseBriefIntroduction;
                private String courseId;
                private String courseIsFree;
                private String courseName;
                private String courseType;
                private String courseWay;
                private String firstTrainingApplePrice;
                private String firstTrainingPrice;
                private String isVipCourse;
                private String learnCount;
                private String listCoverImg;
                private String scheduleNum;
                private String secondTrainingApplePrice;
                private String secondTrainingPrice;
                private String totalStudentNums;
                private String videoCoverImg;
                private String videoUrl;
                private List<String> baseTeachers;
                private List<String> labelList;

                /**
                 * Null or "" reads as "0". With 5 of 12 chapters updated, this gives "5" and
                 * getChapterCounts gives "12"; nothing checks that the first does not exceed the
                 * second.
                 */
                public String getAlreadyUpdateChapterCounts() {
                    if (TextUtils.isEmpty(alreadyUpdateChapterCounts)) {
                        return "0";
                    }
                    return alreadyUpdateChapterCounts;
                }

                public List<String> getBaseTeachers() {
                    return baseTeachers;
                }

                /**
                 * A missing total reads as "0".
                 */
                public String getChapterCounts() {
                    if (TextUtils.isEmpty(chapterCounts)) {
                        return "0";
                    }
                    return chapterCounts;
                }

                public String getChapterId() {
                    return chapterId;
                }

                /**
                 * An empty mark reads as "0".
                 */
                public String getCornerMark() {
                    if (TextUtils.isEmpty(cornerMark)) {
                        return "0";
                    }
                    return cornerMark;
                }

                public String getCourseBriefIntroduction() {
                    return courseBriefIntroduction;
                }

                /**
                 * Empty becomes "" rather than "0", so an absent id reads as blank, not as a
                 * numeric id.
                 */
                public String getCourseId() {
                    if (TextUtils.isEmpty(courseId)) {
                        return "";
                    }
                    return courseId;
                }

                /**
                 * A missing flag reads as "0".
                 */
                public String getCourseIsFree() {
                    if (TextUtils.isEmpty(courseIsFree)) {
                        return "0";
                    }
                    return courseIsFree;
                }

                public String getCourseName() {
                    if (TextUtils.isEmpty(courseName)) {
                        return "";
                    }
                    return courseName;
                }

                /**
                 * 课程类型： 1-公开课；2-系列课；3-单次培训；4-实战营
                 */
                public String getCourseType() {
                    // A missing type reads as "0", outside the listed 1 to 4.
                    if (TextUtils.isEmpty(courseType)) {
                        return "0";
                    }
                    return courseType;
                }

                /**
                 * 0-试听课、1-录播课
                 */
                public String getCourseWay() {
                    // No fallback, unlike the other flags in this class: an unset value is null
                    // rather than "0".
                    return courseWay;
                }

                /**
                 * An empty price reads as "0". A stored "9.9" is returned as text, so arithmetic
                 * requires parsing, for example with Double.parseDouble or new BigDecimal.
                 */
                public String getFirstTrainingApplePrice() {
                    if (TextUtils.isEmpty(firstTrainingApplePrice)) {
                        return "0";
                    }
                    return firstTrainingApplePrice;
                }

                /**
                 * Same "0" fallback as the price above.
                 */
                public String getFirstTrainingPrice() {
                    if (TextUtils.isEmpty(firstTrainingPrice)) {
                        return "0";
                    }
                    return firstTrainingPrice;
                }

                /**
                 * 是否是会员课程 0-否、1-是
                 */
                public String getIsVipCourse() {
                    if (TextUtils.isEmpty(isVipCourse)) {
                        return "0";
                    }
                    return isVipCourse;
                }

                public List<String> getLabelList() {
                    return labelList;
                }

                public String getLearnCount() {
                    if (TextUtils.isEmpty(learnCount)) {
                        return "0";
                    }
                    return learnCount;
                }

                public String getListCoverImg() {
                    return listCoverImg;
                }

                public String getScheduleNum() {
                    return scheduleNum;
                }

                /**
                 * Unlike the first training prices, no fallback here: null comes back as null, so
                 * Double.parseDouble on it would throw NullPointerException.
                 */
                public String getSecondTrainingApplePrice() {
                    return secondTrainingApplePrice;
                }

                /**
                 * Same raw behaviour as getSecondTrainingApplePrice.
                 */
                public String getSecondTrainingPrice() {
                    return secondTrainingPrice;
                }

                /**
                 * A missing count reads as "0".
                 */
                public String getTotalStudentNums() {
                    if (TextUtils.isEmpty(totalStudentNums)) {
                        return "0";
                    }
                    return totalStudentNums;
                }

                public String getVideoCoverImg() {
                    return videoCoverImg;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setAlreadyUpdateChapterCounts(String alreadyUpdateChapterCounts) {
                    this.alreadyUpdateChapterCounts = alreadyUpdateChapterCounts;
                }

                /**
                 * Keeps the caller's list reference; its elements are plain strings.
                 */
                public void setBaseTeachers(List<String> baseTeachers) {
                    this.baseTeachers = baseTeachers;
                }

                public void setChapterCounts(String chapterCounts) {
                    this.chapterCounts = chapterCounts;
                }

                public void setChapterId(String chapterId) {
                    this.chapterId = chapterId;
                }

                public void setCornerMark(String cornerMark) {
                    this.cornerMark = cornerMark;
                }

                public void setCourseBriefIntroduction(String courseBriefIntroduction) {
                    this.courseBriefIntroduction = courseBriefIntroduction;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public void setCourseIsFree(String courseIsFree) {
                    this.courseIsFree = courseIsFree;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                /**
                 * 课程类型： 1-公开课；2-系列课；3-单次培训；4-实战营
                 */
                public void setCourseType(String courseType) {
                    this.courseType = courseType;
                }

                /**
                 * 0-试听课、1-录播课
                 */
                public void setCourseWay(String courseWay) {
                    this.courseWay = courseWay;
                }

                public void setFirstTrainingApplePrice(String firstTrainingApplePrice) {
                    this.firstTrainingApplePrice = firstTrainingApplePrice;
                }

                public void setFirstTrainingPrice(String firstTrainingPrice) {
                    this.firstTrainingPrice = firstTrainingPrice;
                }

                /**
                 * 是否是会员课程 0-否、1-是
                 */
                public void setIsVipCourse(String isVipCourse) {
                    this.isVipCourse = isVipCourse;
                }

                public void setLabelList(List<String> labelList) {
                    this.labelList = labelList;
                }

                public void setLearnCount(String learnCount) {
                    this.learnCount = learnCount;
                }

                public void setListCoverImg(String listCoverImg) {
                    this.listCoverImg = listCoverImg;
                }

                public void setScheduleNum(String scheduleNum) {
                    this.scheduleNum = scheduleNum;
                }

                public void setSecondTrainingApplePrice(String secondTrainingApplePrice) {
                    this.secondTrainingApplePrice = secondTrainingApplePrice;
                }

                public void setSecondTrainingPrice(String secondTrainingPrice) {
                    this.secondTrainingPrice = secondTrainingPrice;
                }

                public void setTotalStudentNums(String totalStudentNums) {
                    this.totalStudentNums = totalStudentNums;
                }

                public void setVideoCoverImg(String videoCoverImg) {
                    this.videoCoverImg = videoCoverImg;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                /**
                 * Teacher data holder whose getters all return their fields unchanged. No defaults
                 * are applied, so each value may be null.
                 */
                public static class TeachersBean implements Serializable {
                    private String headPortrait;
                    private String nickName;
                    private String personalPortrait;
                    private String studentName;
                    private String teacherId;
                    private String teacherName;

                    public String getHeadPortrait() {
                        return headPortrait;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public String getPersonalPortrait() {
                        return personalPortrait;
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

                    public void setHeadPortrait(String headPortrait) {
                        this.headPortrait = headPortrait;
                    }

                    public void setNickName(String nickName) {
                        this.nickName = nickName;
                    }

                    public void setPersonalPortrait(String personalPortrait) {
                        this.personalPortrait = personalPortrait;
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
                }
            }
        }
    }
}
