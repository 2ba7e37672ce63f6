/*
 * Checks the chosen emergency contact when the set button is clicked. Only a valid choice opens a
 * confirmation dialog, which UrgentContactConfirmListener handles. The choice is read from slot 0
 * of the array at click time, so the latest pick counts. The activity, dialog and callback are
 * kept for that confirm step.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.interfaces.DialogUrgentClickListener;

class SetUrgentContactClickListener implements View.OnClickListener {
    final Activity val$activity;
    final Dialog val$dialog;
    final DialogUrgentClickListener val$listener;
    final FamilyMemberListBean.DataBean.RowsBean[] val$selected;

    SetUrgentContactClickListener(FamilyMemberListBean.DataBean.RowsBean[] rowsBeanArr, Activity activity, DialogUrgentClickListener dialogUrgentClickListener, Dialog dialog) {
        this.val$selected = rowsBeanArr;
        this.val$activity = activity;
        this.val$listener = dialogUrgentClickListener;
        this.val$dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ViewClickInjector.viewOnClick(this, view);
        // No pick gives a toast asking for one. A row whose isEmergencyContact is "1" gives an
        // already-set toast. Anything else asks for confirmation. equals is called on
        // isEmergencyContact's value, so that value must not be null.
        if (this.val$selected[0] == null) {
            ToastHelper.showTipToast("请选择紧急联系人");
        } else if (this.val$selected[0].getIsEmergencyContact().equals("1")) {
            ToastHelper.showTipToast(this.val$selected[0].getStudentName() + "已经是家庭紧急联系人");
        } else
            DialogUtils.showDialog(this.val$activity, "提示", "确认修改" + this.val$selected[0].getStudentName() + "为家庭紧急联系人", "取消", "确认", new UrgentContactConfirmListener(this));
    }
}
