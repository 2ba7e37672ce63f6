/*
 * Declares the success and failure callback that TCUserMgr.login answers through.
 */
package www.yishanxiang.ui.live.imp;

import org.json.JSONObject;

/**
 * Answers of the live account calls.
 */
public class TCHTTPMgr {

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
