/*
 * Toggles one option's selected flag in the level screen's option list and redraws the list; it
 * updates no count label or all-selected state.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LearnTaskIssuesLevelToggleTask implements Runnable {
  final LearnTaskIssuesLevelActivity activity;
  final BaseQuickAdapter adapter;
  /**
   * Index into activity.optionList, read only when run executes, so it must still be in range
   * then.
   */
  final int position;

  LearnTaskIssuesLevelToggleTask(LearnTaskIssuesLevelActivity learnTaskIssuesLevelActivity, int i, BaseQuickAdapter baseQuickAdapter) {
    this.activity = learnTaskIssuesLevelActivity;
    this.position = i;
    this.adapter = baseQuickAdapter;
  }

  @Override
  public void run() {
    // "1" becomes "0" and any other value, null included, becomes "1".
    if (!"1".equals(this.activity.optionList.get(this.position).getIsSelected())) {
      this.activity.optionList.get(this.position).setIsSelected("1");
    } else {
      this.activity.optionList.get(this.position).setIsSelected("0");
    }
    this.adapter.notifyDataSetChanged();
  }
}
