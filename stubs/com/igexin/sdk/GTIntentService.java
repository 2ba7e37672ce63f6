// Stand-in for the Getui push SDK (com.getui:gtsdk, not served by Maven Central): only the members this app calls.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives what the push service hands to the app. There is no push channel here, so no message,
 * client id or command result ever arrives; an intent sent to the service is handed to
 * processOnHandleIntent and goes no further.
 */
public abstract class GTIntentService extends IntentService {

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        processOnHandleIntent(this, intent);
    }

    /**
     * Does nothing here, so none of the abstract methods below is ever called; in the Getui SDK
     * this step reads the intent and calls the matching onReceive or onNotification method.
     */
    public void processOnHandleIntent(Context context, Intent intent) {
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
