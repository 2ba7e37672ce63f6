/*
 * Holds a page of comment replies. The outer BaseBean subclass carries a DataBean with a total
 * count and a list of RowsBean entries, one per reply. Each row stores reply text, person and like
 * data as strings, plus a local needAnimation flag. getDataTime is the only getter that transforms
 * its field: it parses the stored time with the pattern yyyy-MM-dd HH:mm:ss and passes the
 * resulting milliseconds to DateUtils2.formatTimeAgo.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.DateUtils2;

import java.io.Serializable;
import java.text.ParseException;
import java.util.List;

// 评论
public class CircleDetailCReplyDialogBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A boxed Integer, so it stays null when unset, and unboxing it into an int in that state
         * throws NullPointerException.
         */
        private Integer total;
        /**
         * May be null when unset, and getRows returns this same list rather than a copy, so
         * changes made through it show up in this bean.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public Integer getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public static class RowsBean implements Serializable {

            private String id;
            private String commentId;
            private String teacherId;
            private String replyPersonId;
            private String studentName;
            private String nickName;
            private String personType;
            private String isConcern;
            private String replyContent;
            private String dataTime;
            private String headPortrait;
            private String isAgree;
            /**
             * agreeNum, isAgree and the other string fields have no default, so their getters
             * return null when the value was never set.
             */
            private String agreeNum;
            private String replyPersonName;

            /**
             * A primitive boolean, so it starts false for every new row and changes only through
             * setNeedAnimation.
             */
            private boolean needAnimation;

            public boolean isNeedAnimation() {
                return needAnimation;
            }

            public void setNeedAnimation(boolean needAnimation) {
                this.needAnimation = needAnimation;
            }

            public String getAgreeNum() {
                return agreeNum;
            }

            public String getCommentId() {
                return commentId;
            }

            /**
             * dataTime is re-parsed on every call and the raw string is never returned, so callers
             * always get the formatted form.
             */
            public String getDataTime() {
                // parse the raw time (0 when empty or invalid) and format it for display
                long timeMillis = 0L;
                if (!TextUtils.isEmpty(dataTime)) {
                    try {
                        timeMillis = DateUtils2.parseMillis(dataTime, "yyyy-MM-dd HH:mm:ss");
                    } catch (ParseException e) {
                        // The exception is only printed, which leaves timeMillis at 0L so the
                        // method still returns a formatted value instead of failing.
                        e.printStackTrace();
                    }
                }
                // Null, empty and unparseable input all reach formatTimeAgo as 0L, so those three
                // cases give the same output.
                return DateUtils2.formatTimeAgo(timeMillis);
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getId() {
                return id;
            }

            public String getIsAgree() {
                return isAgree;
            }

            public String getIsConcern() {
                return isConcern;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPersonType() {
                return personType;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public String getReplyPersonId() {
                return replyPersonId;
            }

            public String getReplyPersonName() {
                return replyPersonName;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public void setAgreeNum(String agreeNum) {
                this.agreeNum = agreeNum;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            /**
             * getDataTime reads this value with the yyyy-MM-dd HH:mm:ss pattern; text in any other
             * form is still stored, but it is formatted as 0L.
             */
            public void setDataTime(String dataTime) {
                this.dataTime = dataTime;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsAgree(String isAgree) {
                this.isAgree = isAgree;
            }

            public void setIsConcern(String isConcern) {
                this.isConcern = isConcern;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPersonType(String personType) {
                this.personType = personType;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public void setReplyPersonId(String replyPersonId) {
                this.replyPersonId = replyPersonId;
            }

            public void setReplyPersonName(String replyPersonName) {
                this.replyPersonName = replyPersonName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }
        }
    }
}
