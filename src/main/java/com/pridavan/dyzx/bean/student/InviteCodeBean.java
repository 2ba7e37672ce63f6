/*
 * Describes the inviting user in DataBean: bind time, name, phone and portrait, all as strings as
 * received and with no setters.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of LoginModel.getInviteUserInfo (ApiUrls.getInviteUserInfoUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class InviteCodeBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String bindTime;
        private String studentName;
        /**
         * A phone number kept as text, so leading zeros and a plus sign survive; treat it as
         * personal data when logging.
         */
        private String studentPhone;
        private String headPortrait;

        public String getBindTime() {
            return bindTime;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }
}
