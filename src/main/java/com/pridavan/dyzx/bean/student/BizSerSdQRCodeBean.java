/*
 * Carries a reply whose data object holds one wecomQr string beside BaseBean's code and msg.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ProfessionalCourseModel.getBizServiceScheduleQRCode and
 * CourseListModel.getBizServiceScheduleQRCode: code and msg come from BaseBean, the payload is
 * under data.
 */
public class BizSerSdQRCodeBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored as text and returned unchanged; null when never filled.
         */
        private String wecomQr;

        public String getWecomQr() {
            return wecomQr;
        }
    }
}
