/*
 * Handler for the book-club sign-in lookup on MineFragment: loading is hidden on either outcome,
 * failures toast the body, and success posts SignInParseTask so parsing and the dialog run in a
 * later message.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;

/**
 * Same flow as MineOfflineClassCallback. Here the held payload goes to submitBookClubSignIn after the
 * dialog.
 */
class MineSignInCallback implements HttpStringCallBack {

    final MineFragment fragment;
    final String payload;

    MineSignInCallback(MineFragment fragment, String payload) {
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public void onFailure(int statusCode, String responseBody) {
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(responseBody);
    }

    @Override
    public void onSuccess(String content) {
        LoadingUtils.hideLoading();
        // Handler() binds to the calling thread's Looper, so onSuccess must run on a thread that
        // has one.
        new Handler().post(new SignInParseTask(this, content));
    }
}
