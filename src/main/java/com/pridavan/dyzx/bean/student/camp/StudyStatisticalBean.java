/*
 * Holds two counts under data, schedulesCount and studentCount, both as strings exactly as
 * received.
 */
package com.pridavan.dyzx.bean.student.camp;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of LearnModel.getStudyCourseCountInfo: code and msg come from BaseBean, the payload is
 * under data.
 */
public class StudyStatisticalBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * These are strings, so a missing count is null rather than 0. Parse them before using
         * them as numbers.
         */
        private String schedulesCount;
        private String studentCount;

        public String getSchedulesCount() {
            return schedulesCount;
        }

        public String getStudentCount() {
            return studentCount;
        }
    }
}
