/*
 * Does the same toggle for a task row in the add-task screen: flips its "0"/"1" flag, rewrites the
 * count label, sets allSelected, swaps the top-right icon, then redraws.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import com.chad.library.adapter.base.BaseQuickAdapter;

import www.yishanxiang.R;

class LearnOptPlanAddTaskToggleTask implements Runnable {
  final LearnOptPlanAddTaskActivity activity;
  final BaseQuickAdapter adapter;
  final int position;

  LearnOptPlanAddTaskToggleTask(LearnOptPlanAddTaskActivity learnOptPlanAddTaskActivity, int i, BaseQuickAdapter baseQuickAdapter) {
    this.activity = learnOptPlanAddTaskActivity;
    this.position = i;
    this.adapter = baseQuickAdapter;
  }

  @Override
  public void run() {
    // Only "0" becomes "1"; any other value becomes "0".
    if (this.activity.taskList.get(this.position).getIsSelected().equals("0")) {
      this.activity.taskList.get(this.position).setIsSelected("1");
    } else {
      this.activity.taskList.get(this.position).setIsSelected("0");
    }
    boolean allSame = this.activity.isAllSameSelection();
    this.activity.addTaskView.stageMsgNmbTv.setText(this.activity.getSelectedCount() + "/" + this.activity.taskList.size());
    // allSelected turns true only when isAllSameSelection holds and getSelectedCount equals the
    // list size, as with 5 of 5; 0 of 5 is uniform but stays false.
    if (!allSame || this.activity.getSelectedCount() != this.activity.taskList.size()) {
      this.activity.allSelected = false;
      this.activity.baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_not_selected, 0, 0, 0);
    } else {
      this.activity.allSelected = true;
      this.activity.baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_selected, 0, 0, 0);
    }
    // Rebinds every row, not only the toggled one.
    this.adapter.notifyDataSetChanged();
  }
}
