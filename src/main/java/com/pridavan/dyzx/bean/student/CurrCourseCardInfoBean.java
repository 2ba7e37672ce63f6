/*
 * Wraps a single string in data whose getter reports "0" when it is null or empty.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class CurrCourseCardInfoBean extends BaseBean implements Serializable {

    private String data;

    /**
     * For example, null and "" both read "0", while "3" reads "3".
     */
    public String getData() {
        if (TextUtils.isEmpty(data)){
            return "0";
        }
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
