/*
 * Holds a paged list of comments. The outer bean carries one DataBean, whose code and msg come
 * from the JSON keys "code" and "msg" through Gson's @SerializedName, along with total and the
 * rows of the page. Each RowsBean is one comment with its text, author name, avatar, creation
 * time, image URL, ids and an int viewStatus. Getters for avatar, text, time and name turn null or
 * empty into "", while the id and image getters return raw values.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FamTracCommentListBean extends BaseBean implements Serializable {

    /**
     * data : {"code":200,"msg":"查询成功","rows":[],"total":0}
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
         * code : 200
         * msg : 查询成功
         * rows : []
         * total : 0
         */

        @SerializedName("code")
        private int codeX;
        /**
         * Gson matches on the annotation value, not the Java name, so msgX and codeX can be
         * renamed freely. Changing the annotation strings breaks the mapping.
         */
        @SerializedName("msg")
        private String msgX;
        /**
         * total is kept as received and is not computed from rows. In the sample, total 0 and rows
         * [] agree, but this class never compares the two.
         */
        private int total;
        private List<RowsBean> rows;

        /**
         * An int field, so it reads 0 when code was never set.
         */
        public int getCodeX() {
            return codeX;
        }

        public String getMsgX() {
            return msgX;
        }

        /**
         * Returns the stored list itself, or null when none was set.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One comment row. Only viewStatus is numeric; ids are Strings.
         */
        public static class RowsBean implements Serializable {
            /**
             * avatar:
             * commentContent: 评论啊啊啊
             * createTime:
             * id: 116
             * imgUrl:
             * studentId: 533
             * studentName:
             * viewStatus: 1
             */
            private String avatar;
            private String commentContent;
            private String createTime;
            private String id;
            private String imgUrl;
            private String studentId;
            private String studentName;
            /**
             * Defaults to 0 when absent, like any int field.
             */
            private int viewStatus;

            /**
             * Falls back to "" for null or empty, so image-loading code receives a non-null
             * string.
             */
            public String getAvatar() {
                if (TextUtils.isEmpty(avatar)) {
                    return "";
                } else {
                    return avatar;
                }
            }

            public String getCommentContent() {
                if (TextUtils.isEmpty(commentContent)) {
                    return "";
                } else {
                    return commentContent;
                }
            }

            public String getCreateTime() {
                if (TextUtils.isEmpty(createTime)) {
                    return "";
                } else {
                    return createTime;
                }
            }

            /**
             * getId, getImgUrl and getStudentId return raw values. Unlike getAvatar, getImgUrl can
             * return null.
             */
            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                if (TextUtils.isEmpty(studentName)) {
                    return "";
                } else {
                    return studentName;
                }
            }

            public int getViewStatus() {
                return viewStatus;
            }

            /**
             * Setters store values unchanged; the fallbacks apply only when reading.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setViewStatus(int viewStatus) {
                this.viewStatus = viewStatus;
            }
        }
    }
}
