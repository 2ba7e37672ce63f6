/*
 * Handles every update failure by logging it through UpdateLog.e and doing nothing else; replace
 * it to react in another way.
 */
package com.xuexiang.xupdate.listener.impl;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.logs.UpdateLog;

/**
 * 更新失败打印错误信息的默认实现
 */
public class DefaultUpdateFailureListener implements OnUpdateFailureListener {
    @Override
    public void onFailure(UpdateError updateError) {
        UpdateLog.e(updateError);
    }
}
