// Stand-in for the QQ open SDK (Tencent; not served by Maven Central): only the members this app
// calls. No QQ app is reached from here, so every share ends with an error through the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.common.Constants;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener);
    }

    /** Posting to Qzone (a "say" with images) goes through the QQ app too. */
    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener);
    }

    /**
     * Handles the results of the QQ share requests. No QQ activity was started by this stand-in,
     * so a result for one of them counts as cancelled.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_QQ_SHARE && requestCode != Constants.REQUEST_QZONE_SHARE) {
            return false;
        }
        if (listener != null) {
            listener.onCancel();
        }
        return true;
    }

    private static void reportUnavailable(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(Constants.ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
            }
        });
    }
}
