/*
 * Holds a response made of an integer code, a text msg and a list of DataBean entries, each entry
 * storing twelve string fields with plain accessors. Counts such as likeCount, commentCount and
 * num are kept as text, so arithmetic or sorting needs parsing by the caller.
 */
package com.pridavan.dyzx.bean.student;

import java.util.List;

public class CircleVideoBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called; an empty list and a null list are different states a caller
     * must both handle.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String num;
        /**
         * isLike and focus are strings, not booleans, so checks against them compare text and must
         * handle null.
         */
        private String isLike;
        private String url;
        /**
         * This field's accessors are named gettUrl and settUrl, keeping the lower-case t after get
         * and set.
         */
        private String tUrl;
        private String head;
        private String focus;
        private String title;
        private String course;
        /**
         * Because likeCount and commentCount are strings, adding one means parsing, adding and
         * storing text back, e.g. "12" becomes "13".
         */
        private String likeCount;
        private String commentCount;
        private String shareUrl;

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getIsLike() {
            return isLike;
        }

        public String getUrl() {
            return url;
        }

        public String gettUrl() {
            return tUrl;
        }

        public String getHead() {
            return head;
        }

        public String getFocus() {
            return focus;
        }

        public String getTitle() {
            return title;
        }

        public String getCourse() {
            return course;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void settUrl(String tUrl) {
            this.tUrl = tUrl;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCourse(String course) {
            this.course = course;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
