/*
 * Reports whether a collect action succeeded, together with any number of string parameters.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  收藏事件
 */
public class CollectEvent {

    /**
     * 是否收藏成功
     */
    private boolean isSuccess;

    /**
     * 收藏参数
     */
    private String[] params;


    /**
     * With no varargs, params is an empty array. Passing an explicit null stores null. The array
     * is not copied, so one passed explicitly stays shared with the caller.
     */
    public CollectEvent(boolean isSuccess, String... params) {
        this.isSuccess = isSuccess;
        this.params = params;
    }

    public String[] getParams() {
        return params;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setParams(String[] params) {
        this.params = params;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
