/*
 * Holds one page of comment replies. Its data carries the total count and the rows list. Each
 * RowsBean is one reply with author ids, names, avatar, time, text and like state. isAgree,
 * agreeNum and needAnimation have setters, so the like state and count of a single reply can be
 * changed on the row itself. needAnimation is a boolean that defaults to false when the reply
 * leaves it out.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of QuestionDetailCommentReplyDialog.loadReplies (ApiUrls.REPLY_COMMENT_LIST): code and msg
 * come from BaseBean, the payload is under data.
 */
public class QuestionDetailCReplyDialogBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is an Integer, not an int, so a missing total stays null, and unboxing it into an
         * int throws NullPointerException.
         */
        private Integer total;
        /**
         * This is null, not an empty list, when the reply has no rows key.
         */
        private List<RowsBean> rows;

        public Integer getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String id;
            /**
             * isCourseTeacher and isAgree are strings, so compare them as text, not as numbers or
             * booleans.
             */
            private String isCourseTeacher;
            private String teacherId;
            private String studentId;
            private String isAgree;
            private boolean needAnimation;
            /**
             * agreeNum is a string. To change it, parse it, adjust the number and store the text
             * back with setAgreeNum.
             */
            private String agreeNum;
            private String headPortrait;
            private String nickName;
            private String studentName;
            private String createTime;
            private String commentContent;

            public String getId() {
                return id;
            }

            public String getIsCourseTeacher() {
                return isCourseTeacher;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getIsAgree() {
                return isAgree;
            }

            public void setIsAgree(String isAgree) {
                this.isAgree = isAgree;
            }

            public boolean isNeedAnimation() {
                return needAnimation;
            }

            public void setNeedAnimation(boolean needAnimation) {
                this.needAnimation = needAnimation;
            }

            public String getAgreeNum() {
                return agreeNum;
            }

            public void setAgreeNum(String agreeNum) {
                this.agreeNum = agreeNum;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickName() {
                return nickName;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCommentContent() {
                return commentContent;
            }
        }
    }
}
