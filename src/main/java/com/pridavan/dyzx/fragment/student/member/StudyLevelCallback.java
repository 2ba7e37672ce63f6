/*
 * Handles the study-level response for one matched plan. On success it hides the title view, fills
 * the purchased-task adapter and installs a click handler that opens clock-in for the tapped task.
 * On an empty or failed response it shows a status text in the title view instead. All UI state is
 * reached through the outer StudyPlanCallback, which creates this object with the plan it matched.
 * Only the level methods do work; the plan-list methods are no-ops.
 */
package com.pridavan.dyzx.fragment.student.member;

import android.view.View;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.LiveStudyLevelBean;
import com.pridavan.dyzx.bean.student.LiveStudyPlanBean;
import com.pridavan.dyzx.interfaces.minemodule.ILiveStudyView;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.TaskClockInLauncher;

class StudyLevelCallback implements ILiveStudyView {
    final StudyPlanCallback outer;
    final LiveStudyPlanBean.PlanItem planItem;

    StudyLevelCallback(StudyPlanCallback outer, LiveStudyPlanBean.PlanItem planItem) {
        this.outer = outer;
        this.planItem = planItem;
    }

    @Override
    public void liveStudyPlanList(LiveStudyPlanBean bean) {
    }

    @Override
    public void liveStudyPlanListError(int code, String msg) {
    }

    @Override
    public void liveStudyLevelList(LiveStudyLevelBean bean) {
        // A missing link in the chain, an unsuccessful flag or an empty task list all count as no
        // data, so the adapter is left as it was.
        if (bean == null || !bean.isSuccess() || bean.getData() == null || bean.getData().getTaskList() == null || bean.getData().getTaskList().isEmpty()) {
            outer.fragment.showLoadingText(outer.titleView, "学习任务暂无数据");
            return;
        }
        if (outer.titleView != null) {
            outer.titleView.setVisibility(View.GONE);
        }
        outer.adapter.setTaskList(bean.getData().getTaskList());
        // The listener captures this response's bean, so clicks use the level data's plan type
        // first and the plan item's only as the second choice given to firstNonEmpty.
        outer.adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            LiveStudyLevelBean.TaskItem taskItem = outer.adapter.getItem(position);
            // Rows flagged as live-camp headers are not tasks and open nothing.
            if (taskItem == null || taskItem.isLiveCampHeader()) {
                return;
            }
            // The plan name falls back to courseIds[1], so the course array needs at least two
            // entries when a task is tapped.
            TaskClockInLauncher.launchClockIn(
                    outer.fragment.mInstance,
                    CacheStore.getUserInfo(),
                    planItem.getStudyPlanId(),
                    outer.fragment.firstNonEmpty(bean.getData().getPlanType(), planItem.getPlanType()),
                    outer.fragment.firstNonEmpty(planItem.getPlanName(), outer.courseIds[1]),
                    null,
                    taskItem,
                    true
            );
        });
        outer.fragment.refitCurrentPage();
    }

    @Override
    public void liveStudyLevelListError(int code, String msg) {
        outer.fragment.showLoadingText(outer.titleView, "学习任务加载失败");
    }
}
