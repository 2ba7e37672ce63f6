// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): only the members this app
// calls. The IM SDK it would start is native and is not started; only the context and options are
// kept.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {

    private static Context appContext;
    private static TUIKitConfigs configs;

    /**
     * sdkAppID is ignored here; TUIKit passes it to the IM SDK when it initialises.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs kitConfigs) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        configs = kitConfigs;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static synchronized TUIKitConfigs getConfigs() {
        if (configs == null) {
            configs = new TUIKitConfigs();
        }
        return configs;
    }
}
