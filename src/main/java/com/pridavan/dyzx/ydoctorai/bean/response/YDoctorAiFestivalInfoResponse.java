/*
 * Holds two pairs of strings under data: blessName with blessRemark, and studentBirthday with
 * studentBirthdayRemark. Nothing here parses the birthday into a date.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiChatDetailsModel.getBirthdayAndFestival (ApiUrls.getBirthdayAndFestivalUrl):
 * code and msg come from BaseBean, the payload is under data.
 */
public class YDoctorAiFestivalInfoResponse extends BaseBean implements Serializable {
    /**
     * Null unless the reply fills it; the nested getters need this checked first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All four fields are read-only strings, and a missing one simply reads as null.
     */
    public static class DataBean implements Serializable {
        private String blessName;
        private String blessRemark;
        private String studentBirthday;
        private String studentBirthdayRemark;

        public String getBlessName() {
            return blessName;
        }

        public String getBlessRemark() {
            return blessRemark;
        }

        public String getStudentBirthday() {
            return studentBirthday;
        }

        public String getStudentBirthdayRemark() {
            return studentBirthdayRemark;
        }
    }
}
