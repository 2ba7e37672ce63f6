/*
 * Holds the my-family response. The nested DataBean pairs a flag and a message with the current
 * student's small-family details and a member list. hasFamily reads the flag. getFamilyInfo and
 * setFamilyInfo expose the field named data under a different accessor name.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * F2 【我的家族】。data.data 为家族信息，成员列表在 data.members。
 */
public class F2MySmallFamilyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 当前学员所在小家族详情。
         */
        private F2SmallFamilyInfoBean data;

        /**
         * flag 为 1 表示已有家族。
         */
        private String flag;

        private List<F2FamilyMemberBean> members;

        private String msg;

        /**
         * No empty fallback here, unlike flag and msg, so the result may be null when no family
         * details came back.
         */
        public F2SmallFamilyInfoBean getFamilyInfo() {
            return data;
        }

        public String getFlag() {
            return flag == null ? "" : flag;
        }

        /**
         * Returned as stored, so it may be null.
         */
        public List<F2FamilyMemberBean> getMembers() {
            return members;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        /**
         * Only the exact string "1" counts. A null flag reads as "" and gives false.
         */
        public boolean hasFamily() {
            return "1".equals(getFlag());
        }

        public void setFamilyInfo(F2SmallFamilyInfoBean data) {
            this.data = data;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setMembers(List<F2FamilyMemberBean> members) {
            this.members = members;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
