/*
 * Holds one page of home-screen recommendation rows: the outer bean wraps a DataBean, which pairs
 * an int total with a list of RowsBean entries. Every accessor is a plain read or write of its
 * field, with no defaults, parsing or checks, so a field that was never set comes back as null and
 * callers must guard it. Most values, including prices, counts, times and flags, are kept as
 * strings. Only total and courseType are ints, and those read as 0 when never set. Anything
 * inherited from BaseBean sits alongside data and is not touched here.
 */
package com.pridavan.dyzx.bean.student.home;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class HomeRecommendBean extends BaseBean {

    /**
     * Null until setData is called; getData hands back this same reference rather than a copy, so
     * changes made through it show up for every holder of this bean.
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
         * An int, unlike the rows list, so it reads 0 rather than null when absent; nothing here
         * ties it to rows.size(), so the two may differ.
         */
        private int total;
        /**
         * The list is stored and returned as given, not copied; it may be null or empty, and
         * callers iterating it must check for both.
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
         * One recommended item whose fields mix course data (prices, teacher, schedule) with
         * activity data (subject, time, address); each value is stored exactly as set.
         */
        public static class RowsBean {

            private String firstTrainingPrice;
            private String expectUserNum;
            private String teacherName;
            private String listCoverImg;
            private String scheduleNum;

            /**
             * Kept as a string and no accepted values are checked here, so any comparison happens
             * in the caller.
             */
            private String signUserType;

            public String getSignUserType() {
                return signUserType;
            }

            public void setSignUserType(String signUserType) {
                this.signUserType = signUserType;
            }

            private String coursePrice;//课程费用
            /**
             * isFree, like isApply and isFinish below, is a flag held as a string, so callers
             * compare text rather than test a boolean.
             */
            private String isFree;
            private String activityId;
            private String activitySubject;
            private String activityTime;
            private String activityStatus;//活动当前状态
            private String address;//讲座活动地址
            private String classEndTime;
            private String studentCount;
            private String showVIP;

            public String getCourseBriefIntroduction() {
                return courseBriefIntroduction;
            }

            public void setCourseBriefIntroduction(String courseBriefIntroduction) {
                this.courseBriefIntroduction = courseBriefIntroduction;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            /**
             * Declared after its accessors above; Java resolves fields regardless of declaration
             * order, so moving these lines changes nothing.
             */
            private String courseBriefIntroduction;
            /**
             * The only int in RowsBean, so it reads 0 when unset, whereas every other field reads
             * null.
             */
            private int courseType;

            public String getShowVIP() {
                return showVIP;
            }

            public void setShowVIP(String showVIP) {
                this.showVIP = showVIP;
            }

            public String getStudentCount() {
                return studentCount;
            }

            public void setStudentCount(String studentCount) {
                this.studentCount = studentCount;
            }

            public String getClassEndTime() {
                return classEndTime;
            }

            public void setClassEndTime(String classEndTime) {
                this.classEndTime = classEndTime;
            }

            /**
             * Held as a plain string with no format check, the same as listCoverImg.
             */
            private String teacherImg;
            private String isFinish;//当前课程是否学习完毕

            public String getIsFinish() {
                return isFinish;
            }

            public void setIsFinish(String isFinish) {
                this.isFinish = isFinish;
            }

            public String getTeacherImg() {
                return teacherImg;
            }

            public void setTeacherImg(String teacherImg) {
                this.teacherImg = teacherImg;
            }

            /**
             * scheduleId and scheduleNum are separate strings, and nothing here derives one from
             * the other.
             */
            private String scheduleId;
            private String isApply;

            public String getScheduleId() {
                return scheduleId;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public String getIsApply() {
                return isApply;
            }

            public void setIsApply(String isApply) {
                this.isApply = isApply;
            }

            /**
             * Returns null, not an empty string, when no price was set.
             */
            public String getCoursePrice() {
                return coursePrice;
            }

            public void setCoursePrice(String coursePrice) {
                this.coursePrice = coursePrice;
            }

            public String getIsFree() {
                return isFree;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getActivitySubject() {
                return activitySubject;
            }

            public void setActivitySubject(String activitySubject) {
                this.activitySubject = activitySubject;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public String getActivityStatus() {
                return activityStatus;
            }

            public void setActivityStatus(String activityStatus) {
                this.activityStatus = activityStatus;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFirstTrainingPrice() {
                return firstTrainingPrice;
            }

            public void setFirstTrainingPrice(String firstTrainingPrice) {
                this.firstTrainingPrice = firstTrainingPrice;
            }

            public String getExpectUserNum() {
                return expectUserNum;
            }

            public void setExpectUserNum(String expectUserNum) {
                this.expectUserNum = expectUserNum;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public String getScheduleNum() {
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }
        }
    }
}
