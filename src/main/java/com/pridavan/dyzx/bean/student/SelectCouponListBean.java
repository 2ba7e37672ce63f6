/*
 * Wraps a page of coupon rows in three levels. The top level holds a DataBean and a local
 * placeholder flag, DataBean holds a total and the list of RowsBean, and each RowsBean describes
 * one coupon with the student-related fields attached to it. Most accessors pass fields through
 * unchanged. getCouponAmount, getEndTime and getIsStackable instead replace null or empty values
 * with a fixed default, so callers can show them without null checks. RowsBean also carries an
 * isChecked flag that changes only through setChecked, which lets a list keep per-row selection on
 * the same objects. Every level implements Serializable, so the whole tree can be serialized
 * together.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields inherited from BaseBean are not touched here; this class adds only the data and the
 * placeholder flag.
 */
public class SelectCouponListBean extends BaseBean implements Serializable {

    private DataBean data;
    /**
     * Starts false and changes only through setPlacehData; no method here derives it from the
     * data, so its meaning is set by callers.
     */
    private boolean isPlacehData = false;

    public DataBean getData() {
        return data;
    }

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The setter drops the is prefix of the field name, so the accessor pair is isPlacehData and
     * setPlacehData.
     */
    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    public static class DataBean implements Serializable {

        /**
         * Integer rather than int, so an absent total stays null; unboxing it into an int would
         * throw NullPointerException.
         */
        private Integer total;
        /**
         * May be null when never set. getRows returns the stored list itself, so changes made
         * through the returned list show up in this bean.
         */
        private List<RowsBean> rows;

        public Integer getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean implements Serializable {

            /**
             * All coupon fields, including amounts and times, are kept as Strings, so any numeric
             * or date handling is left to callers.
             */
            private String remark;
            private String couponAmount;
            private String createTime;
            private String searchValue;
            private String batchId;
            private String delFlag;
            private String useStatus;
            private String useRules;
            private String updateTime;
            private String updateBy;
            private String endTime;
            private String startTime;
            private String orderContent;
            private String id;
            private String couponId;
            private String publishWay;
            private String couponName;
            private String createBy;

            /**
             * Fields from here down to isStackable describe the family and student linked to the
             * coupon row, and are returned as stored, possibly null.
             */
            private String familyId;
            private String studentId;
            private String belongBranchCollege;
            private String refName;
            private String refPhone;
            private String studentName;
            private String studentPhone;
            private String isStackable;

            /**
             * Local selection state. It starts false, is set only by setChecked and is left out of
             * toString.
             */
            private boolean isChecked = false;

            public String getBatchId() {
                return batchId;
            }

            public String getBelongBranchCollege() {
                return belongBranchCollege;
            }

            public String getCouponAmount() {
                // TextUtils.isEmpty is true for null and for a zero-length string, so both give
                // "0". A value such as "15", or even " ", is returned as is.
                if(TextUtils.isEmpty(couponAmount)){
                    return "0";
                }
                return couponAmount;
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
                // Same null-or-empty check, but the default is the empty string, so this getter
                // never returns null while getStartTime can.
                if(TextUtils.isEmpty(endTime)){
                    return "";
                }
                return endTime;
            }

            public String getFamilyId() {
                return familyId;
            }

            public String getId() {
                return id;
            }

            public String getIsStackable() {
                // Null or empty becomes the empty string; any other text passes through unchanged,
                // whatever its content.
                if(TextUtils.isEmpty(isStackable)){
                    return "";
                }
                return isStackable;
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

            public boolean isChecked() {
                return isChecked;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }

            public void setBelongBranchCollege(String belongBranchCollege) {
                this.belongBranchCollege = belongBranchCollege;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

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

            public void setIsStackable(String isStackable) {
                this.isStackable = isStackable;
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

            @Override
            public String toString() {
                // Reports only id, couponName and the raw couponAmount field, not the getter's "0"
                // fallback, so an unset amount prints as null.
                return "SelectCouponListBean{" +
                        ", id='" + id + '\'' +
                        ", couponName='" + couponName + '\'' +
                        ", couponAmount='" + couponAmount + '\'' +
                        '}';
            }
        }
    }
}
