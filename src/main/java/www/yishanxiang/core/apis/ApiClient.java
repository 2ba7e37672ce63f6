package www.yishanxiang.core.apis;

import android.content.Context;

/**
 * The earlier generation's server calls. Each call posts its form to a path of the server and
 * passes the reply, parsed by the CcApiResult method its tag names, to the caller's listener.
 */
public class ApiClient extends CcApiClient {

    /** Rows asked for per page. */
    public int pageSize = 10;

    public ApiClient(Context context) {
        super(context);
    }

    @Override
    protected void requestData(String data, String key, OnCcListener listener) {
    }
}
