/*
 * Holds a list of RowsBean records together with a separate int total, each record a flat set of
 * string values behind plain getters and setters. The total is stored independently and is never
 * derived from the list size, so the two can differ, for example total 40 with 10 rows. Three
 * record getters (createTime, doctorAppName and remark) return an empty string for null or empty
 * text, and every other getter returns its field as stored.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class YDoctorAiHiListResponse extends BaseBean {
    /**
     * Null until setRows runs; getRows returns this same list with no copy and no null check.
     */
    private List<RowsBean> rows;
    /**
     * Independent of rows.size(); stays 0 if setTotal is never called.
     */
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Apart from the three defaulting getters, each getter can return null, because fields start
     * null and setters accept anything.
     */
    public static class RowsBean {

        private String appId;

        private String appType;

        private String businessId;

        private String businessType;

        private String createBy;

        private String createTime;

        private String delFlag;

        private String detailIds;

        private String doctorAppName;

        private String id;

        private ParamsBean params;

        private String remark;

        private String saveType;

        private String searchValue;

        private String sessionId;

        private String studentChildId;

        private String studentId;

        private String updateBy;

        private String updateTime;

        public String getAppId() {
            return appId;
        }

        public String getAppType() {
            return appType;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getCreateBy() {
            return createBy;
        }

        /**
         * Returns "" for null or empty text and leaves the field unchanged. The value is passed
         * through as text, with no date parsing.
         */
        public String getCreateTime() {
            if (TextUtils.isEmpty(createTime)) {
                return "";
            }
            return createTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getDetailIds() {
            return detailIds;
        }

        /**
         * The same empty-string fallback, so display code can use the result without a null check.
         */
        public String getDoctorAppName() {
            if (TextUtils.isEmpty(doctorAppName)) {
                return "";
            }
            return doctorAppName;
        }

        public String getId() {
            return id;
        }

        public ParamsBean getParams() {
            return params;
        }

        /**
         * Null or empty remark reads as ""; a stored value is returned exactly as set.
         */
        public String getRemark() {
            if (TextUtils.isEmpty(remark)) {
                return "";
            }
            return remark;
        }

        public String getSaveType() {
            return saveType;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getStudentChildId() {
            return studentChildId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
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

        public void setDetailIds(String detailIds) {
            this.detailIds = detailIds;
        }

        public void setDoctorAppName(String doctorAppName) {
            this.doctorAppName = doctorAppName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSaveType(String saveType) {
            this.saveType = saveType;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setStudentChildId(String studentChildId) {
            this.studentChildId = studentChildId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Declares no members, so params carries no values.
         */
        public static class ParamsBean {
        }
    }
}
