package com.pridavan.dyzx.service;

import com.igexin.sdk.PushService;

/**
 * 本类用于接受个推push 消息推送
 */

public class DemoPushService extends PushService {
}
