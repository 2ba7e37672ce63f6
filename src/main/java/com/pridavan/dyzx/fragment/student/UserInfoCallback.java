/*
 * Receives the user-info request result for MineFragment and passes successful bodies to
 * UserInfoParseTask. The two flags travel with it, so the parse step knows whether to check AI
 * support and what to put in the event it posts.
 */
package com.pridavan.dyzx.fragment.student;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;

class UserInfoCallback implements HttpStringCallBack {

    final MineFragment fragment;
    final boolean checkAi;
    final boolean notifyMain;

    UserInfoCallback(MineFragment fragment, boolean checkAi, boolean notifyMain) {
        this.fragment = fragment;
        this.checkAi = checkAi;
        this.notifyMain = notifyMain;
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        // Failure only hides the loading indicator. No message is shown, and no parse task runs,
        // so refreshLoginUi is not called.
        LoadingUtils.hideLoading();
    }

    @Override
    public void onSuccess(String content) {
        LoadingUtils.hideLoading();
        AndroidUtilities.post(new UserInfoParseTask(this, content));
    }
}
