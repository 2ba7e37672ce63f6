/*
 * Wraps a list of error records in the public logArray field, which the constructor sets.
 */
package com.pridavan.dyzx.bean;

import java.util.List;

public class ErrorCodeDataBean {

    public ErrorCodeDataBean(List<ErrorDataBean> logArray) {
        this.logArray = logArray;
    }

    public List<ErrorDataBean> logArray;
}
