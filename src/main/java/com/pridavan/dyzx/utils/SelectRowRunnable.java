/*
 * Applies a single-choice selection to the emergency-contact list. It clears every row's flag,
 * sets the flag on the captured position, refreshes the adapter and records that row in slot 0 of
 * the listener's array.
 */
package com.pridavan.dyzx.utils;

import com.pridavan.dyzx.bean.student.FamilyMemberListBean;

class SelectRowRunnable implements Runnable {
    final EmergencyContactItemClickListener this$0;
    final int val$position;

    SelectRowRunnable(EmergencyContactItemClickListener emergencyContactItemClickListener, int position) {
        this.this$0 = emergencyContactItemClickListener;
        this.val$position = position;
    }

    @Override
    public void run() {
        // Clearing every row first keeps at most one row selected; a position outside the list
        // fails at get.
        for (int i = 0; i < this.this$0.val$list.size(); i++) {
            ((FamilyMemberListBean.DataBean.RowsBean) this.this$0.val$list.get(i)).setSelect(false);
        }
        ((FamilyMemberListBean.DataBean.RowsBean) this.this$0.val$list.get(this.val$position)).setSelect(true);
        this.this$0.val$adapter.notifyDataSetChanged();
        // Slot 0 is overwritten on each tap, so it always holds the most recently tapped row.
        this.this$0.val$beans[0] = (FamilyMemberListBean.DataBean.RowsBean) this.this$0.val$list.get(this.val$position);
    }
}
