// Stand-in for OkGo (com.lzy.okgo, not served by Maven Central): only the members this app calls,
// written over okhttp3. convertResponse runs on OkHttp's thread; the other methods on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Turns the raw response into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** Called with a cached body; with caching off (NO_CACHE) nothing calls it. */
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
