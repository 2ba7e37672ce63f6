/*
 * Mirrors the response shape in its class comment: an int code, a string msg, and a DataBean of
 * course, schedule, learning, order and rights values. Unlike the beans that extend BaseBean, it
 * declares code and msg itself and inherits nothing. All accessors only store and return fields.
 */
package com.pridavan.dyzx.bean.student;

public class ConfirmSelectScheduleBean {
    /**
     * code : 0
     * data : {"courseId":"","courseScheduleId":"","isSelectSchedule":0,"learnRecordId":"","learnStatus":"","orderId":"","rightsId":""}
     * msg : string
     */

    private int code;
    /**
     * Null until setData, so a response that holds only code and msg leaves getData() returning
     * null.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * courseId :
         * courseScheduleId :
         * isSelectSchedule : 0
         * learnRecordId :
         * learnStatus :
         * orderId :
         * rightsId :
         */

        private String courseId;
        private String courseScheduleId;
        /**
         * An int rather than a boolean. When unset it reads 0, the same value the sample shows, so
         * 0 cannot tell an absent value from an explicit one.
         */
        private int isSelectSchedule;
        private String learnRecordId;
        /**
         * A string, not a number, so callers must compare it as text. The id fields around it are
         * strings too and start null.
         */
        private String learnStatus;
        private String orderId;
        private String rightsId;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public int getIsSelectSchedule() {
            return isSelectSchedule;
        }

        public String getLearnRecordId() {
            return learnRecordId;
        }

        public String getLearnStatus() {
            return learnStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRightsId() {
            return rightsId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setIsSelectSchedule(int isSelectSchedule) {
            this.isSelectSchedule = isSelectSchedule;
        }

        public void setLearnRecordId(String learnRecordId) {
            this.learnRecordId = learnRecordId;
        }

        public void setLearnStatus(String learnStatus) {
            this.learnStatus = learnStatus;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }
    }
}
