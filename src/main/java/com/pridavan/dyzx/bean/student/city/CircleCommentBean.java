/*
 * Holds a comment list response for a circle post. The outer bean carries a DataBean with a total
 * count and a list of RowsBean comments. Each comment may carry a list of
 * CircleCommentReplyListBean replies. Values are stored as received strings. Several getters
 * return "0" for null or empty counts and flags, and the comment and reply getDataTime methods
 * turn the stored time into relative text through DateUtils2 on each read. A comment accepts
 * either a numeric string or a formatted date; a reply's getter tries only the formatted date
 * pattern.
 */
package com.pridavan.dyzx.bean.student.city;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.DateUtils2;

import java.text.ParseException;
import java.util.List;

/**
 * Wrapper whose only own state is the data payload; getData returns null until setData has run.
 */
public class CircleCommentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total and rows are set independently; no code here keeps total equal to rows.size(), and
     * rows is null until set.
     */
    public static class DataBean {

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
         * One top-level comment with its replies. Counts and flags are strings, unlike the int
         * fields of the comment rows in CirCleDetailsBean. Only some getters default empty values.
         * getCommentRepliesCount and getIsAgree return "0", while getAgreeNum and the remaining
         * getters return the raw field.
         */
        public static class RowsBean {

            private String commentId;
            private String commentPersonId;
            private String teacherId;
            private String personType;
            private String nickName;
            private String commentPersonName;
            private String commentPersonImg;
            private String commentContent;
            private String commentRepliesCount;
            private String instructorIdentity;
            private String dataTime;
            private String agreeNum;
            private String isAgree;
            private String isConcern;
            private String studentName;
            private String identityName;
            private String personId;
            private String isComment;
            private String isCourseTeacher;
            private boolean needAnimation; // 是否需要播放动画

            public String getAgreeNum() {
                return agreeNum;
            }

            public void setAgreeNum(String agreeNum) {
                this.agreeNum = agreeNum;
            }

            /**
             * Backed by a field declared further down, just before the reply class; returns the
             * list itself, or null if it was never set.
             */
            public List<CircleCommentReplyListBean> getCircleCommentReplyList() {
                return circleCommentReplyList;
            }

            public void setCircleCommentReplyList(List<CircleCommentReplyListBean> circleCommentReplyList) {
                this.circleCommentReplyList = circleCommentReplyList;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getCommentPersonId() {
                return commentPersonId;
            }

            public void setCommentPersonId(String commentPersonId) {
                this.commentPersonId = commentPersonId;
            }

            public String getCommentPersonImg() {
                return commentPersonImg;
            }

            public void setCommentPersonImg(String commentPersonImg) {
                this.commentPersonImg = commentPersonImg;
            }

            public String getCommentPersonName() {
                return commentPersonName;
            }

            public void setCommentPersonName(String commentPersonName) {
                this.commentPersonName = commentPersonName;
            }

            /**
             * Null or empty becomes "0". The value is independent of the size of
             * circleCommentReplyList, so a count of "5" can come with two replies in the list.
             */
            public String getCommentRepliesCount() {
                return TextUtils.isEmpty(commentRepliesCount) ? "0" : commentRepliesCount;
            }

            public void setCommentRepliesCount(String commentRepliesCount) {
                this.commentRepliesCount = commentRepliesCount;
            }

            /**
             * Nothing is cached; each call parses the stored text again and formats it through
             * DateUtils2.formatTimeAgo.
             */
            public String getDataTime() {
                // Fallback passed to formatTimeAgo when dataTime is null or empty, or when date
                // parsing throws ParseException.
                long time = 0;

                // dataTime may be a formatted date or a numeric timestamp
                if (!TextUtils.isEmpty(dataTime)) {
                    try {
                        // Any '-' or ':' selects the pattern parse, so such text must match
                        // yyyy-MM-dd HH:mm:ss. Text without either character, such as "12345",
                        // takes the numeric branch and yields 12345.
                        if (dataTime.contains("-") || dataTime.contains(":")) {
                            time = DateUtils2.parseMillis(dataTime, "yyyy-MM-dd HH:mm:ss");
                        } else {
                            // NumberFormatException is not a ParseException, so text with neither
                            // separator that is not a plain number, such as "abc", propagates out
                            // of this getter instead of falling back to 0.
                            time = Long.parseLong(dataTime);
                        }
                    } catch (ParseException e) {
                        // After a date-parse failure the stack trace is printed and time keeps 0,
                        // so the method still returns formatTimeAgo(0) rather than throwing.
                        e.printStackTrace();
                    }
                }

                return DateUtils2.formatTimeAgo(time);
            }

            public void setDataTime(String dataTime) {
                this.dataTime = dataTime;
            }

            public String getIdentityName() {
                return identityName;
            }

            public void setIdentityName(String identityName) {
                this.identityName = identityName;
            }

            public String getInstructorIdentity() {
                return instructorIdentity;
            }

            public void setInstructorIdentity(String instructorIdentity) {
                this.instructorIdentity = instructorIdentity;
            }

            /**
             * Null or empty reads as "0", so callers comparing against a flag string never receive
             * null.
             */
            public String getIsAgree() {
                return TextUtils.isEmpty(isAgree) ? "0" : isAgree;
            }

            public void setIsAgree(String isAgree) {
                this.isAgree = isAgree;
            }

            public String getIsComment() {
                return isComment;
            }

            public void setIsComment(String isComment) {
                this.isComment = isComment;
            }

            public String getIsConcern() {
                return isConcern;
            }

            public void setIsConcern(String isConcern) {
                this.isConcern = isConcern;
            }

            public String getIsCourseTeacher() {
                return isCourseTeacher;
            }

            public void setIsCourseTeacher(String isCourseTeacher) {
                this.isCourseTeacher = isCourseTeacher;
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

            public String getPersonId() {
                return personId;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            public String getPersonType() {
                return personType;
            }

            public void setPersonType(String personType) {
                this.personType = personType;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            /**
             * The field behind getCircleCommentReplyList and setCircleCommentReplyList, declared
             * after the accessors that use it.
             */
            private List<CircleCommentReplyListBean> circleCommentReplyList;

            /**
             * One reply under a comment. The author image is held in headPortrait, not in a
             * commentPersonImg field as on comments. Reply counts and flags are strings with "0"
             * fallbacks in getAgreeNum and getIsAgree.
             */
            public static class CircleCommentReplyListBean {

                private String replyContent;
                private String replyId;
                private String replyPersonId;
                private String replyPersonName;
                private String headPortrait;
                private String nickName;
                private String personType;
                private String agreeNum;
                private String dataTime;
                private String isAgree;
                private String isConcern;
                private boolean needAnimation; // 是否需要播放动画
                private String teacherId;
                private String studentName;

                /**
                 * Unlike the comment row's getAgreeNum, which returns the raw value, a reply's
                 * null or empty count reads as "0".
                 */
                public String getAgreeNum() {
                    return TextUtils.isEmpty(agreeNum) ? "0" : agreeNum;
                }

                public void setAgreeNum(String agreeNum) {
                    this.agreeNum = agreeNum;
                }

                /**
                 * There is no numeric branch here. Every non-empty value, digits-only ones
                 * included, goes to parseMillis with the yyyy-MM-dd HH:mm:ss pattern. A
                 * ParseException leaves time at 0, and formatTimeAgo(0) is returned.
                 */
                public String getDataTime() {
                    long time = 0;

                    if (!TextUtils.isEmpty(dataTime)) {
                        try {
                            time = DateUtils2.parseMillis(dataTime, "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    return DateUtils2.formatTimeAgo(time);
                }

                public void setDataTime(String dataTime) {
                    this.dataTime = dataTime;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public void setHeadPortrait(String headPortrait) {
                    this.headPortrait = headPortrait;
                }

                /**
                 * Null or empty becomes "0"; any other stored text is returned unchanged.
                 */
                public String getIsAgree() {
                    return TextUtils.isEmpty(isAgree) ? "0" : isAgree;
                }

                public void setIsAgree(String isAgree) {
                    this.isAgree = isAgree;
                }

                public String getIsConcern() {
                    return isConcern;
                }

                public void setIsConcern(String isConcern) {
                    this.isConcern = isConcern;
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

                public String getPersonType() {
                    return personType;
                }

                public void setPersonType(String personType) {
                    this.personType = personType;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public void setReplyContent(String replyContent) {
                    this.replyContent = replyContent;
                }

                public String getReplyId() {
                    return replyId;
                }

                public void setReplyId(String replyId) {
                    this.replyId = replyId;
                }

                public String getReplyPersonId() {
                    return replyPersonId;
                }

                public void setReplyPersonId(String replyPersonId) {
                    this.replyPersonId = replyPersonId;
                }

                public String getReplyPersonName() {
                    return replyPersonName;
                }

                public void setReplyPersonName(String replyPersonName) {
                    this.replyPersonName = replyPersonName;
                }

                public String getStudentName() {
                    return studentName;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public String getTeacherId() {
                    return teacherId;
                }

                public void setTeacherId(String teacherId) {
                    this.teacherId = teacherId;
                }
            }
        }
    }
}
