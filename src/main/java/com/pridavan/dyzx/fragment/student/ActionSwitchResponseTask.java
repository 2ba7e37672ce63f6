/*
 * Parses the callback's JSON and picks one of three follow-ups from the data field. Two of them
 * are confirm dialogs, each with a listener that calls a different submit method on the fragment.
 * The third is the fragment's sign-in dialog.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class ActionSwitchResponseTask implements Runnable {

    /**
     * The callback holds the fragment and the three strings that the dialog listeners read back
     * later.
     */
    final ActionSwitchCallback callback;
    final String json;

    ActionSwitchResponseTask(ActionSwitchCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            ActionShowSwitchBean mActionShowSwitchBean = new Gson().fromJson(json, ActionShowSwitchBean.class);
            if (mActionShowSwitchBean != null && mActionShowSwitchBean.getCode() == 0) {
                // Example: code 0 with data "7" opens the dialog whose listener calls
                // submitScanSignInResult. Data "12" leads to submitSignInTypeOne instead. Any
                // other value goes straight to showSignInDialog with "0".
                if (mActionShowSwitchBean.getData().equals("7")) {
                    DialogUtils.showDialog(callback.fragment.mInstance, "提示", mActionShowSwitchBean.getMsg(), "取消", "确认", new FirstActionDialogListener(this));
                } else if (mActionShowSwitchBean.getData().equals("12")) {
                    DialogUtils.showDialog(callback.fragment.mInstance, "提示", mActionShowSwitchBean.getMsg(), "取消", "确认", new SecondActionDialogListener(this));
                } else {
                    callback.fragment.showSignInDialog(mActionShowSwitchBean.getMsg(), "0");
                }
            } else {
                // A non-zero code shows the server message as a toast, and no dialog appears.
                ToastHelper.showTipToast(mActionShowSwitchBean.getMsg());
            }
        } catch (Exception e) {
            // Any exception during parsing or dialog display is only printed, so the user sees
            // nothing.
            e.printStackTrace();
        }
    }
}
