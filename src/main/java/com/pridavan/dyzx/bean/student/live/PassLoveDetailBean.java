/*
 * Holds one detail item under data: title, description, time, detail content, image list, share
 * link, and the like state and counts. thumbUpStatus, thumbUpNum and commentNum have setters, so a
 * screen can update the like state and the totals on the object it shows without fetching the
 * detail again. Everything else stays as received.
 */
package com.pridavan.dyzx.bean.student.live;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of PassLoveDetailActivity.getData: code and msg come from BaseBean, the payload is under
 * data.
 */
public class PassLoveDetailBean extends BaseBean implements Serializable {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String thumbUpStatus;
        private String id;
        private String shareUrl;
        /**
         * The counts are strings. To add one, parse the text, increment it and store the new text
         * back with its setter. A value that is not a number makes the parse fail.
         */
        private String thumbUpNum;
        private String commentNum;
        private String desc;
        private String title;
        private String time;
        private String contentDetail;
        /**
         * This is null, not an empty list, when the reply has no image list.
         */
        private List<String> imgUrlList;

        public String getThumbUpStatus() {
            return thumbUpStatus;
        }

        public void setThumbUpStatus(String thumbUpStatus) {
            this.thumbUpStatus = thumbUpStatus;
        }

        public String getId() {
            return id;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getThumbUpNum() {
            return thumbUpNum;
        }

        public void setThumbUpNum(String thumbUpNum) {
            this.thumbUpNum = thumbUpNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getContentDetail() {
            return contentDetail;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }
    }
}
