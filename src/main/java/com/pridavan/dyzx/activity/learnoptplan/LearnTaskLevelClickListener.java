/*
 * Handles a dialog button by unlocking the level at a fixed list position when the button code is
 * 1. Any other code does nothing, and the dialog is not dismissed here.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class LearnTaskLevelClickListener implements DialogClickListener {
  final LearnTaskPersonallyLevelActivity activity;
  final int position;

  LearnTaskLevelClickListener(LearnTaskPersonallyLevelActivity learnTaskPersonallyLevelActivity, int i) {
    this.activity = learnTaskPersonallyLevelActivity;
    this.position = i;
  }

  @Override
  public void click(int i, Dialog dialog) {
    if (i == 1) {
      this.activity.unlockLevel(this.activity.levelAdapter.getData().get(this.position).getLevelId());
    }
  }
}
