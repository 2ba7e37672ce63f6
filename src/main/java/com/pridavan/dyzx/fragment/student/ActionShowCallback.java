/*
 * Handles the raw HTTP string result of a sign-in check and keeps the HomeFragment plus three
 * arguments so later dialog listeners can resubmit them. Both outcomes first hide the loading
 * indicator. A failure only shows its message as a toast, while a success passes the body to
 * ActionShowTask.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class ActionShowCallback implements HttpStringCallBack {
    final HomeFragment homeFragment;
    final String firstArg;
    final String secondArg;
    final String thirdArg;

    ActionShowCallback(HomeFragment homeFragment, String firstArg, String secondArg, String thirdArg) {
        this.homeFragment = homeFragment;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void onFailure(int i, String msg) {
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void onSuccess(String string) {
        LoadingUtils.hideLoading();
        // A Handler built with no arguments is bound to the calling thread's Looper, so the task
        // runs later from that thread's queue rather than inside this callback.
        Handler handler = new Handler();
        handler.post(new ActionShowTask(this, string));
    }
}
