/*
 * Holds the details of one check-in: the outer class wraps a DataBean carrying the check-in time,
 * one ContentBean with the text and bookkeeping fields, and a list of ImgsBean images. ContentBean
 * and ImgsBean share a set of audit fields (creator, times, delFlag) as well as loosely typed
 * Object and Map fields, so callers must inspect or cast what they read. The classes only hold
 * data: nothing here orders the images or ties them to the content.
 */
package com.pridavan.dyzx.bean.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;
import java.util.Map;

public class CheckInDetailsBean extends BaseBean {

    /**
     * Null until setData runs, so readers must check it before reaching content or imgs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * clockInTime is a String, so its format is whatever was set; it is not parsed here.
         */
        private String clockInTime;
        private ContentBean content;
        /**
         * The image list is kept apart from content; it may be null and is stored by reference,
         * not copied.
         */
        private List<ImgsBean> imgs;

        public String getClockInTime() {
            return clockInTime;
        }

        public ContentBean getContent() {
            return content;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setClockInTime(String clockInTime) {
            this.clockInTime = clockInTime;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * The text part of the check-in plus bookkeeping fields; several fields are typed Object,
         * so their runtime type depends on what was set.
         */
        public static class ContentBean {

            private String clockContent;
            /**
             * clockInId and developPlanId are plain String ids, and nothing checks that they refer
             * to anything.
             */
            private String clockInId;
            private String createBy;
            private String createTime;
            private String delFlag;
            private String developPlanId;
            private String id;
            /**
             * imgUrlList, isTrans, remark and searchValue are typed Object, so a getter can return
             * any type or null, and callers need an instanceof check before casting.
             */
            private Object imgUrlList;
            private Object isTrans;
            /**
             * params is a String-to-Object map; setParams stores the reference it receives, so
             * changes made to that map later are visible here.
             */
            private Map<String, Object> params;
            private Object remark;
            private Object searchValue;
            private String updateBy;
            private String updateTime;

            public String getClockContent() {
                return clockContent;
            }

            public String getClockInId() {
                return clockInId;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getDevelopPlanId() {
                return developPlanId;
            }

            public String getId() {
                return id;
            }

            /**
             * The return type is Object, not a List, so iterating it needs an instanceof check and
             * a cast.
             */
            public Object getImgUrlList() {
                return imgUrlList;
            }

            public Object getIsTrans() {
                return isTrans;
            }

            public Map<String, Object> getParams() {
                return params;
            }

            public Object getRemark() {
                return remark;
            }

            public Object getSearchValue() {
                return searchValue;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setClockContent(String clockContent) {
                this.clockContent = clockContent;
            }

            public void setClockInId(String clockInId) {
                this.clockInId = clockInId;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setDevelopPlanId(String developPlanId) {
                this.developPlanId = developPlanId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgUrlList(Object imgUrlList) {
                this.imgUrlList = imgUrlList;
            }

            public void setIsTrans(Object isTrans) {
                this.isTrans = isTrans;
            }

            public void setParams(Map<String, Object> params) {
                this.params = params;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setSearchValue(Object searchValue) {
                this.searchValue = searchValue;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * One image of the check-in; it carries clockContentId as a String beside its own id, plus
         * an int position in indexNo.
         */
        public static class ImgsBean {

            private String clockContentId;
            private String createBy;
            private String createTime;
            private String delFlag;
            private String id;
            private String imgUrl;
            /**
             * indexNo is a primitive, so an unset value reads as 0; imgs is not sorted by it here,
             * and callers who need that order must sort the list themselves.
             */
            private int indexNo;
            /**
             * Has the same loosely typed params map and Object remark and searchValue as
             * ContentBean, with the same need to cast.
             */
            private Map<String, Object> params;
            private Object remark;
            private Object searchValue;
            private String updateBy;
            private String updateTime;

            public String getClockContentId() {
                return clockContentId;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns the image address as set, or null if it was never set, since the field has
             * no default.
             */
            public String getImgUrl() {
                return imgUrl;
            }

            public int getIndexNo() {
                return indexNo;
            }

            public Map<String, Object> getParams() {
                return params;
            }

            public Object getRemark() {
                return remark;
            }

            public Object getSearchValue() {
                return searchValue;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setClockContentId(String clockContentId) {
                this.clockContentId = clockContentId;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public void setParams(Map<String, Object> params) {
                this.params = params;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setSearchValue(Object searchValue) {
                this.searchValue = searchValue;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
