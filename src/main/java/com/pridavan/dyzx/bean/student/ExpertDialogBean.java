/*
 * Wraps a list of DataBean rows under data. Each row is a plain holder of a date, two answer
 * identifiers, a message, two int counts and a flag string. No accessor applies defaults or
 * checks, so whatever was stored comes back unchanged.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 专家对话可预约时间实体类
 */
public class ExpertDialogBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called; getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * String getters may return null, while overTimeNum and remainingNum read 0 when never set.
     * All getters are written before all setters, so each field's pair is split across the class.
     */
    public static class DataBean implements Serializable{
        private String date;
        private String liveAnswerId;
        private String msg;
        private int overTimeNum;
        private String phoneAnswerId;
        private int remainingNum;
        private String subscribeFlag;

        public String getDate() {
            return date;
        }

        public String getLiveAnswerId() {
            return liveAnswerId;
        }

        public String getMsg() {
            return msg;
        }

        public int getOverTimeNum() {
            return overTimeNum;
        }

        public String getPhoneAnswerId() {
            return phoneAnswerId;
        }

        public int getRemainingNum() {
            return remainingNum;
        }

        public String getSubscribeFlag() {
            return subscribeFlag;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setLiveAnswerId(String liveAnswerId) {
            this.liveAnswerId = liveAnswerId;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOverTimeNum(int overTimeNum) {
            this.overTimeNum = overTimeNum;
        }

        public void setPhoneAnswerId(String phoneAnswerId) {
            this.phoneAnswerId = phoneAnswerId;
        }

        public void setRemainingNum(int remainingNum) {
            this.remainingNum = remainingNum;
        }

        public void setSubscribeFlag(String subscribeFlag) {
            this.subscribeFlag = subscribeFlag;
        }
    }
}
