/*
 * Dialog callback that unlocks the level at the captured list position when button index 1 is
 * clicked; any other index does nothing.
 */
package com.pridavan.dyzx.activity.student.study;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class LevelClickListener implements DialogClickListener {
    final StudyMapHomeFragment this$0;
    final int val$position;

    LevelClickListener(StudyMapHomeFragment this$0, int position) {
        this.this$0 = this$0;
        this.val$position = position;
    }

    @Override
    public void click(int i, Dialog dialog) {
        if (i == 1) {
            // The level id is read from the adapter's data at click time, using the position
            // captured when the listener was created.
            this.this$0.unlockLevelDirectly(this.this$0.levelAdapter.getData().get(this.val$position).getLevelId());
        }
    }
}
