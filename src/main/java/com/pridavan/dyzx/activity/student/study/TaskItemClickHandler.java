/*
 * Handles taps on task rows. A row without a task node, or a fragment without an activity, is
 * ignored, and a virtual evaluation task only shows a tip. Any other task goes through
 * TaskPreConditionChecker with a TaskClickRunnable.
 */
package com.pridavan.dyzx.activity.student.study;

import androidx.fragment.app.FragmentActivity;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.utils.TaskPreConditionChecker;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.study.adapter.PlanCourseItemBean;
import com.pridavan.dyzx.view.student.study.adapter.PlanCourseListAdapter;

class TaskItemClickHandler implements PlanCourseListAdapter.OnTaskItemClickListener {
    final PlanAllCourseFragment fragment;

    TaskItemClickHandler(PlanAllCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskItemClick(PlanCourseItemBean item) {
        if (item == null || item.taskNode == null) return;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        // 虚拟测评任务需先完成测评
        if (item.taskNode.getIsVirtualTask().equals("1") && item.taskNode.getTaskType() == 18) {
            ToastHelper.showTipToast("请先完成测评");
            return;
        }

        // User info is read from CacheStore at tap time, and that copy travels to the guard and
        // the task launch.
        UserInfoBean userInfo = CacheStore.getUserInfo();
        final TaskClickRunnable taskClickRunnable = new TaskClickRunnable(this, activity, userInfo, item);

        TaskPreConditionChecker.checkTaskPreCondition(activity, item.taskNode.getTaskId(), false, taskClickRunnable);
    }
}
