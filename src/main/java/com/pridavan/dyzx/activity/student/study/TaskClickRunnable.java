/*
 * Runs once the precondition check passes: it takes the fragment's click guard for the stored
 * activity and gives it the user info, the task node and a TaskJumpRunnable, which reads its data
 * back through this object.
 */
package com.pridavan.dyzx.activity.student.study;

import android.app.Activity;

import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.view.student.study.adapter.PlanCourseItemBean;

class TaskClickRunnable implements Runnable {

    final TaskItemClickHandler handler;
    final Activity activity;
    final UserInfoBean userInfo;
    final PlanCourseItemBean item;

    TaskClickRunnable(TaskItemClickHandler handler, Activity activity, UserInfoBean userInfo, PlanCourseItemBean item) {
        this.handler = handler;
        this.activity = activity;
        this.userInfo = userInfo;
        this.item = item;
    }

    @Override
    public void run() {
        handler.fragment.getClickGuardHelper(activity).onTaskClick(
                userInfo,
                item.taskNode,
                new TaskJumpRunnable(this)
        );
    }

}
