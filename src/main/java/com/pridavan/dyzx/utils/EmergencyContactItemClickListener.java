/*
 * Turns a tap on an emergency-contact row into a posted SelectRowRunnable carrying the tapped
 * position. The runnable reads the list, adapter and one-element array kept here. It marks the
 * tapped row as the single selected one and stores it in slot 0 of the array, so the owner of the
 * array can read the latest pick.
 */
package com.pridavan.dyzx.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.adapter.student.EmergencyContactListAdapter;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;

import java.util.List;

class EmergencyContactItemClickListener implements OnItemClickListener {
    final EmergencyContactListAdapter val$adapter;
    final FamilyMemberListBean.DataBean.RowsBean[] val$beans;
    final List val$list;

    EmergencyContactItemClickListener(List list, EmergencyContactListAdapter emergencyContactListAdapter, FamilyMemberListBean.DataBean.RowsBean[] rowsBeanArr) {
        this.val$list = list;
        this.val$adapter = emergencyContactListAdapter;
        this.val$beans = rowsBeanArr;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The selection is posted through AndroidUtilities.post instead of running inline; only
        // the position is passed, and the runnable looks the row up in the list.
        AndroidUtilities.post(new SelectRowRunnable(this, position));
    }
}
