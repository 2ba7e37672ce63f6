// Stand-in for OkGo (com.lzy.okgo, not served by Maven Central): only the members this app calls,
// written over okhttp3.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert {

    /** Reads the whole body as a string (charset from the content type, else UTF-8); null without a body. */
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}
