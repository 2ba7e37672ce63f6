/*
 * Holds one course's detail payload as plain objects: the outer bean carries a DataBean, which
 * carries course-level text plus a list of ItemBean rows, one per scheduled entry. Nothing is
 * computed or validated here; each getter either returns its stored field as is or swaps a null or
 * empty string for a fixed fallback. Fields without a fallback, the rows list and the DataBean
 * itself can all come back null, so callers must check those. Setters store whatever they are
 * given, so fallbacks apply only when a value is read.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SeminarDetailListBean extends BaseBean implements Serializable {

    /**
     * Stays null until setData is called, and getData returns it unchanged, so callers must check
     * it before reading course fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Course-level header for the list: name, introduction, cover image and a total kept as text,
     * plus the rows themselves.
     */
    public static class DataBean {
        private String courseBriefIntroduction;
        private String courseName;
        private String listCoverImg;
        private String total;
        private List<ItemBean> rows;

        public String getCourseBriefIntroduction() {
            // TextUtils.isEmpty is true for both null and "", so either case yields "" and this
            // getter never returns null.
            if (TextUtils.isEmpty(courseBriefIntroduction)) {
                return "";
            } else {
                return courseBriefIntroduction;
            }
        }

        public String getCourseName() {
            if (TextUtils.isEmpty(courseName)) {
                return "";
            } else {
                return courseName;
            }
        }

        /**
         * No fallback here, unlike the name and introduction getters: an unset cover image comes
         * back as null.
         */
        public String getListCoverImg() {
            return listCoverImg;
        }

        /**
         * May return null when no rows were set; an empty list and a null list are both passed
         * through unchanged.
         */
        public List<ItemBean> getRows() {
            return rows;
        }

        /**
         * The total stays a string and is not parsed or checked against the size of rows.
         */
        public String getTotal() {
            return total;
        }

        public void setCourseBriefIntroduction(String courseBriefIntroduction) {
            this.courseBriefIntroduction = courseBriefIntroduction;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setRows(List<ItemBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One scheduled entry in the list; counts, times and flags are mostly strings, while three
         * status values are ints.
         */
        public static class ItemBean {
            private String alreadySignedUserNum;
            private String buttonType;
            private String classAddress;
            private String classArea;
            private String classEndTime;
            private String classStartTime;
            private String courseId;
            private String courseIndexNo;
            private String courseIsBuy;
            private String courseName;
            private String courseScheduleId;
            /**
             * The int fields courseStatus, isAlreadySigned and isFull default to 0 when never set,
             * since they cannot be null.
             */
            private int courseStatus;
            private String createTime;
            private String expectUserNum;
            private int isAlreadySigned;
            private String isCourseAiConfig;
            private int isFull;
            private String isShowClassEndTime;
            private String isShowClassTime;
            private String listCoverImg;
            private String remainingSignedUserNum;
            private String scheduleNum;
            private String scheduleStatus;
            private String teacherNames;

            public String getAlreadySignedUserNum() {
                // Falls back to "0" rather than "", so a missing count still reads as a number;
                // for example, null or "" gives "0".
                if (TextUtils.isEmpty(alreadySignedUserNum)) {
                    return "0";
                } else {
                    return alreadySignedUserNum;
                }
            }

            public String getButtonType() {
                // Falls back to "", so callers comparing buttonType against a value get a non-null
                // string.
                if (TextUtils.isEmpty(buttonType)) {
                    return "";
                } else {
                    return buttonType;
                }
            }

            public String getClassAddress() {
                // Address and area have no fallback and may return null.
                return classAddress;
            }

            public String getClassArea() {
                return classArea;
            }

            public String getClassEndTime() {
                // A missing end time becomes the em dash placeholder; for example,
                // setClassEndTime("") reads back as "—". This differs from the plain hyphen used
                // by getTeacherNames.
                if (TextUtils.isEmpty(classEndTime)) {
                    return "—";
                } else {
                    return classEndTime;
                }
            }

            public String getClassStartTime() {
                // Same em dash fallback as the end time, so an entry without either time shows "—"
                // in both places.
                if (TextUtils.isEmpty(classStartTime)) {
                    return "—";
                } else {
                    return classStartTime;
                }
            }

            public String getCourseId() {
                // The course and schedule ids fall back to "", never null, so they can be passed
                // on as text without a null check.
                if (TextUtils.isEmpty(courseId)) {
                    return "";
                } else {
                    return courseId;
                }
            }

            public String getCourseIndexNo() {
                // courseIndexNo has no fallback and may return null.
                return courseIndexNo;
            }

            public String getCourseIsBuy() {
                // Falls back to "0", the same default used by the other flag-like strings below.
                if (TextUtils.isEmpty(courseIsBuy)) {
                    return "0";
                } else {
                    return courseIsBuy;
                }
            }

            public String getCourseName() {
                if (TextUtils.isEmpty(courseName)) {
                    return "";
                } else {
                    return courseName;
                }
            }

            public String getCourseScheduleId() {
                if (TextUtils.isEmpty(courseScheduleId)) {
                    return "";
                } else {
                    return courseScheduleId;
                }
            }

            public int getCourseStatus() {
                return courseStatus;
            }

            public String getCreateTime() {
                // Unlike the class times, a missing creation time becomes "0", not a dash.
                if (TextUtils.isEmpty(createTime)) {
                    return "0";
                } else {
                    return createTime;
                }
            }

            public String getExpectUserNum() {
                // expectUserNum has no fallback, while remainingSignedUserNum and
                // alreadySignedUserNum default to "0".
                return expectUserNum;
            }

            public int getIsAlreadySigned() {
                return isAlreadySigned;
            }

            public String getIsCourseAiConfig() {
                // Falls back to "0", so an unset flag reads as "0" rather than null.
                if (TextUtils.isEmpty(isCourseAiConfig)) {
                    return "0";
                } else {
                    return isCourseAiConfig;
                }
            }

            public int getIsFull() {
                return isFull;
            }

            public String getIsShowClassEndTime() {
                // The show-time flags default to "0" when unset, so null and "" read the same as
                // an explicit "0".
                if (TextUtils.isEmpty(isShowClassEndTime)) {
                    return "0";
                } else {
                    return isShowClassEndTime;
                }
            }

            public String getIsShowClassTime() {
                if (TextUtils.isEmpty(isShowClassTime)) {
                    return "0";
                } else {
                    return isShowClassTime;
                }
            }

            public String getListCoverImg() {
                // The row's own cover image has no fallback and is separate from DataBean's
                // listCoverImg.
                return listCoverImg;
            }

            public String getRemainingSignedUserNum() {
                if (TextUtils.isEmpty(remainingSignedUserNum)) {
                    return "0";
                } else {
                    return remainingSignedUserNum;
                }
            }

            public String getScheduleNum() {
                // Falls back to "", unlike the count getters that use "0".
                if (TextUtils.isEmpty(scheduleNum)) {
                    return "";
                } else {
                    return scheduleNum;
                }
            }

            public String getScheduleStatus() {
                // scheduleStatus is returned raw and may be null.
                return scheduleStatus;
            }

            public String getTeacherNames() {
                // Also treats the literal four-character text "null" as missing, so
                // setTeacherNames("null") reads back as "-", as do null and "".
                if (TextUtils.isEmpty(teacherNames) || teacherNames.equals("null")) {
                    return "-";
                } else {
                    return teacherNames;
                }
            }

            /**
             * Setters apply no fallback, so a value set to "" or null reads back through the
             * getter's default, not as stored.
             */
            public void setAlreadySignedUserNum(String alreadySignedUserNum) {
                this.alreadySignedUserNum = alreadySignedUserNum;
            }

            public void setButtonType(String buttonType) {
                this.buttonType = buttonType;
            }

            public void setClassAddress(String classAddress) {
                this.classAddress = classAddress;
            }

            public void setClassArea(String classArea) {
                this.classArea = classArea;
            }

            public void setClassEndTime(String classEndTime) {
                this.classEndTime = classEndTime;
            }

            public void setClassStartTime(String classStartTime) {
                this.classStartTime = classStartTime;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setCourseIndexNo(String courseIndexNo) {
                this.courseIndexNo = courseIndexNo;
            }

            public void setCourseIsBuy(String courseIsBuy) {
                this.courseIsBuy = courseIsBuy;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public void setCourseStatus(int courseStatus) {
                // Stores the int unchanged; no range is checked.
                this.courseStatus = courseStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpectUserNum(String expectUserNum) {
                this.expectUserNum = expectUserNum;
            }

            public void setIsAlreadySigned(int isAlreadySigned) {
                this.isAlreadySigned = isAlreadySigned;
            }

            public void setIsCourseAiConfig(String isCourseAiConfig) {
                this.isCourseAiConfig = isCourseAiConfig;
            }

            public void setIsFull(int isFull) {
                this.isFull = isFull;
            }

            public void setIsShowClassEndTime(String isShowClassEndTime) {
                this.isShowClassEndTime = isShowClassEndTime;
            }

            public void setIsShowClassTime(String isShowClassTime) {
                this.isShowClassTime = isShowClassTime;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setRemainingSignedUserNum(String remainingSignedUserNum) {
                this.remainingSignedUserNum = remainingSignedUserNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public void setScheduleStatus(String scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            public void setTeacherNames(String teacherNames) {
                this.teacherNames = teacherNames;
            }
        }
    }
}
