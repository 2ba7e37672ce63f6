/*
 * Thin builder over ApiRequest: each instance wraps a new request for a context, setUrl sets its
 * address, and post sends the parameters with the callback receiving the result.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;

import java.util.HashMap;

/**
 * One request to the app server: set the address, then post the parameters as JSON (through
 * ApiRequest, with its headers and error handling).
 */
public class HttpRequest {
    /**
     * A fresh ApiRequest per HttpRequest, so a URL set on one request never carries into another.
     */
    private final ApiRequest request;

    private HttpRequest(Context context) {
        request = ApiRequest.newInstance(context);
    }

    public static HttpRequest create(Context context) {
        return new HttpRequest(context);
    }

    /**
     * Returns a new object on every call, the same as create.
     */
    public static HttpRequest getInstance(Context context) {
        return new HttpRequest(context);
    }

    public HttpRequest setUrl(String url) {
        request.setUrl(url);
        return this;
    }

    /**
     * setUrl must be called first; the params are sent as a JSON body.
     */
    public void post(HashMap<String, Object> params, HttpStringCallBack callBack) {
        request.postJson(params, callBack);
    }
}
