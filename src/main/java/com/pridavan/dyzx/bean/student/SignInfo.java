/*
 * Holds a sign-in reply. Its data carries the account's point total, a list of day entries
 * (signData), a link for the point rules and a list of tasks (taskData). Each ListBean is one day.
 * Its signInfo, isSignIn and isToday can be set after parsing, so a day can be marked on this
 * object, while weekDayNum and dateNum only come from the reply. TaskBean values are read-only
 * here.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of CcApiResult.fromSignInfo and CheckInModel.getWeekDaySignIn: code and msg come from
 * BaseBean, the payload is under data.
 */
public class SignInfo extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class ListBean implements Serializable {
        private String signInfo;
        /**
         * isSignIn and isToday are ints, so a day whose entry leaves them out reads as 0.
         */
        private int isSignIn;
        private int isToday;
        private String weekDayNum;
        private String dateNum;

        public String getSignInfo() {
            return signInfo;
        }

        public void setSignInfo(String signInfo) {
            this.signInfo = signInfo;
        }

        public int getIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(int isSignIn) {
            this.isSignIn = isSignIn;
        }

        public int getIsToday() {
            return isToday;
        }

        public void setIsToday(int isToday) {
            this.isToday = isToday;
        }

        public String getWeekDayNum() {
            return weekDayNum;
        }

        public String getDateNum() {
            return dateNum;
        }
    }

    public static class TaskBean implements Serializable {
        private String pointType;
        /**
         * rewardNum and isFinishTask are ints that default to 0 when missing, while pointType
         * stays a string as sent.
         */
        private int rewardNum;
        private int isFinishTask;

        public String getPointType() {
            return pointType;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public int getIsFinishTask() {
            return isFinishTask;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * This is an int, unlike the string accountPoint of SearchAccountPointBean, so a missing
         * value reads as 0.
         */
        private int accountPoint;
        private List<ListBean> signData;
        private String pointRuleLink;
        private List<TaskBean> taskData;

        public int getAccountPoint() {
            return accountPoint;
        }

        public List<ListBean> getSignData() {
            return signData;
        }

        public String getPointRuleLink() {
            return pointRuleLink;
        }

        public List<TaskBean> getTaskData() {
            return taskData;
        }
    }
}
