/*
 * Wraps a list of date entries, one DataBean each, with a per-date remaining count, subscription
 * flags and answer identifiers, all held as strings. Only answerDate, remainderNum and answerType
 * have fallbacks for null or empty values; the other getters return whatever was stored, including
 * null.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约日期列表
 */

public class ExpertSubscribeDateBean extends BaseBean implements Serializable {


    /**
     * Null until setData is called; an empty list and a null list are different states, and
     * getData does not turn one into the other.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String answerDate;
        private String remainderNum;
        private String subscribeFlag;
        private String phoneAnswerId;
        private String answerId;
        private String msg;
        private String answerType;
        private String selfSubscribe;
        private String liveAnswerId;

        public String getAnswerDate() {
            if (TextUtils.isEmpty(answerDate)){
                return "";
            }
            return answerDate;
        }

        public void setAnswerDate(String answerDate) {
            this.answerDate = answerDate;
        }

        public String getRemainderNum() {
            // A missing count reads as "0", so code that parses it gets 0 remaining for a date
            // whose count was never given.
            if (TextUtils.isEmpty(remainderNum)){
                return "0";
            }
            return remainderNum;
        }

        public void setRemainderNum(String remainderNum) {
            this.remainderNum = remainderNum;
        }

        public String getSubscribeFlag() {
            // No fallback: null is returned when the flag was never set, so a comparison written
            // as a literal's equals with this value as the argument is the null-safe way to test
            // it.
            return subscribeFlag;
        }

        public void setSubscribeFlag(String subscribeFlag) {
            this.subscribeFlag = subscribeFlag;
        }

        public String getPhoneAnswerId() {
            return phoneAnswerId;
        }

        public void setPhoneAnswerId(String phoneAnswerId) {
            this.phoneAnswerId = phoneAnswerId;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getAnswerType() {
            // Falls back to "0" like remainderNum, so answerType is never null even when
            // subscribeFlag or msg are.
            if (TextUtils.isEmpty(answerType)){
                return "0";
            }
            return answerType;
        }

        public void setAnswerType(String answerType) {
            this.answerType = answerType;
        }

        public String getSelfSubscribe() {
            return selfSubscribe;
        }

        public void setSelfSubscribe(String selfSubscribe) {
            this.selfSubscribe = selfSubscribe;
        }

        public String getLiveAnswerId() {
            return liveAnswerId;
        }

        public void setLiveAnswerId(String liveAnswerId) {
            this.liveAnswerId = liveAnswerId;
        }
    }
}
