/*
 * Carries the outcome of a family operation. Success needs both the envelope code from BaseBean to
 * be 0 and the inner flag to be "1". The message shown comes from the inner data first, then the
 * envelope, then a fixed default.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

public class F2FamilyResultBean extends BaseBean {

    public static class DataBean {
        private String flag;
        private String msg;
        private String smallFamilyId;
        private String smallFamilyName;

        /**
         * Only the exact string "1" means success; an unset flag reads as "" and fails.
         */
        public boolean isFlagSuccess() {
            return "1".equals(getFlag());
        }

        public String getFlag() {
            return flag == null ? "" : flag;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public String getSmallFamilyId() {
            return smallFamilyId == null ? "" : smallFamilyId;
        }

        public String getSmallFamilyName() {
            return smallFamilyName == null ? "" : smallFamilyName;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSmallFamilyId(String smallFamilyId) {
            this.smallFamilyId = smallFamilyId;
        }

        public void setSmallFamilyName(String smallFamilyName) {
            this.smallFamilyName = smallFamilyName;
        }
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isBizSuccess() {
        // A code of 0 with null data still counts as failure.
        return getCode() == 0 && data != null && data.isFlagSuccess();
    }

    public String bizMsg() {
        // The inner message wins only when non-blank, and is returned untrimmed; a blank inner
        // message such as " " falls through to the envelope msg.
        if (data != null && data.getMsg() != null && data.getMsg().trim().length() > 0) {
            return data.getMsg();
        }
        String m = getMsg();
        return m != null && m.trim().length() > 0 ? m : "操作失败";
    }
}
