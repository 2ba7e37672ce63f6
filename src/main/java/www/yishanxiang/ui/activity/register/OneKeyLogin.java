/*
 * Static helpers for starting sign-in. initLogin picks the intent flags and opens
 * PhoneLoginActivity. isInited is a shared flag set through setIsInited and reset to false by
 * NetworkChangedReceiver on every broadcast it receives.
 */
package www.yishanxiang.ui.activity.register;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the sign-in. The carrier's one-tap sign-in is not available here, so the phone number
 * sign-in screen opens.
 */
public class OneKeyLogin {

    /**
     * Static, so it is shared across the whole process. It is written by setIsInited and by the
     * receiver.
     */
    private static boolean isInited = false;

    /**
     * Opens the phone sign-in screen. clearTask starts it in a fresh task, for when the session
     * has expired and the screens behind it are no longer valid.
     */
    public static void initLogin(Context context, boolean clearTask) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Whether the one-tap sign-in has been prepared; cleared on sign-out.
     */
    public static void setIsInited(boolean inited) {
        isInited = inited;
    }

    /**
     * Network changes make the one-tap sign-in prepare again on its next use.
     */
    public static class NetworkChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            isInited = false;
        }
    }
}
