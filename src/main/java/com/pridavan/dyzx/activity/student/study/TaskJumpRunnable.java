/*
 * Final step of a task tap: it records a tracking event with the task id and name plus the plan id
 * and name, then starts the task through CustomPlanTaskJump. Everything it uses is reached through
 * the TaskClickRunnable and its handler's fragment.
 */
package com.pridavan.dyzx.activity.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.interfaces.CustomPlanTaskJump;

import java.util.HashMap;

class TaskJumpRunnable implements Runnable {
    final TaskClickRunnable clickRunnable;

    TaskJumpRunnable(TaskClickRunnable clickRunnable) {
        this.clickRunnable = clickRunnable;
    }

    @Override
    public void run() {
        HashMap<String, String> jMap = new HashMap<>();
        jMap.put("taskId", clickRunnable.item.taskNode.getTaskId());
        jMap.put("taskName", clickRunnable.item.taskNode.getTaskName());
        // Uses the fragment's planId when non-empty, otherwise the plan's id, and an empty string
        // when there is no plan.
        jMap.put("planId", TextUtils.isEmpty(clickRunnable.handler.fragment.planId) ? (clickRunnable.handler.fragment.plan != null ? clickRunnable.handler.fragment.plan.getId() : "") : clickRunnable.handler.fragment.planId);
        jMap.put("planName", clickRunnable.handler.fragment.plan != null ? clickRunnable.handler.fragment.plan.getPlanName() : "");
        EventTracker.trackEvent("app_Customized_executePlanDetailTask", jMap);
        CustomPlanTaskJump.getInstance().setContext(clickRunnable.activity).setUserInfo(clickRunnable.userInfo).startPlanTask(clickRunnable.activity, clickRunnable.userInfo, clickRunnable.handler.fragment.plan, clickRunnable.item.taskNode, "", false);
    }
}
