/*
 * Eager singleton around the push SDK's PushAgent. onAppStart reports a start for the given
 * context. setNotificationListener installs the tap handler on the application context, so
 * ApplicationLoader.init must have run first.
 */
package www.yishanxiang.core;

import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;

import www.yishanxiang.ApplicationLoader;

/**
 * Hooks of the push SDK: app starts are counted, and taps on push notifications go to the main
 * screen's handler.
 */
public class AppCore {

    private static final AppCore instance = new AppCore();

    public static AppCore getInstance() {
        return instance;
    }

    public void onAppStart(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    public void setNotificationListener(UmengNotificationClickHandler handler) {
        PushAgent.getInstance(ApplicationLoader.context).setNotificationClickHandler(handler);
    }
}
