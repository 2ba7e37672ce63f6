/*
 * Parses a sign-in check response with Gson and chooses what to show. A nonzero code gives a
 * toast. Data "7" or "12" gives a confirm dialog wired to ActionConfirmListener or
 * ActionSecondaryListener, and any other data opens HomeFragment's course sign-in dialog.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class ActionShowTask implements Runnable {
    final ActionShowCallback callback;
    final String response;

    ActionShowTask(ActionShowCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            Gson gson = new Gson();
            ActionShowSwitchBean actionShowSwitchBean = gson.fromJson(response, ActionShowSwitchBean.class);
            if (actionShowSwitchBean == null || actionShowSwitchBean.getCode() != 0) {
                ToastHelper.showTipToast(actionShowSwitchBean.getMsg());
            } else {
                // Data is compared as exact strings. Any other value, for example "3", falls
                // through to showCourseSignInDialog with the server message and "0".
                if (actionShowSwitchBean.getData().equals("7")) {
                    DialogUtils.showDialog(callback.homeFragment.mInstance, "提示", actionShowSwitchBean.getMsg(), "取消", "确认", new ActionConfirmListener(this));
                } else if (actionShowSwitchBean.getData().equals("12")) {
                    DialogUtils.showDialog(callback.homeFragment.mInstance, "提示", actionShowSwitchBean.getMsg(), "取消", "确认", new ActionSecondaryListener(this));
                } else {
                    callback.homeFragment.showCourseSignInDialog(actionShowSwitchBean.getMsg(), "0");
                }
            }
        } catch (Exception e) {
            // Parse errors and any other exception are only printed, so no toast or dialog
            // appears.
            e.printStackTrace();
        }
    }
}
