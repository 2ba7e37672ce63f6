/*
 * Holds a response of date labels: an int code, a msg and a list of DataBean entries. Each entry
 * carries a date as a long, a week string, answer ids and subscribe flags, and it also implements
 * TagModel so it can be used as a tag. The entry's getId, getName, getValue and isSelect methods
 * serve that interface, and select is the one field that carries local state rather than response
 * data.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.view.tag.TagModel;

import java.io.Serializable;
import java.util.List;

public class DateLabelListBean implements Serializable {

    /**
     * A primitive int, so it reads 0 if never set. The data list may be null.
     */
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Serves TagModel by mapping getName to week, getId to the id with a "0" fallback, getValue to
     * a fixed "" and isSelect to the select flag.
     */
    public static class DataBean implements TagModel, Serializable {
        private int answerType;
        /**
         * A long, so it reads 0 when never set. No time unit or conversion is applied here.
         */
        private long date;
        private String id;

        private  String liveAnswerId;
        private String msg;
        private int num;

        private String phoneAnswerId;
        private String selfSubscribe;
        private String subscribeFlag;
        private String week;

        /**
         * Starts false and is changed only through setSelect. The other fields don't depend on it.
         */
        private boolean select=false;
        public int getAnswerType() {
            return answerType;
        }

        public long getDate() {
            return date;
        }

        @Override
        public String getId() {
            // A missing or empty id reads "0", so tag code always gets a non-null id.
            if (TextUtils.isEmpty(id)){
                return "0";
            }
            return id;
        }

        /**
         * The live and phone answer ids and the subscribe fields fall back to "", unlike msg and
         * week, which may be null.
         */
        public String getLiveAnswerId() {
            if (TextUtils.isEmpty(liveAnswerId)){
                return "";
            }
            return liveAnswerId;
        }

        public String getMsg() {
            return msg;
        }

        @Override
        public String getName() {
            return week;
        }

        public int getNum() {
            return num;
        }

        public String getPhoneAnswerId() {
            if (TextUtils.isEmpty(phoneAnswerId)){
                return "";
            }
            return phoneAnswerId;
        }

        public String getSelfSubscribe() {
            if (TextUtils.isEmpty(selfSubscribe)){
                return "";
            }
            return selfSubscribe;
        }

        public String getSubscribeFlag() {
            if (TextUtils.isEmpty(subscribeFlag)){
                return "";
            }
            return subscribeFlag;
        }

        public String getWeek() {
            return week;
        }

        @Override
        public boolean isSelect() {
            return select;
        }

        public void setAnswerType(int answerType) {
            this.answerType = answerType;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLiveAnswerId(String liveAnswerId) {
            this.liveAnswerId = liveAnswerId;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPhoneAnswerId(String phoneAnswerId) {
            this.phoneAnswerId = phoneAnswerId;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSelfSubscribe(String selfSubscribe) {
            this.selfSubscribe = selfSubscribe;
        }

        public void setSubscribeFlag(String subscribeFlag) {
            this.subscribeFlag = subscribeFlag;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        @Override
        public String getValue() {
            return "";
        }
    }
}
