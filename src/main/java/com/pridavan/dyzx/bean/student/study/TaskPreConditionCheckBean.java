/*
 * Holds the result of a task precondition check: an int code, a message, and a DataBean with a
 * canDo flag, a precondition type, a form URL, its own message and a list of unfinished task
 * names. The getters for both messages and for the form URL return "" for null or empty values.
 * getData and getUnfinishedTaskNames can return null.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Declares code and msg itself instead of extending BaseBean. The outer class is not Serializable,
 * though its DataBean is.
 */
public class TaskPreConditionCheckBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        if (TextUtils.isEmpty(msg)) return "";
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive boolean, so it reads as false when never set.
         */
        private boolean canDo;
        private String formUrl;
        private String msg;
        /**
         * Primitive int, so an unset type reads as 0.
         */
        private int preConditionType;
        private List<String> unfinishedTaskNames;

        public String getFormUrl() {
            if (TextUtils.isEmpty(formUrl)) return "";
            return formUrl;
        }

        public String getMsg() {
            if (TextUtils.isEmpty(msg)) return "";
            return msg;
        }

        public int getPreConditionType() {
            return preConditionType;
        }

        public List<String> getUnfinishedTaskNames() {
            return unfinishedTaskNames;
        }

        public boolean isCanDo() {
            return canDo;
        }

        public void setCanDo(boolean canDo) {
            this.canDo = canDo;
        }

        public void setFormUrl(String formUrl) {
            this.formUrl = formUrl;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPreConditionType(int preConditionType) {
            this.preConditionType = preConditionType;
        }

        public void setUnfinishedTaskNames(List<String> unfinishedTaskNames) {
            this.unfinishedTaskNames = unfinishedTaskNames;
        }
    }
}
