/*
 * Carries a list of members with a total. StudyReadDetailsMemberBean wraps DetailsMember, whose
 * rows use the nested MemberBean type. DetailsMemberBean is a separate holder with its own count
 * strings and members list. Every getter and setter passes values through unchanged, nulls
 * included. None of these classes implements Serializable.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class StudyReadDetailsMemberBean extends BaseBean {

    /**
     * Null until setData is called, so callers of getData must check it.
     */
    private DetailsMember data;

    public DetailsMember getData() {
        return data;
    }

    public void setData(DetailsMember data) {
        this.data = data;
    }

    public static class DetailsMember {

        private String total;
        /**
         * The rows field is reached through getData and setData rather than getRows and setRows.
         * total is a String that is not computed from the size of rows.
         */
        private List<DetailsMemberBean.MemberBean> rows;

        /**
         * Returns the stored list reference itself, or null when none was set.
         */
        public List<DetailsMemberBean.MemberBean> getData() {
            return rows;
        }

        public void setData(List<DetailsMemberBean.MemberBean> rows) {
            this.rows = rows;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * memberNums and totalmembernums are plain Strings with no default and no link to
         * members.size().
         */
        public static class DetailsMemberBean {

            private String memberNums;
            private String totalmembernums;
            private List<MemberBean> members;

            public String getMemberNums() {
                return memberNums;
            }

            public void setMemberNums(String memberNums) {
                this.memberNums = memberNums;
            }

            public String getTotalmembernums() {
                return totalmembernums;
            }

            public void setTotalmembernums(String totalmembernums) {
                this.totalmembernums = totalmembernums;
            }

            public List<MemberBean> getMembers() {
                return members;
            }

            public void setMembers(List<MemberBean> members) {
                this.members = members;
            }

            /**
             * One member entry. Each field, including joinDays and updateTime, is a String
             * returned as stored, so date or number handling is left to the caller.
             */
            public static class MemberBean {

                private String headPortrait;
                private String joinDays;
                private String memberName;
                private String studentId;
                private String updateTime;

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public void setHeadPortrait(String headPortrait) {
                    this.headPortrait = headPortrait;
                }

                public String getJoinDays() {
                    return joinDays;
                }

                public void setJoinDays(String joinDays) {
                    this.joinDays = joinDays;
                }

                public String getMemberName() {
                    return memberName;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }

                public String getStudentId() {
                    return studentId;
                }

                public void setStudentId(String studentId) {
                    this.studentId = studentId;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
