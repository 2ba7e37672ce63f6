package com.pridavan.dyzx.interfaces;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;

/**
 * 当服务器返回错误的时候,如果服务器返回的有内容，就解析并且返回对象
 */
public abstract class MyStringCallBack extends AbsCallback<String> {
    /**
     * Holds the body read by the latest convertResponse on this instance, so onError can pass it
     * on. If conversion throws, the field is set to null.
     */
    private String mS;

    /**
     * Receives the error response and the body text read during conversion; that text may be null.
     */
    public abstract void MyOnError(Response response, String reaultString);


    @Override
    public void onError(Response<String> response) {
        // The base handling runs before the subclass sees the body.
        super.onError(response);
        MyOnError(response,mS);
    }

    @Override
    public String convertResponse(okhttp3.Response response) {
        try {
            // Reads the whole body as a string; any failure is printed and rethrown.
            mS = new StringConvert().convertResponse(response);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            mS = null;
            // The response is closed before the failure is passed on.
            response.close();
            if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
            if (throwable instanceof Error) throw (Error) throwable;
            throw new RuntimeException(throwable);
        }
        response.close();
        // Returns the body read by this conversion.
        return mS;
    }
}
