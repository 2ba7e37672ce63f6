/*
 * Reports a request id String on success, or an int code with error text on failure.
 */
package com.pridavan.dyzx.interfaces;

public interface IAliOSSListener {
    void onSuccess(String requestId);

    void onFailure(int code, String error);
}
