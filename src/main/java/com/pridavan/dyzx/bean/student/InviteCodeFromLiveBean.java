/*
 * Wraps a single DataBean under getData(), and both classes implement Serializable, so the pair
 * can go through Java serialization. DataBean holds seven strings. Two of its getters substitute
 * defaults for null or empty values at read time; the other five return the stored field
 * unchanged.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class InviteCodeFromLiveBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String studentName;
        private String nickName;
        private String studentPhone;
        private String bindTime;
        private String headPortrait;
        private String inviteCode;
        private String flag;

        public String getBindTime() {
            return bindTime;
        }

        /**
         * TextUtils.isEmpty covers both null and "", so an unset flag reads as "0" while a flag of
         * "1" is returned as stored. The field itself keeps the raw value.
         */
        public String getFlag() {
            if(TextUtils.isEmpty(flag)){
                return "0";
            }
            return flag;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        /**
         * Returns "" instead of null, so the code can be displayed or concatenated without a null
         * check.
         */
        public String getInviteCode() {
            if(TextUtils.isEmpty(inviteCode)){
                return "";
            }
            return inviteCode;
        }

        public String getNickName() {
            return nickName;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }
    }
}
