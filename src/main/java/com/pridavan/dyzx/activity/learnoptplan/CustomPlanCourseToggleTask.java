/*
 * Flips one course row's selected flag between "0" and "1". It then brings the "selected/total"
 * label, the activity's allSelected flag and the top-right check icon in line with the new state,
 * and redraws the list.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import com.chad.library.adapter.base.BaseQuickAdapter;

import www.yishanxiang.R;

class CustomPlanCourseToggleTask implements Runnable {
  final CustomPlanAddCoursesActivity activity;
  final BaseQuickAdapter adapter;
  final int position;

  CustomPlanCourseToggleTask(CustomPlanAddCoursesActivity customPlanAddCoursesActivity, int i, BaseQuickAdapter baseQuickAdapter) {
    this.activity = customPlanAddCoursesActivity;
    this.position = i;
    this.adapter = baseQuickAdapter;
  }

  @Override
  public void run() {
    // Only "0" becomes "1"; "1" or any other value becomes "0".
    if (this.activity.courseRows.get(this.position).getIsSelected().equals("0")) {
      this.activity.courseRows.get(this.position).setIsSelected("1");
    } else {
      this.activity.courseRows.get(this.position).setIsSelected("0");
    }
    boolean statusBoolean = this.activity.isUniformSelection();
    this.activity.planView.stageMsgNmbTv.setText(this.activity.countSelected() + "/" + this.activity.courseRows.size());
    // All-selected needs a uniform selection and every row selected. For example, 4 of 4 gives
    // "4/4" and the selected icon, while 3 of 4 gives "3/4" and the empty icon.
    if (!statusBoolean || this.activity.countSelected() != this.activity.courseRows.size()) {
      this.activity.allSelected = false;
      this.activity.baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_not_selected, 0, 0, 0);
    } else {
      this.activity.allSelected = true;
      this.activity.baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_selected, 0, 0, 0);
    }
    this.adapter.notifyDataSetChanged();
  }
}
