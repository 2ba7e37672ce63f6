/*
 * Receives callbacks from the igexin push SDK by extending GTIntentService, and each handler only
 * writes what it received to LogUtil under one tag. processOnHandleIntent is the only override
 * that also passes the intent to the superclass, and it does so before logging.
 */
package com.pridavan.dyzx.service;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pridavan.dyzx.utils.LogUtil;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {
  /**
   * getName() returns the fully qualified class name, so every log line from this service carries
   * the package path as its tag.
   */
  private static final String TAG = DemoIntentService.class.getName();

  @Override
  public void onReceiveServicePid(Context context, int pid) {
    LogUtil.log(TAG, "onReceiveServicePid -> " + "pid = " + pid);
  }

  @Override
  public void onReceiveClientId(Context context, String clientid) {
    LogUtil.log(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
  }

  @Override
  public void processOnHandleIntent(Context context, Intent intent) {
    super.processOnHandleIntent(context, intent);
    // The superclass handling has finished before this line runs, and intent.toString() here
    // requires a non-null intent.
    LogUtil.log(TAG, "processOnHandleIntent -> " + "intent = " + intent.toString());
  }

  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    // The message is joined into the string, so its own toString() decides what the log shows.
    LogUtil.log(TAG, "onReceiveMessageData -> " + "msg = " + msg);
  }

  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
    LogUtil.log(TAG, "onReceiveOnlineState -> " + "online = " + online);
  }

  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    LogUtil.log(TAG, "onReceiveCommandResult -> " + "cmdMessage = " + cmdMessage);
  }

  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    LogUtil.log(TAG, "onNotificationMessageArrived -> " + "msg = " + msg);
  }

  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    LogUtil.log(TAG, "onNotificationMessageClicked -> " + "msg = " + msg);
  }
}
