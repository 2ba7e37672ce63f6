/*
 * Holds the introduction response for one live session. The outer bean wraps a DataBean with the
 * stream and teacher text, and that DataBean in turn holds a TeacherInfoBean with its own teacher
 * fields plus three int values. The teacher fields appear in both nested classes as independent
 * copies, so setting one never updates the other. Of all the getters, only getStreamName and
 * TeacherInfoBean.getPersonalPortrait replace null or empty with an empty string.
 */
package com.pridavan.dyzx.bean.student.live;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class LiveIntroductionBean extends BaseBean implements Serializable {

    /**
     * Null until set, so read it with a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created and filled without an outer
     * LiveIntroductionBean.
     */
    public static class DataBean {
        private String courseOutline;
        private String exportIntroduction;
        private String isMineFollow;
        private String personalPortrait;
        private String streamBriefIntroduction;
        private String streamDateTime;
        private String streamName;
        private String streamTime;
        private String teacherId;
        /**
         * Holds its own exportIntroduction, isMineFollow, personalPortrait, teacherId and
         * teacherName, separate from the fields of the same names on this DataBean.
         */
        private TeacherInfoBean teacherInfo;
        private String teacherName;

        public String getCourseOutline() {
            return courseOutline;
        }

        public String getExportIntroduction() {
            return exportIntroduction;
        }

        public String getIsMineFollow() {
            return isMineFollow;
        }

        /**
         * Returned raw and possibly null, even though the nested teacher's getter of the same name
         * never returns null.
         */
        public String getPersonalPortrait() {
            return personalPortrait;
        }

        public String getStreamBriefIntroduction() {
            return streamBriefIntroduction;
        }

        public String getStreamDateTime() {
            return streamDateTime;
        }

        /**
         * Null and "" both become "", so the result is never null, and any other text is returned
         * unchanged.
         */
        public String getStreamName() {
            return TextUtils.isEmpty(streamName) ? "" : streamName;
        }

        public String getStreamTime() {
            return streamTime;
        }

        public String getTeacherId() {
            return teacherId;
        }

        /**
         * Null if never set, so check it before reading its fields.
         */
        public TeacherInfoBean getTeacherInfo() {
            return teacherInfo;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setCourseOutline(String courseOutline) {
            this.courseOutline = courseOutline;
        }

        public void setExportIntroduction(String exportIntroduction) {
            this.exportIntroduction = exportIntroduction;
        }

        public void setIsMineFollow(String isMineFollow) {
            this.isMineFollow = isMineFollow;
        }

        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        public void setStreamBriefIntroduction(String streamBriefIntroduction) {
            this.streamBriefIntroduction = streamBriefIntroduction;
        }

        public void setStreamDateTime(String streamDateTime) {
            this.streamDateTime = streamDateTime;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public void setStreamTime(String streamTime) {
            this.streamTime = streamTime;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherInfo(TeacherInfoBean teacherInfo) {
            this.teacherInfo = teacherInfo;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * Being nested does not tie an instance to any particular DataBean; it can be created on
         * its own.
         */
        public static class TeacherInfoBean {
            private String exportIntroduction;
            private String isMineFollow;
            private String personalPortrait;
            private String teacherId;
            private String teacherName;
            /**
             * Starts at 0. The open, show and expand values are plain ints that change only
             * through their setters, and this class attaches no meaning to them.
             */
            private int open=0;



            private int show=0;
            private int expand =0;

            public int getExpand() {
                return expand;
            }

            public void setExpand(int expand) {
                this.expand = expand;
            }

            public int getOpen() {
                return open;
            }

            public void setOpen(int open) {
                this.open = open;
            }

            public int getShow() {
                return show;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public String getExportIntroduction() {
                return exportIntroduction;
            }

            public String getIsMineFollow() {
                return isMineFollow;
            }

            /**
             * TextUtils.isEmpty covers both null and "", so either one comes back as "". This
             * differs from the outer DataBean's getPersonalPortrait, which returns its field raw.
             */
            public String getPersonalPortrait() {
                return TextUtils.isEmpty(personalPortrait) ? "" : personalPortrait;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setExportIntroduction(String exportIntroduction) {
                this.exportIntroduction = exportIntroduction;
            }

            public void setIsMineFollow(String isMineFollow) {
                this.isMineFollow = isMineFollow;
            }

            /**
             * Stores the raw value; the empty-string substitution is applied only when reading.
             */
            public void setPersonalPortrait(String personalPortrait) {
                this.personalPortrait = personalPortrait;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }
        }
    }
}
