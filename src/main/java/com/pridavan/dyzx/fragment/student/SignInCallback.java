/*
 * Holds a sign-in id for a sign-in request. A failure hides loading and toasts the message. A
 * success hides loading and posts a SignInTask with the raw body to the calling thread's Looper
 * through a new Handler.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class SignInCallback implements HttpStringCallBack {
    final HomeFragment homeFragment;
    final String signInId;

    SignInCallback(HomeFragment homeFragment, String signInId) {
        this.homeFragment = homeFragment;
        this.signInId = signInId;
    }

    @Override
    public void onFailure(int i, String msg) {
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void onSuccess(String string) {
        LoadingUtils.hideLoading();
        Handler handler = new Handler();
        handler.post(new SignInTask(this, string));
    }
}
