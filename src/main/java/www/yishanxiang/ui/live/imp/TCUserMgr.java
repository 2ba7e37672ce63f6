/*
 * Eagerly created singleton for the live sign-in. login checks the id and the signature in
 * TCGlobalConfig.userSig, saves both here and answers through a TCHTTPMgr.Callback posted on the
 * main thread. logout clears only what this object holds.
 */
package www.yishanxiang.ui.live.imp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ui.live.TCGlobalConfig;

/**
 * The live account of the signed-in user: its id and the IM signature the app's server issued
 * (TCGlobalConfig.userSig).
 */
public class TCUserMgr {

    /**
     * Built when the class loads, so getInstance needs no locking.
     */
    private static final TCUserMgr instance = new TCUserMgr();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;
    private String userSig;

    public static TCUserMgr getInstance() {
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    /**
     * Signs the user in with the signature from the server; fails when there is none.
     */
    public void login(final String userId, final String password, final TCHTTPMgr.Callback callback) {
        // The signature is read at call time, so a later change to TCGlobalConfig.userSig does not
        // affect a login already posted.
        final String sig = TCGlobalConfig.userSig;
        handler.post(() -> {
            // An empty id or signature fails with -1 and leaves any earlier userId and userSig in
            // place.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sig)) {
                if (callback != null) callback.onFailure(-1, "no user signature");
                return;
            }
            // Saved only on success, and before the callback runs, so the callback can already
            // read getUserId and getUserSig.
            this.userId = userId;
            this.userSig = sig;
            JSONObject data = new JSONObject();
            try {
                // put only throws for a null key or a non-finite number, neither possible here, so
                // the empty catch never runs.
                data.put("userID", userId);
                data.put("userSig", sig);
            } catch (JSONException ignored) {
            }
            if (callback != null) callback.onSuccess(data);
        });
    }

    /**
     * TCGlobalConfig.userSig is left as it is, so a later login can reuse it.
     */
    public void logout() {
        userId = null;
        userSig = null;
    }
}
