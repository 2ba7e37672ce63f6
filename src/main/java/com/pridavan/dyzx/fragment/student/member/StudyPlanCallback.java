/*
 * Handles the study-plan list for the member page. It picks the first plan whose course id equals
 * courseIds[0] and, if that plan has a study plan id, asks the presenter for its levels. The level
 * request gets a StudyLevelCallback that shares this object's fragment, title view, adapter and
 * course ids. Failures and no-match cases end with a status text in the title view. The level
 * methods here are no-ops.
 */
package com.pridavan.dyzx.fragment.student.member;

import android.text.TextUtils;
import android.widget.TextView;

import com.pridavan.dyzx.adapter.student.member.MemberSilverPurchasedTaskAdapter;
import com.pridavan.dyzx.bean.student.LiveStudyLevelBean;
import com.pridavan.dyzx.bean.student.LiveStudyPlanBean;
import com.pridavan.dyzx.interfaces.minemodule.ILiveStudyView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;

import java.util.HashMap;

class StudyPlanCallback implements ILiveStudyView {
    final MemberSilverFragment fragment;
    final TextView titleView;
    /**
     * Index 0 is the course id used to match a plan; index 1 is read by StudyLevelCallback as a
     * fallback plan name.
     */
    final String[] courseIds;
    final MineFunctionPresenter presenter;
    final MemberSilverPurchasedTaskAdapter adapter;

    StudyPlanCallback(MemberSilverFragment fragment, TextView titleView, String[] courseIds,
                      MineFunctionPresenter presenter, MemberSilverPurchasedTaskAdapter adapter) {
        this.fragment = fragment;
        this.titleView = titleView;
        this.courseIds = courseIds;
        this.presenter = presenter;
        this.adapter = adapter;
    }

    @Override
    public void liveStudyPlanList(LiveStudyPlanBean bean) {
        if (bean == null || !bean.isSuccess() || bean.getData() == null) {
            fragment.showLoadingText(titleView, "学习内容加载失败");
            return;
        }
        LiveStudyPlanBean.PlanItem targetPlan = null;
        // Null entries are skipped and the loop stops at the first match, so later plans with the
        // same course id are ignored.
        for (LiveStudyPlanBean.PlanItem planItem : bean.getData()) {
            if (planItem == null) {
                continue;
            }
            if (TextUtils.equals(courseIds[0], planItem.getCourseId())) {
                targetPlan = planItem;
                break;
            }
        }
        // A matched plan without an id cannot be queried, so it is treated like no match.
        if (targetPlan == null || TextUtils.isEmpty(targetPlan.getStudyPlanId())) {
            fragment.showLoadingText(titleView, "暂未找到当前课程的学习计划");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The level request carries only the plan id.
        map.put("studyPlanId", targetPlan.getStudyPlanId());
        presenter.liveStudyLevelList(map, new StudyLevelCallback(this, targetPlan));
    }

    @Override
    public void liveStudyPlanListError(int code, String msg) {
        fragment.showLoadingText(titleView, "学习内容加载失败");
    }

    @Override
    public void liveStudyLevelList(LiveStudyLevelBean bean) {
    }

    @Override
    public void liveStudyLevelListError(int code, String msg) {
    }
}
