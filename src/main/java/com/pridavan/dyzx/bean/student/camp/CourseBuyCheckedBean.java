/*
 * Models the reply to a course purchase check: a BaseBean carrying a DataBean with code,
 * learnRecordId and message. Each DataBean getter turns a null or empty value into a default, so
 * callers never get null from them.
 */
package com.pridavan.dyzx.bean.student.camp;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * 购买某个课程（体系课、直播课）校验
 */

public class CourseBuyCheckedBean extends BaseBean implements Serializable {


    /**
     * data : {"code":"1","learnRecordId":"xxxx","message":"学习伴读卡用户,立即学习+X"}
     * code : 200
     * msg : 成功
     */

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * code : 1
         * learnRecordId : xxxx
         * message : 学习伴读卡用户,立即学习+X
         */

        private String code;
        private String learnRecordId;
        private String message;

        /**
         * A missing or empty code reads as "1", not "0", so a reply without it behaves the same as
         * one that sends "1".
         */
        public String getCode() {
            if (TextUtils.isEmpty(code))
                return "1";
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Returns "" rather than null when the id is absent, so callers can pass it on without a
         * null check.
         */
        public String getLearnRecordId() {
            if (TextUtils.isEmpty(learnRecordId))
                return "";
            return learnRecordId;
        }

        public void setLearnRecordId(String learnRecordId) {
            this.learnRecordId = learnRecordId;
        }

        public String getMessage() {
            if (TextUtils.isEmpty(message))
                return "";
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
