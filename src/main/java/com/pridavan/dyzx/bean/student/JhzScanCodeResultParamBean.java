/*
 * Wraps three course identifiers, courseChapterId, courseScheduleId and courseType, inside a
 * BaseBean response, all kept as Strings without checks. Both the outer class and DataBean
 * implement Serializable, so the whole object can go through Java serialization.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class JhzScanCodeResultParamBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable: otherwise serializing the outer bean while data is non-null throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{
        private String courseChapterId;
        private String courseScheduleId;
        private String courseType;

        public String getCourseChapterId() {
            return courseChapterId;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseChapterId(String courseChapterId) {
            this.courseChapterId = courseChapterId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }
    }
}
