/*
 * Wraps a string in data that reads "0" when null or empty, plus a nested Serializable DataBean
 * that holds an int payStatus.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class EarnFinalPayResultBean extends BaseBean {

    private String data;

    public String getData() {
        if (TextUtils.isEmpty(data)){
            return "0";
        }
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The payStatus field is a primitive int, so it reads 0 until it is set.
     */
    public static class DataBean implements Serializable{
        private int payStatus;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }
}
