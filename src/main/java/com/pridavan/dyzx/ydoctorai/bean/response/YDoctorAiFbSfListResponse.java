/*
 * Holds a list placed directly under data, one entry per record with doctorAppName,
 * isSelectFamily, studentName and id. Only doctorAppName has a setter, so it alone can be changed
 * after parsing.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of YDoctorAiFbSModel.getAiDoctList (ApiUrls.AI_FB_SF_LIST): code and msg come from
 * BaseBean, the payload is under data.
 */
public class YDoctorAiFbSfListResponse extends BaseBean implements Serializable {
    /**
     * The list sits directly in data with no wrapper object; it is null when absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String doctorAppName;
        /**
         * Kept as a string, so a selection check compares text values rather than testing a
         * boolean.
         */
        private String isSelectFamily;
        private String studentName;
        private String id;

        public String getDoctorAppName() {
            return doctorAppName;
        }

        /**
         * The only setter in this reply, so the shown name can be overwritten after parsing while
         * the other fields stay as received.
         */
        public void setDoctorAppName(String doctorAppName) {
            this.doctorAppName = doctorAppName;
        }

        public String getIsSelectFamily() {
            return isSelectFamily;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getId() {
            return id;
        }
    }
}
