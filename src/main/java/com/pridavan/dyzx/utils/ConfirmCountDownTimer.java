/*
 * Drives the countdown on the contract dialog's confirm button. Each tick rewrites the label with
 * the remaining seconds. onFinish swaps in the final label and a red rounded background, and
 * attaches CountDownConfirmClickListener. That listener reads the dialog and callback held in this
 * object's fields. The click listener is attached only in onFinish, not while counting.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.view.student.PayContractView;

import www.yishanxiang.R;

class ConfirmCountDownTimer extends CountDownTimer {
    final Activity val$activity;
    final Dialog val$dialog;
    final DialogClickListener val$listener;
    final PayContractView val$view;

    ConfirmCountDownTimer(long millisInFuture, long countDownInterval, PayContractView payContractView, Activity activity, Dialog dialog, DialogClickListener dialogClickListener) {
        super(millisInFuture, countDownInterval);
        this.val$view = payContractView;
        this.val$activity = activity;
        this.val$dialog = dialog;
        this.val$listener = dialogClickListener;
    }

    @Override
    public void onFinish() {
        this.val$view.sureText.setText(this.val$activity.getString(R.string.i_have_known));
        this.val$view.sureText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        this.val$view.sureText.setOnClickListener(new CountDownConfirmClickListener(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining time is cut down to whole seconds by integer division, so 2999 ms shows 2 and
        // 999 ms shows 0; the number is turned into a string before formatting into the resource
        // pattern.
        this.val$view.sureText.setText(String.format(this.val$activity.getString(R.string.i_have_known_count_down), (millisUntilFinished / 1000) + ""));
    }
}
