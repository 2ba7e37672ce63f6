/*
 * Shows one plan's details inside a pull-to-refresh layout. loadPlanDetail fetches the detail for
 * planId through StudyPlanRepository, and bindPlanDetail writes the name, progress, completion
 * counts, student feedback and learning-content entries into PlanDetailInfoView. The id arrives
 * through setPlanInfo from the host activity. initData and the pull gesture also call
 * loadPlanDetail, which does nothing until an id is set or while a request is in flight. The
 * loading flag prevents overlapping requests, and the refreshing flag records that a pull is
 * pending so its animation is stopped when a reply or an error arrives.
 */
package com.pridavan.dyzx.activity.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.study.model.PlanDetailBean;
import com.pridavan.dyzx.activity.student.study.net.IStudyPlanView;
import com.pridavan.dyzx.activity.student.study.net.StudyPlanRepository;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.study.PlanDetailInfoView;

import java.util.List;

/**
 * 计划详情Fragment
 */
public class PlanDetailInfoFragment extends BaseFragment {

    private PlanDetailInfoView infoView;
    private StudyPlanRepository presenter;
    private SmartRefreshLayout refreshLayout;

    private String planId;
    /**
     * Set just before a request and cleared in both getInfo and getInfoError; getFinish does not
     * touch it.
     */
    private boolean loading = false;
    /**
     * Set by the pull gesture and cleared only in finishRefreshing.
     */
    private boolean refreshing = false;

    @Override
    public void refresh() {

    }

    /**
     * 加载计划详情
     */
    private void loadPlanDetail() {
        // An empty id or an in-flight request makes the call a no-op.
        if (TextUtils.isEmpty(planId) || loading) {
            return;
        }

        loading = true;

        if (presenter == null) {
            // setPlanInfo can run before initData, so the repository is created here on demand.
            presenter = new StudyPlanRepository(getContext());
        }

        presenter.getPlanDetail(planId, new IStudyPlanView<PlanDetailBean>() {
            @Override
            public void getInfo(PlanDetailBean bean) {
                loading = false;
                finishRefreshing();

                // Data is bound only when the code is 0 and data is present; otherwise the server
                // message is shown, or "数据为空" if it is blank.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    bindPlanDetail(bean.getData());
                } else {
                    ToastHelper.showActivityToast(getActivity(),
                            (bean != null && !TextUtils.isEmpty(bean.getMsg())) ? bean.getMsg() : "数据为空");
                }
            }

            @Override
            public void getInfoError(int errorCode, String errorMsg) {
                loading = false;
                finishRefreshing();
                ToastHelper.showActivityToast(getActivity(),
                        TextUtils.isEmpty(errorMsg) ? "网络异常，请稍后重试" : errorMsg);
            }

            @Override
            public void getFinish() {

            }
        });
    }

    /**
     * 绑定计划详情数据到视图
     */
    private void bindPlanDetail(PlanDetailBean.DataBean data) {
        if (infoView == null) {
            // A reply that arrives before getLayoutView has built the view is dropped.
            return;
        }

        // 设置计划名称
        PlanDetailBean.PlanInfoBean planInfo = data.getPlanInfo();
        if (planInfo != null) {
            if (!TextUtils.isEmpty(planInfo.getPlanName())) {
                infoView.setPlanName(planInfo.getPlanName());
            }
            
            // 设置学习进度
            infoView.setProgress(planInfo.getProgress(), planInfo.getTotalLevelCount());
            
            // 设置完成关数据
            infoView.setCompleteCount(planInfo.getCompletedLevelCount(), planInfo.getTotalLevelCount());
        }

        // 设置学生反馈数据
        PlanDetailBean.StudentInsightBean studentInsight = data.getStudentInsight();
        if (studentInsight != null && !TextUtils.isEmpty(studentInsight.getContent())) {
            infoView.setStudentFeedback(studentInsight.getContent(), String.valueOf(studentInsight.getStudentNo()));
        }

        // 设置学习内容入口数据
        List<PlanDetailBean.LearningContentBean> learningContents = data.getLearningContents();
        if (learningContents != null && !learningContents.isEmpty()) {
            // Old entries are cleared only when the new list is non-empty, so an empty or null
            // list keeps the previous items.
            infoView.clearStudyContent();
            for (int i = 0; i < learningContents.size(); i++) {
                PlanDetailBean.LearningContentBean content = learningContents.get(i);
                String title = content.getTaskTypeName() != null
                        ? content.getTaskTypeName()
                        : "";
                // For example, a taskCount of 3 gives "共3个".
                String countText = "共" + content.getTaskCount() + "个";
                String iconUrl = content.getImageUrl() != null
                        ? content.getImageUrl()
                        : "";
                // The loop index goes in as a string, so the first entry gets "0".
                infoView.addStudyContentItem(title, countText, iconUrl, String.valueOf(i));
            }
        }
    }

    @Override
    public void initListeners() {

    }

    private void finishRefreshing() {
        // Stops the header animation only when a pull started this load.
        if (refreshing && refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshing = false;
        }
    }

    @Override
    public View getLayoutView() {
        // 创建下拉刷新布局
        refreshLayout = new SmartRefreshLayout(getContext());
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        refreshLayout.setRefreshHeader(new MClassicsHeader(getContext()));
        // Only pull-down refresh is enabled; there is no loading of further pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);

        // 创建信息视图
        infoView = new PlanDetailInfoView(getContext());
        infoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        refreshLayout.addView(infoView);

        return refreshLayout;
    }

    @Override
    public void initData() {
        removeTopView();

        // Replaces any repository created earlier by loadPlanDetail.
        presenter = new StudyPlanRepository(getContext());

        // 加载计划详情
        loadPlanDetail();

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // If a load is already running, loadPlanDetail returns at once and that earlier
                // request's callback ends this refresh.
                refreshing = true;
                loadPlanDetail();
            }
        });
    }

    /**
     * 设置计划信息（由外部调用）
     */
    public void setPlanInfo(String id, String name) {
        this.planId = id;
        if (infoView != null) {
            // The passed name is shown right away; bindPlanDetail later replaces it with the
            // server's name if that is non-empty.
            infoView.setPlanName(name);
        }
        loadPlanDetail();
    }
}
