/*
 * Delivers a String on success, or an int timeOut and an error message on failure.
 */
package com.pridavan.dyzx.interfaces;

public interface HttpStringCallBack {
    void onSuccess(String string);
    void onFailure(int timeOut, String errorMsg);
}
