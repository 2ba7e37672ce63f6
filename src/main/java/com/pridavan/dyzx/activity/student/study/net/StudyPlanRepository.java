/*
 * Wraps a StudyPlanRequester built from the given Context. Each call goes unchanged to the
 * requester method of the same name, so results reach the caller's IStudyPlanView through the
 * requester's callbacks.
 */
package com.pridavan.dyzx.activity.student.study.net;

import android.content.Context;

import com.pridavan.dyzx.activity.student.study.model.PlanDetailBean;
import com.pridavan.dyzx.activity.student.study.model.PlanTaskProgressBean;
import com.pridavan.dyzx.activity.student.study.model.StudyCompareStatus;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.model.TaskDetailsBean;

public class StudyPlanRepository {
    /**
     * Set in the constructor through ensureApi and never reassigned, so the forwarding methods use
     * it without a null check.
     */
    private StudyPlanRequester api;
    private Context context;

    public StudyPlanRepository(Context context) {
        this.context = context;
        ensureApi();
    }

    // 初始化 api
    private synchronized void ensureApi() {
        // Creates the requester only when absent. The constructor is the only caller, so each
        // repository gets exactly one requester.
        if (api == null) {
            api = new StudyPlanRequester(context);
        }
    }

    public void getPlanDetail(String studyExecutionPlanId, IStudyPlanView<PlanDetailBean> view) {
        api.getPlanDetail(studyExecutionPlanId, view);
    }

    public void getStudyCompareStatus(String studyExecutionPlanId, IStudyPlanView<StudyCompareStatus> view) {
        api.getStudyCompareStatus(studyExecutionPlanId, view);
    }

    public void getTaskDetails(String configId, String taskId, IStudyPlanView<TaskDetailsBean> view) {
        api.getTaskDetails(configId, taskId, view);
    }

    public void getPlanTaskProgress(String studyExecutionPlanId, IStudyPlanView<PlanTaskProgressBean> view) {
        api.getPlanTaskProgress(studyExecutionPlanId, view);
    }

    public void getStudyLevelTaskList(StudyPlanBean.DataBean.PlanListBean bean, IStudyPlanView<StudyLevelTaskListBean> view) {
        api.getStudyLevelTaskList(bean, view);
    }

    public void getStudyPlanList(int pageNum,int pageSize, IStudyPlanView<StudyPlanBean> view) {
        api.getStudyPlanList(pageNum, pageSize, view);
    }
}
