/*
 * Toggles one option's selected flag in the issues screen's option list and rebinds the list, with
 * no count or all-selected bookkeeping.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LearnTaskIssuesToggleTask implements Runnable {
  final LearnTaskIssuesActivity activity;
  final BaseQuickAdapter adapter;
  final int position;

  LearnTaskIssuesToggleTask(LearnTaskIssuesActivity learnTaskIssuesActivity, int i, BaseQuickAdapter baseQuickAdapter) {
    this.activity = learnTaskIssuesActivity;
    this.position = i;
    this.adapter = baseQuickAdapter;
  }

  @Override
  public void run() {
    // Only "0" becomes "1"; unlike the level screen's toggle, "1" or any other value becomes "0".
    if (this.activity.optionList.get(this.position).getIsSelected().equals("0")) {
      this.activity.optionList.get(this.position).setIsSelected("1");
    } else {
      this.activity.optionList.get(this.position).setIsSelected("0");
    }
    this.adapter.notifyDataSetChanged();
  }
}
