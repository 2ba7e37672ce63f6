/*
 * Handles the reply of a pre-purchase check for an offline course and decides whether the purchase
 * goes on. An invalid-user code clears the user and sends them to login. A reply saying the course
 * is already booked or pre-ordered raises a dialog, and that dialog's listener later calls
 * handleCheckResult. Every other reply, including a null bean, goes straight to the activity's
 * handleCheckResult with the request type and course captured at construction.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.text.TextUtils;

import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;

class CourseCheckCallback implements IMemberCheckCnRsdCdView {
  /**
   * The activity, request type and course are kept so the dialog listeners can resume this same
   * purchase flow after the user's choice.
   */
  final StudyOfflineClassActivity activity;
  final int requestType;
  final StudyOfflineClassBean.DataBean courseData;

  CourseCheckCallback(StudyOfflineClassActivity activity, int requestType, StudyOfflineClassBean.DataBean courseData) {
    this.activity = activity;
    this.requestType = requestType;
    this.courseData = courseData;
  }

  @Override
  public void rspCnRsdCdData(CheckCnRsdCdBean bean) {
    LoadingUtils.dismiss();
    if (bean != null && bean.getCode() == 2999) {//用户无效
      CacheStore.clearUserInfo();//清除用户信息
      Intent intent = new Intent(activity.mInstance, LoginActivity.class);
      // The activity stack is trimmed down to its root before the login screen is started.
      ActivityStack.getInstance().finishAboveRoot();
      activity.mInstance.startActivity(intent);
    } else {
      if (bean != null && bean.getData() != null) {
        if (TextUtils.equals("1", bean.getData().getIsHavePurchased())) {
          DialogUtils.showDialogWithContentGravity(activity.mInstance, "提示",
              "已经在" + bean.getData().getScheduledCourseName() + "排期中，有报课", "取消", "继续购买",
              true, new PurchaseConfirmListener(this, bean));
          // Returning here defers handleCheckResult until PurchaseConfirmListener handles the
          // user's choice.
          return;
        } else if (TextUtils.equals("2", bean.getData().getIsHavePurchased())) {
          DialogUtils.showDialogWithContentGravity(activity.mInstance, "提示",
              "已购买该课程预报名，可直接选期",
              "继续购买", "去选期", true, new PreorderChoiceListener(this, bean));
          // Returning here leaves the next step to PreorderChoiceListener.
          return;
        }
      }
      activity.handleCheckResult(requestType, bean, courseData);
    }
  }

  @Override
  public void rspCnRsdCdDataError(int code, String msg) {
    LoadingUtils.dismiss();
    Logger2.error("OfflineCheck", "***************校验预购失败！*************");
    // On a failed request the check is skipped and the activity's confirm dialog is shown for the
    // same request type and course.
    activity.showConfirmDialog(1, 0, requestType, "", courseData);
  }
}
