/*
 * Models a paged list of entries. Every string getter in RowsBean, and some in its nested beans,
 * replaces a null or empty value with "" or "0", while the setters store raw values. The outer
 * bean holds one DataBean with total, message, code and rows, and each RowsBean holds share images
 * and comments in two lists. Two DataBean fields use Gson @SerializedName to bind the JSON keys
 * msg and code. Lists are returned unchanged and may be null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FamilyTrackListBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int total;
        /**
         * Gson reads and writes this field under the key msg, so renaming msgX in Java leaves the
         * JSON name unchanged; codeX and code below work the same way.
         */
        @SerializedName("msg")
        private String msgX;
        @SerializedName("code")
        private int codeX;
        /**
         * A raw list that is null until set; unlike the string getters, getRows() applies no
         * default.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public String getMsgX() {
            return msgX;
        }

        public int getCodeX() {
            return codeX;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * The string getters substitute defaults: bizId, studentId, id, createTime and
         * footprintContent fall back to "", while isShare, footprintType and bizType fall back to
         * "0". They call android.text.TextUtils, so they need the Android framework classes at
         * runtime.
         */
        public static class RowsBean implements Serializable {

            private String bizId;
            private String isShare;
            private String studentId;
            private String id;
            private String footprintType;
            private String createTime;
            private String bizType;
            private String footprintContent;
            private List<ShareImgListBean> shareImgList;
            private List<CommentContentListBean> commentContentList;

            /**
             * TextUtils.isEmpty is true for both null and "", so setBizId(null) and setBizId("")
             * both read back as "". A value of " " is not empty and is returned as it is.
             */
            public String getBizId() {
                return TextUtils.isEmpty(bizId) ? "" : bizId;
            }

            /**
             * After setIsShare(null) or setIsShare("") this returns "0", and after setIsShare("1")
             * it returns "1", so a caller comparing with "0" treats a missing value and "0" alike.
             */
            public String getIsShare() {
                return TextUtils.isEmpty(isShare) ? "0" : isShare;
            }

            public String getStudentId() {
                return TextUtils.isEmpty(studentId) ? "" : studentId;
            }

            public String getId() {
                return TextUtils.isEmpty(id) ? "" : id;
            }

            public String getFootprintType() {
                return TextUtils.isEmpty(footprintType) ? "0" : footprintType;
            }

            public String getCreateTime() {
                return TextUtils.isEmpty(createTime) ? "" : createTime;
            }

            public String getBizType() {
                return TextUtils.isEmpty(bizType) ? "0" : bizType;
            }

            public String getFootprintContent() {
                return TextUtils.isEmpty(footprintContent) ? "" : footprintContent;
            }

            /**
             * Neither list getter applies a default; callers must null-check before iterating.
             */
            public List<ShareImgListBean> getShareImgList() {
                return shareImgList;
            }

            public List<CommentContentListBean> getCommentContentList() {
                return commentContentList;
            }

            public void setBizId(String bizId) {
                this.bizId = bizId;
            }

            public void setIsShare(String isShare) {
                this.isShare = isShare;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFootprintType(String footprintType) {
                this.footprintType = footprintType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setBizType(String bizType) {
                this.bizType = bizType;
            }

            public void setFootprintContent(String footprintContent) {
                this.footprintContent = footprintContent;
            }

            public void setShareImgList(List<ShareImgListBean> shareImgList) {
                this.shareImgList = shareImgList;
            }

            public void setCommentContentList(List<CommentContentListBean> commentContentList) {
                this.commentContentList = commentContentList;
            }

            /**
             * Only getId and getImgUrl normalise; getCreateTime, getFootprintShareId and
             * getImgOrder may return null. imgOrder is text, so any numeric ordering needs parsing
             * first.
             */
            public static class ShareImgListBean implements Serializable {

                private String id;
                private String footprintShareId;
                private String imgUrl;
                private String imgOrder;
                private String createTime;

                public String getCreateTime() {
                    return createTime;
                }

                public String getFootprintShareId() {
                    return footprintShareId;
                }

                public String getId() {
                    return TextUtils.isEmpty(id) ? "" : id;
                }

                public String getImgOrder() {
                    return imgOrder;
                }

                public String getImgUrl() {
                    return TextUtils.isEmpty(imgUrl) ? "" : imgUrl;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setFootprintShareId(String footprintShareId) {
                    this.footprintShareId = footprintShareId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImgOrder(String imgOrder) {
                    this.imgOrder = imgOrder;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }

            /**
             * getCommentContent, getStudentId and getStudentName never return null, but
             * getCreateTime and getId return the stored value, which may be null.
             */
            public static class CommentContentListBean implements Serializable {

                private String commentContent;
                private String createTime;
                private String id;
                private String studentId;
                private String studentName;

                public String getCommentContent() {
                    return TextUtils.isEmpty(commentContent) ? "" : commentContent;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getId() {
                    return id;
                }

                public String getStudentId() {
                    return TextUtils.isEmpty(studentId) ? "" : studentId;
                }

                public String getStudentName() {
                    return TextUtils.isEmpty(studentName) ? "" : studentName;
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

                public void setStudentId(String studentId) {
                    this.studentId = studentId;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }
            }
        }
    }
}
