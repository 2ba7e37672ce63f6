/*
 * Holds a paged comment-reply response: the outer class extends BaseBean and carries one DataBean
 * with a total and a list of CommentReplyListBean entries, each holding one reply's author
 * details, content, like count, time and flags. The list is reached through getRows and setRows
 * even though the field is named commentReplyList, so calling code says "rows" while the stored
 * field keeps the other name. Every value is a plain String or list with no default, so any of
 * them may be null.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PassLoveDetailCReplyDialogBean extends BaseBean implements Serializable {


    /**
     * Stays null until setData is called, so check getData() before reading the total or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The total is a String, not a number; comparing it with the list size means parsing it
         * first, and it may be null.
         */
        private String total;
        /**
         * getRows and setRows read and write this field directly with no copy, so edits to the
         * returned list change this bean.
         */
        private List<CommentReplyListBean> commentReplyList;

        public List<CommentReplyListBean> getRows() {
            return commentReplyList;
        }

        public void setRows(List<CommentReplyListBean> rows) {
            this.commentReplyList = rows;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One reply entry; every field, including counts such as thumbUpNum and flags such as
         * isMySelf and isTeacher, is kept as a String with no default.
         */
        public static class CommentReplyListBean implements Serializable {

            private String isMySelf;
            private String thumbUpStatus;
            /**
             * A count held as text, so changing it means parsing, adjusting and storing the new
             * text with setThumbUpNum, and null must be handled before parsing.
             */
            private String thumbUpNum;
            private String isTeacher;
            private String teacherId;
            private String replyPersonImg;
            private String nickName;
            /**
             * nickName and studentName are separate fields with separate getters; nothing here
             * picks one over the other for display.
             */
            private String studentName;
            private String replyPersonId;
            private String replyPerson;
            private String id;
            private String commentId;
            private String replyContent;
            private String createTime;
            private String type;
            /**
             * Flags like this are Strings that may be null; compare them with equals on a
             * constant, such as "1".equals(getIsConcern()), to avoid a null receiver.
             */
            private String isConcern;

            public String getIsConcern() {
                return isConcern;
            }

            public void setIsConcern(String isConcern) {
                this.isConcern = isConcern;
            }

            public String getReplyPerson() {
                return replyPerson;
            }

            public void setReplyPerson(String replyPerson) {
                this.replyPerson = replyPerson;
            }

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

            public String getReplyPersonId() {
                return replyPersonId;
            }

            public void setReplyPersonId(String replyPersonId) {
                this.replyPersonId = replyPersonId;
            }


            public String getIsTeacher() {
                return isTeacher;
            }

            public void setIsTeacher(String isTeacher) {
                this.isTeacher = isTeacher;
            }

            public String getIsMySelf() {
                return isMySelf;
            }

            public void setIsMySelf(String isMySelf) {
                this.isMySelf = isMySelf;
            }

            public String getThumbUpNum() {
                return thumbUpNum;
            }

            public void setThumbUpNum(String thumbUpNum) {
                this.thumbUpNum = thumbUpNum;
            }

            public String getThumbUpStatus() {
                return thumbUpStatus;
            }

            public void setThumbUpStatus(String thumbUpStatus) {
                this.thumbUpStatus = thumbUpStatus;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String comment_id) {
                this.commentId = comment_id;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String reply_content) {
                this.replyContent = reply_content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String create_time) {
                this.createTime = create_time;
            }


            public String getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            public String getReplyPersonImg() {
                return replyPersonImg;
            }

            public void setReplyPersonImg(String replyPersonImg) {
                this.replyPersonImg = replyPersonImg;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
