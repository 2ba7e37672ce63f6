/*
 * Carries a page of posts: data is a DataBean whose rows are DataDTO.RowsDTO entries, so the row
 * type sits in a sibling class rather than inside DataBean. DataDTO holds no fields and serves
 * only as the enclosing class of RowsDTO. Each row bundles text, counts, a share link and image
 * URLs, and only its like status and counts can be changed after parsing.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of FootpinModel.reqFootprintData: code and msg come from BaseBean, the payload is under
 * data.
 */
public class PassLoveListBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        public static class RowsDTO implements Serializable {
            /**
             * thumbUpStatus, thumbUpNum and commentNum have setters, so they can change in place
             * after parsing while the other fields stay as received.
             */
            private String thumbUpStatus;
            private String shareUrl;
            private String id;
            private String title;
            private String desc;
            /**
             * Counts are strings, so incrementing one means parse, add and set back, turning "12"
             * into "13". A non-numeric value would make Integer.parseInt throw
             * NumberFormatException.
             */
            private String thumbUpNum;
            private String commentNum;
            private String time;
            /**
             * Null when the reply has no images; otherwise it holds one URL string per image, in
             * the reply's order.
             */
            private List<String> imgUrlList;

            public String getThumbUpStatus() {
                return thumbUpStatus;
            }

            public void setThumbUpStatus(String thumbUpStatus) {
                this.thumbUpStatus = thumbUpStatus;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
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

            public String getTime() {
                return time;
            }

            public List<String> getImgUrlList() {
                return imgUrlList;
            }
        }
    }

    public static class DataBean implements Serializable {
        private List<PassLoveListBean.DataDTO.RowsDTO> rows;

        public List<PassLoveListBean.DataDTO.RowsDTO> getRows() {
            return rows;
        }
    }
}
