/*
 * Holds the result of a join-family request. The BaseBean wrapper carries a nested DataBean whose
 * string getters turn null into "". Callers read getData, then use isSuccess to check the flag and
 * isValid to check for a usable family id and join type. The numeric fields are parsed leniently,
 * so text that cannot be parsed becomes 0.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * F2 加入家族结果。
 */
public class F2JoinResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String familyId;

        private String flag;

        private String joinMemberNum;

        private String joinType;

        private String msg;

        public String getFamilyId() {
            return familyId == null ? "" : familyId;
        }

        public String getFlag() {
            return flag == null ? "" : flag;
        }

        public String getJoinMemberNum() {
            return joinMemberNum == null ? "" : joinMemberNum;
        }

        public String getJoinType() {
            return joinType == null ? "" : joinType;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        /**
         * True only when flag is exactly "1". A missing flag reads as "", and it fails like " 1"
         * or "0".
         */
        public boolean isSuccess() {
            return "1".equals(getFlag());
        }

        /**
         * Needs both a non-empty family id and a join type that parses to 1 or 2. For example,
         * joinType "2" with familyId "f9" passes, while joinType "3", or "abc" (parsed to 0),
         * fails.
         */
        public boolean isValid() {
            int type = joinTypeValue();
            return getFamilyId().length() > 0 && (type == 1 || type == 2);
        }

        /**
         * Trims, then parses. A missing value reads as "" and throws, so the catch returns 0. Thus
         * "12 " gives 12, while "x" or a value beyond int range gives 0.
         */
        public int joinMemberNumValue() {
            try {
                return Integer.parseInt(getJoinMemberNum().trim());
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Uses the same lenient parsing as joinMemberNumValue, and isValid relies on it: any
         * unparsable join type becomes 0, which is outside the accepted 1 and 2.
         */
        public int joinTypeValue() {
            try {
                return Integer.parseInt(getJoinType().trim());
            } catch (Exception e) {
                return 0;
            }
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setJoinMemberNum(String joinMemberNum) {
            this.joinMemberNum = joinMemberNum;
        }

        public void setJoinType(String joinType) {
            this.joinType = joinType;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
