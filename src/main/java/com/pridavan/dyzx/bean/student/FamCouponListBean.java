/*
 * Holds a paged list of coupon records for a student. The outer object extends BaseBean and wraps
 * a DataBean, which carries the RowsBean entries for one page plus a total count. Every level
 * implements Serializable, so the whole tree can be written as one object graph as long as each
 * list it holds is itself serializable. Each RowsBean keeps all its values as strings, with no
 * parsing or validation. Only getCouponAmount substitutes a value, returning "0" in place of a
 * null or empty amount. A separate boolean flag on the outer object is carried alongside the data,
 * and no code here consults it.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer object that adds the coupon data and a flag to the members it inherits from BaseBean.
 */
public class FamCouponListBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called. getData returns the field unchanged, so callers reaching rows
     * must check this level for null first.
     */
    private DataBean data;

    /**
     * Starts false and changes only through setPlacehData. It is independent of data, so setting
     * it neither clears nor replaces the coupon list, and no method in this class branches on it.
     */
    private boolean isPlacehData = false;

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    /**
     * Page wrapper: rows holds the entries for the current page and total holds the count supplied
     * with them. Nothing checks that the two agree.
     */
    public static class DataBean implements Serializable{

        private List<RowsBean> rows;
        /**
         * Boxed, so it stays null when no total was supplied. Assigning getTotal() to an int
         * unboxes it and throws NullPointerException in that case, unlike the int totals in the
         * other beans here, which default to 0.
         */
        private Integer total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public Integer getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * One coupon record. All 25 fields are strings, including amounts, times, status and
         * flags, so callers parse them themselves. Every getter returns the stored value except
         * getCouponAmount.
         */
        public static class RowsBean implements Serializable{

            private String batchId;
            private String belongBranchCollege;
            private String couponAmount;
            private String couponId;
            private String couponName;
            private String createBy;
            private String createTime;
            private String delFlag;
            /**
             * Kept as raw text, like startTime. Nothing here parses either value or checks that
             * the end follows the start.
             */
            private String endTime;
            private String familyId;
            private String id;
            private String orderContent;
            private String publishWay;
            private String refName;
            private String refPhone;
            private String remark;
            private String searchValue;
            private String startTime;
            private String studentId;

            private String studentName;
            private String studentPhone;
            private String updateBy;
            private String updateTime;
            private String useRules;
            /**
             * Status is kept as a string, and no set of allowed values is checked here.
             */
            private String useStatus;

            public String getBatchId() {
                return batchId;
            }

            public String getBelongBranchCollege() {
                return belongBranchCollege;
            }

            /**
             * Returns "0" for null or an empty string, since TextUtils.isEmpty covers both, so
             * display or parsing code never sees a missing amount. A stored "12.5" comes back as
             * "12.5". A blank " " is not empty and passes through unchanged.
             */
            public String getCouponAmount() {
                return (!TextUtils.isEmpty(couponAmount) ? couponAmount : "0");
            }

            public String getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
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

            public String getEndTime() {
                return endTime;
            }

            public String getFamilyId() {
                return familyId;
            }

            public String getId() {
                return id;
            }

            public String getOrderContent() {
                return orderContent;
            }

            public String getPublishWay() {
                return publishWay;
            }

            public String getRefName() {
                return refName;
            }

            public String getRefPhone() {
                return refPhone;
            }

            public String getRemark() {
                return remark;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUseRules() {
                return useRules;
            }

            public String getUseStatus() {
                return useStatus;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }

            public void setBelongBranchCollege(String belongBranchCollege) {
                this.belongBranchCollege = belongBranchCollege;
            }

            /**
             * Stores the raw value, including null. The "0" fallback is applied only on read, so
             * the field itself still records that no amount was given.
             */
            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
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

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setFamilyId(String familyId) {
                this.familyId = familyId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrderContent(String orderContent) {
                this.orderContent = orderContent;
            }

            public void setPublishWay(String publishWay) {
                this.publishWay = publishWay;
            }

            public void setRefName(String refName) {
                this.refName = refName;
            }

            public void setRefPhone(String refPhone) {
                this.refPhone = refPhone;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUseRules(String useRules) {
                this.useRules = useRules;
            }

            public void setUseStatus(String useStatus) {
                this.useStatus = useStatus;
            }
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
