/*
 * Holds goods rows for a live stream screen: total is an int count and rows is a list of RowsBean,
 * each a product entry with ids, names, price, stock, status, rights fields and an empty
 * ParamsBean. Getters for productType, price, productStock, rightsType and rightsId fall back to
 * "0" for null or empty text, and id, productBizName, listCoverImg and courseScheduleName fall
 * back to ""; the rest return stored values unchanged. indexNo is an int that starts at 0 and is
 * changed only through setIndexNo.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * h5直播相关商品bean
 * */

public class H5LiveGoodsListBean extends BaseBean {

    /**
     * Kept separately from rows, so it need not equal rows.size(); for example total can be 25
     * while rows holds 10 entries, and nothing here checks the two against each other.
     */
    private int total;
    /**
     * Null until setRows is called; the getter returns this same reference.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * RowsBean does not implement Serializable, so Java serialization of a list holding rows
     * throws NotSerializableException.
     */
    public static class RowsBean {

        private String delFlag;
        private String courseScheduleId;
        private String productType;
        private String id;
        private ParamsBean params;
        private String createTime;
        private String updateBy;
        private String searchValue;
        private String price;
        private String productBizId;
        private String remark;
        private String productBizName;
        private String productStock;
        private String streamPlanId;
        private String createBy;
        private String updateTime;
        private String baseLiveStreamPlanProductList;
        private String productStatus;
        private String listCoverImg;
        private String rightsType;
        private String rightsId;
        private String courseScheduleName;

        /**
         * Starts at 0 and changes only through setIndexNo; unlike the text fields it has no null
         * or empty case to handle.
         */
        private int indexNo = 0;

        public int getIndexNo() {
            return indexNo;
        }

        public void setIndexNo(int indexNo) {
            this.indexNo = indexNo;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public String getProductType() {
            // A missing product type reads as "0", the same fallback the rights fields use.
            if (TextUtils.isEmpty(productType)){
                return "0";
            }
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getId() {
            // Empty-string fallback, so getId() is never null even though the unchecked getters
            // around it can be.
            if (TextUtils.isEmpty(id)){
                return "";
            }
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public String getPrice() {
            // Price is text with a "0" fallback; a stored "19.90" comes back exactly as "19.90",
            // so any rounding or currency formatting is done by callers.
            if (TextUtils.isEmpty(price)){
                return "0";
            }
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductBizId() {
            return productBizId;
        }

        public void setProductBizId(String productBizId) {
            this.productBizId = productBizId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getProductBizName() {
            if (TextUtils.isEmpty(productBizName)){
                return "";
            }
            return productBizName;
        }

        public void setProductBizName(String productBizName) {
            this.productBizName = productBizName;
        }

        public String getProductStock() {
            // Stock also falls back to "0"; null or "" therefore reads the same as an explicit
            // zero stock to code that parses it.
            if (TextUtils.isEmpty(productStock)){
                return "0";
            }
            return productStock;
        }

        public void setProductStock(String productStock) {
            this.productStock = productStock;
        }

        public String getStreamPlanId() {
            return streamPlanId;
        }

        public void setStreamPlanId(String streamPlanId) {
            this.streamPlanId = streamPlanId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getBaseLiveStreamPlanProductList() {
            // Held as a single String, not a list, and returned unchanged, including null.
            return baseLiveStreamPlanProductList;
        }
        public void setBaseLiveStreamPlanProductList(String baseLiveStreamPlanProductList) {
            this.baseLiveStreamPlanProductList = baseLiveStreamPlanProductList;
        }

        public String getProductStatus() {
            return productStatus;
        }

        public void setProductStatus(String productStatus) {
            this.productStatus = productStatus;
        }

        public String getListCoverImg() {
            // Empty-string fallback, so callers receive "" rather than null when no cover is set.
            if (TextUtils.isEmpty(listCoverImg)){
                return "";
            }
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public String getRightsType() {
            if (TextUtils.isEmpty(rightsType)){
                return "0";
            }
            return rightsType;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public String getRightsId() {
            // rightsId falls back to "0" rather than "" unlike id, so a missing rights id reads as
            // the text "0".
            if (TextUtils.isEmpty(rightsId)){
                return "0";
            }
            return rightsId;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public String getCourseScheduleName() {
            if (TextUtils.isEmpty(courseScheduleName)){
                return "";
            }
            return courseScheduleName;
        }

        public void setCourseScheduleName(String courseScheduleName) {
            this.courseScheduleName = courseScheduleName;
        }

        /**
         * Declares no fields, so an instance carries no data; getParams can only show whether an
         * object was set.
         */
        public static class ParamsBean {
        }
    }
}
