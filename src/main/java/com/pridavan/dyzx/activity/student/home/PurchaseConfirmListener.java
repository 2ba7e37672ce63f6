/*
 * Handles the warning dialog for a course that is already booked. Only position 1 continues the
 * purchase, passing the stored request type, checked bean and course to handleCheckResult; any
 * other position leaves the flow where it is.
 */
package com.pridavan.dyzx.activity.student.home;

import android.app.Dialog;

import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;

class PurchaseConfirmListener implements DialogClickListener {
  final CourseCheckCallback callback;
  final CheckCnRsdCdBean bean;

  PurchaseConfirmListener(CourseCheckCallback callback, CheckCnRsdCdBean bean) {
    this.callback = callback;
    this.bean = bean;
  }

  @Override
  public void click(int position, Dialog dialog) {
    if (position == 1) {
      CourseCheckCallback check = callback;
      check.activity.handleCheckResult(check.requestType, bean, check.courseData);
    }
  }
}
