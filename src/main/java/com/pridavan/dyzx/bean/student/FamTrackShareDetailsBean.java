/*
 * Holds the details of one shared footprint: course name and schedule id, footprint id and text,
 * share text, and a list of images. The outer bean owns one DataBean, which owns the ImgBean list
 * read through getImg. Each image carries its own id, order and URL, and names its share through
 * footprintShareId. Getters for course name, footprint text, image order and image URL swap null
 * or empty for "" or "0"; the other getters return the stored value.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 足迹分享详情
 */
public class FamTrackShareDetailsBean  extends BaseBean implements Serializable {

    /**
     * data : {"Img":[],"courseName":"","courseScheduleId":"","footprintContent":"","footprintId":"","id":"","shareContent":""}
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
         * Img : []
         * courseName :
         * courseScheduleId :
         * footprintContent :
         * footprintId :
         * id :
         * shareContent :
         */

        private String courseName;
        private String courseScheduleId;
        private String footprintContent;
        private String footprintId;
        private String id;
        private String shareContent;
        private List<ImgBean> Img;

        /**
         * Returns "" for null or empty so the course name can be displayed directly.
         */
        public String getCourseName() {
            if(TextUtils.isEmpty(courseName)){
                return "";
            }else{
                return courseName;
            }
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public String getFootprintContent() {
            if(TextUtils.isEmpty(footprintContent)){
                return "";
            }else{
                return footprintContent;
            }
        }

        public String getFootprintId() {
            return footprintId;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the list itself, or null when no images were set, so check it before iterating.
         */
        public List<ImgBean> getImg() {
            return Img;
        }

        /**
         * Unlike getFootprintContent, this has no fallback and can return null.
         */
        public String getShareContent() {
            return shareContent;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setFootprintContent(String footprintContent) {
            this.footprintContent = footprintContent;
        }

        public void setFootprintId(String footprintId) {
            this.footprintId = footprintId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(List<ImgBean> Img) {
            this.Img = Img;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        /**
         * One image of the share. Its order is a String, not a number.
         */
        public static class ImgBean implements Serializable {
            /**
             * footprintShareId :
             * id :
             * imgOrder :
             * imgUrl :
             */

            private String footprintShareId;
            private String id;
            /**
             * The getter returns "0" when this is null or empty, so parsing it gives 0 instead of
             * failing on "".
             */
            private String imgOrder;
            private String imgUrl;

            public String getFootprintShareId() {
                return footprintShareId;
            }

            public String getId() {
                return id;
            }

            public String getImgOrder() {
                if(TextUtils.isEmpty(imgOrder)){
                    return "0";
                }else{
                    return imgOrder;
                }
            }

            /**
             * Falls back to "" so a missing URL is passed on as empty text rather than null.
             */
            public String getImgUrl() {
                if(TextUtils.isEmpty(imgUrl)){
                    return "";
                }else{
                    return imgUrl;
                }
            }

            /**
             * Setters store values unchanged; the fallbacks apply only in the getters.
             */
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
    }
}
