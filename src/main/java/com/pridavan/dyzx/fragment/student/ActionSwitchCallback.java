/*
 * Handles the result of a request made from MineFragment and keeps three strings that go back to
 * the fragment if the user later confirms a follow-up dialog.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;

class ActionSwitchCallback implements HttpStringCallBack {

    final MineFragment fragment;
    /**
     * These three strings are passed unchanged, in this order, to whichever submit method the
     * follow-up dialog picks.
     */
    final String first;
    final String second;
    final String third;

    ActionSwitchCallback(MineFragment fragment, String first, String second, String third) {
        this.fragment = fragment;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onFailure(int statusCode, String responseBody) {
        // The loading indicator is hidden on both outcomes. On failure the raw response body is
        // shown as a toast.
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(responseBody);
    }

    @Override
    public void onSuccess(String content) {
        LoadingUtils.hideLoading();
        // A Handler made with no arguments binds to the calling thread's looper, so parsing and
        // dialog choice run after this callback returns.
        new Handler().post(new ActionSwitchResponseTask(this, content));
    }
}
