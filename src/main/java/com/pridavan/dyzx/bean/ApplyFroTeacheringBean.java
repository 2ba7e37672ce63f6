/*
 * Holds a response whose data part is a DataBean of four strings: a flag, a conference apply
 * status, a course id and a course schedule id. It extends BaseBean and adds only this data slot.
 * Every getter returns its field as stored, so any field that was never set reads as null.
 */
package com.pridavan.dyzx.bean;

public class ApplyFroTeacheringBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with no defaulting. Callers must null-check each string themselves, unlike
     * beans here that swap an empty value for a fallback.
     */
    public static class DataBean {
        public String getConferenceApplyStatus() {
            return conferenceApplyStatus;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public String getFlag() {
            return flag;
        }

        private String flag;
        private String conferenceApplyStatus;
        private String courseId;
        private String courseScheduleId;

        public void setConferenceApplyStatus(String conferenceApplyStatus) {
            this.conferenceApplyStatus = conferenceApplyStatus;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
