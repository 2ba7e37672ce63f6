/*
 * Holds a paged list of the user's habit plans: a nested DataDTO carries the rows, each a
 * SignInRowsBean, together with a total count, and the outer class adds only that data slot to
 * BaseBean.
 */
package com.pridavan.dyzx.bean.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * 我的习惯计划中需要前参待的体
 */
public class HabitPlanInfoBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * rows : [{"clockInCount":5,
         * "executeCycle":4,"id":"136","isExpired":0,
         * "level4Name":"睡眠","level5Name":"早睡早起计划","level5NameId":"136","planName":"123",
         * "userAvatar":[{"headPortrait":"","id":"435"}]}]
         * total : 2
         */

        private int codeX;
        private String msgX;
        /**
         * Null until setRows is called, since nothing initializes it.
         */
        private List<SignInRowsBean> rows;
        /**
         * Reported separately from rows; the sample has a total of 2 with a single row, so it need
         * not equal rows.size().
         */
        private int total;

        public int getCodeX() {
            return codeX;
        }

        public String getMsgX() {
            return msgX;
        }

        public List<SignInRowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public void setRows(List<SignInRowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
