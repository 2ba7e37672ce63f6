/*
 * Holds the users who joined a plan, with their consecutive check-in days, as a paged list. The
 * outer class carries one DataDTO, which holds a code and message, a total count and the rows.
 * Each RowsDTO describes one participant, and every nested field is reached only through its plain
 * getter and setter.
 */
package com.pridavan.dyzx.bean.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * 计划里面参与的用户总额 和 打卡天数描述匹配的体
 */
public class JoinedUserBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * code and msg sit inside the payload next to rows and total; they are plain values with
         * no checks attached.
         */
        private int code;
        private String msg;
        /**
         * Not initialized, so it is null until setRows runs; PublishDetailsBean.DataDTO starts its
         * rows as an empty list instead.
         */
        private List<RowsDTO> rows;
        /**
         * A count kept apart from rows, so it need not match rows.size().
         */
        private int total;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One joined user; its identifiers are Strings and its counters are ints.
         */
        public static class RowsDTO {
            /**
             * consecutiveDays : 5
             * isFollowed : 0
             * joinId : 420
             * joinNum : 808
             * studentId : 434
             */

            private int consecutiveDays;
            private String headPortrait;
            /**
             * An int flag rather than a boolean; the sample shows 0, and any comparison must use
             * the number.
             */
            private int isFollowed;
            private String joinId;
            /**
             * joinNum is an int here but a String in HabitPlanDetailsBean.DataDTO.
             */
            private int joinNum;
            /**
             * nickName, studentName and headPortrait are not listed in the sample and stay null
             * unless set.
             */
            private String nickName;
            private String studentId;
            private String studentName;

            public int getConsecutiveDays() {
                return consecutiveDays;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getIsFollowed() {
                return isFollowed;
            }

            public String getJoinId() {
                return joinId;
            }

            public int getJoinNum() {
                return joinNum;
            }

            public String getNickName() {
                return nickName;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setConsecutiveDays(int consecutiveDays) {
                this.consecutiveDays = consecutiveDays;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setIsFollowed(int isFollowed) {
                this.isFollowed = isFollowed;
            }

            public void setJoinId(String joinId) {
                this.joinId = joinId;
            }

            public void setJoinNum(int joinNum) {
                this.joinNum = joinNum;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }
        }
    }
}
