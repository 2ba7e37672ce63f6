/*
 * Handles the dialog for a course that is already pre-ordered. Position 1 opens the
 * "/activity/minecourse" route. Any other position continues the purchase through
 * handleCheckResult, with the bean and the callback's stored request type and course.
 */
package com.pridavan.dyzx.activity.student.home;

import android.app.Dialog;

import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.RouteNavigator;

class PreorderChoiceListener implements DialogClickListener {
  final CourseCheckCallback callback;
  final CheckCnRsdCdBean bean;

  PreorderChoiceListener(CourseCheckCallback callback, CheckCnRsdCdBean bean) {
    this.callback = callback;
    this.bean = bean;
  }

  @Override
  public void click(int position, Dialog dialog) {
    if (position == 1) {
      RouteNavigator.navigateSimple(callback.activity.mInstance, "0", "/activity/minecourse", "0");
    } else {
      CourseCheckCallback check = callback;
      check.activity.handleCheckResult(check.requestType, bean, check.courseData);
    }
  }
}
