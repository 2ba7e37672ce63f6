/*
 * Wraps its records two levels deep: the response holds a DataBean, and only the DataBean holds
 * the list of RowsBean records. A caller must go through getData and then getRows, and either step
 * can return null. Every getter returns its field as stored with no default substitution, unlike
 * some getters in the other list responses. Each record has string fields, an int courseType that
 * defaults to 0, and an Object ids that accepts any value.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class YDoctorAiPlanCourseListResponse extends BaseBean {

    /**
     * Null until setData is called, in which case getData().getRows() throws a
     * NullPointerException. Callers must check this level before reading rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Adds the extra level that the other list responses lack, since they hold their rows list
     * directly.
     */
    public static class DataBean {
        /**
         * Null until setRows runs, even when data itself is present.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Every getter returns its field unchanged, so any string field may be null.
         */
        public static class RowsBean {
            private String ageTypeId;

            private String appId;

            private String courseId;

            private String courseName;

            private String courseScheduleId;

            /**
             * An int, unlike the string courseId, so an unset value reads as 0.
             */
            private int courseType;

            private String createBy;

            /**
             * createDate, createTime and todayDate are kept as plain strings; no date parsing or
             * comparison happens here.
             */
            private String createDate;

            private String createTime;

            private String delFlag;

            private String id;

            /**
             * Typed as Object, so any value can be stored here, and callers must check its runtime
             * type before casting.
             */
            private Object ids;

            private String nickName;

            private ParamsBean params;

            private String remark;

            private String routeJumpStr;

            private String searchValue;

            private String showType;

            private String studentChildId;

            private String studentId;

            private String todayDate;

            private String updateBy;

            private String updateTime;

            /**
             * Held as a single string, as is ybDoctorEvaluationListRecords; neither getter nor
             * setter parses it.
             */
            private String ybDoctorCourseCollectionRecords;

            private String ybDoctorEvaluationListRecords;

            public String getAgeTypeId() {
                return ageTypeId;
            }

            public String getAppId() {
                return appId;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseScheduleId() {
                return courseScheduleId;
            }

            public int getCourseType() {
                return courseType;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateDate() {
                return createDate;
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
             * Returns whatever object was stored, or null, with no cast or conversion.
             */
            public Object getIds() {
                return ids;
            }

            public String getNickName() {
                return nickName;
            }

            public ParamsBean getParams() {
                return params;
            }

            public String getRemark() {
                return remark;
            }

            public String getRouteJumpStr() {
                return routeJumpStr;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public String getShowType() {
                return showType;
            }

            public String getStudentChildId() {
                return studentChildId;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getTodayDate() {
                return todayDate;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getYbDoctorCourseCollectionRecords() {
                return ybDoctorCourseCollectionRecords;
            }

            public String getYbDoctorEvaluationListRecords() {
                return ybDoctorEvaluationListRecords;
            }

            public void setAgeTypeId(String ageTypeId) {
                this.ageTypeId = ageTypeId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            /**
             * Any int is accepted; no range is enforced.
             */
            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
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

            /**
             * Accepts any object, including null, and stores it as given.
             */
            public void setIds(Object ids) {
                this.ids = ids;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRouteJumpStr(String routeJumpStr) {
                this.routeJumpStr = routeJumpStr;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public void setStudentChildId(String studentChildId) {
                this.studentChildId = studentChildId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setTodayDate(String todayDate) {
                this.todayDate = todayDate;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setYbDoctorCourseCollectionRecords(String ybDoctorCourseCollectionRecords) {
                this.ybDoctorCourseCollectionRecords = ybDoctorCourseCollectionRecords;
            }

            public void setYbDoctorEvaluationListRecords(String ybDoctorEvaluationListRecords) {
                this.ybDoctorEvaluationListRecords = ybDoctorEvaluationListRecords;
            }

            /**
             * Declares no members, so params carries no values.
             */
            public static class ParamsBean {
            }
        }
    }
}
