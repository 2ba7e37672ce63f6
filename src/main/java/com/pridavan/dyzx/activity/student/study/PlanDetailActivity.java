/*
 * Hosts a two-page plan screen: an all-tasks page and a plan-info page in a ViewPager that is kept
 * in step with a custom tab layout in both directions. initViewPager creates the two fragments.
 * initData then reads the plan id, name and serialized plan from the intent extras and hands them
 * to those fragments, so it only passes data if the fragments already exist. The starting page
 * comes from a "tabIndex" extra, and out-of-range values fall back to 0. Activity results are
 * passed on to the shared CustomPlanTaskJump instance.
 */
package com.pridavan.dyzx.activity.student.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.view.PlanDetailView;
import com.pridavan.dyzx.activity.study.adapter.PlanDetailPagerAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.interfaces.CustomPlanTaskJump;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 计划详情MAIN
 * 子 FRAGMENT
 * 1.全部任务
 * 2.计划详情
 */
@Route(path = "/activity/plandetail")
public class PlanDetailActivity extends BaseActivity {
    /**
     * Created in getLayoutView; initListeners and initView dereference it without a null check.
     */
    private PlanDetailView planDetailView;
    // 全部任务 Fragment
    private PlanAllCourseFragment allCourseFragment;
    // 计划详情 Fragment
    private PlanDetailInfoFragment detailInfoFragment;
    // Fragment 列表
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        planDetailView = new PlanDetailView(mInstance);
        return planDetailView;
    }

    @Override
    public void initData() {
        try {
            // 从Intent获取计划数据
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String planName = extras.getString("planName", "");
                String planId = extras.getString("planId", "");
                Serializable rawPlan = extras.getSerializable("plan");
                // A "plan" extra of any other type, or a missing one, becomes null and is ignored.
                StudyPlanBean.DataBean.PlanListBean plan = rawPlan instanceof StudyPlanBean.DataBean.PlanListBean
                        ? (StudyPlanBean.DataBean.PlanListBean) rawPlan
                        : null;
                if (plan != null) {
                    // Explicit extras take priority, and the plan object only fills blanks: with
                    // planName "" and a plan named "Math", planName becomes "Math".
                    if (TextUtils.isEmpty(planName) && !TextUtils.isEmpty(plan.getPlanName())) {
                        planName = plan.getPlanName();
                    }
                    if (TextUtils.isEmpty(planId) && !TextUtils.isEmpty(plan.getId())) {
                        planId = plan.getId();
                    }
                }

                // 设置到 Fragment
                if (detailInfoFragment != null) {
                    // setPlanInfo also starts the detail request, so this call triggers the
                    // network load.
                    detailInfoFragment.setPlanInfo(planId, planName);
                }
                if (allCourseFragment != null) {
                    // The all-tasks page receives the whole plan object, which may be null, along
                    // with the resolved id.
                    allCourseFragment.setPlanArguments(planId, plan);
                }
            }
        } catch (Exception e) {
            // Failures are only logged, so the screen stays open with whatever the fragments
            // already show.
            Log.e("PlanDetailActivity", "initData error", e);
        }
    }

    @Override
    public void initListeners() {

        // 返回按钮点击事件
        planDetailView.backBtnIv.setOnClickListener(v -> finish());

        // Tab 选中监听
        planDetailView.tabLayout.setOnTabSelectedListener(position -> {
            if (planDetailView.viewPager != null) {
                // Passing false switches pages without the scroll animation.
                planDetailView.viewPager.setCurrentItem(position, false);
            }
        });
        // ViewPager 页面切换监听
        planDetailView.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight, mirroring the tab listener above.
                planDetailView.tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        // Order matters: the pager must have its adapter before initTabs sets its current item.
        initViewPager();
        initTabs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the default handling, results are forwarded to the CustomPlanTaskJump singleton.
        CustomPlanTaskJump.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void initViewPager() {
        allCourseFragment = new PlanAllCourseFragment();
        detailInfoFragment = new PlanDetailInfoFragment();

        // The add order fixes the page indexes: 0 is all tasks and 1 is plan details, matching the
        // tab titles.
        fragments.add(allCourseFragment);
        fragments.add(detailInfoFragment);

        PlanDetailPagerAdapter pagerAdapter = new PlanDetailPagerAdapter(getSupportFragmentManager(), fragments);
        if (planDetailView != null && planDetailView.viewPager != null) {
            planDetailView.viewPager.setAdapter(pagerAdapter);
            // A limit of 2 covers both pages, so neither fragment is destroyed when switching
            // tabs.
            planDetailView.viewPager.setOffscreenPageLimit(2);
        }
    }

    private void initTabs() {
        if (planDetailView == null || planDetailView.tabLayout == null) {
            Log.w("PlanDetailActivity", "initTabs: tabLayout is null");
            return;
        }
        // 设置自定义数据（2个 Tab）
        String[] titles = {"全部任务", "计划详情"};
        planDetailView.tabLayout.setTabTitles(titles);
        
        // 接收 Intent 参数，确定初始显示的 Tab 索引
        int initialTabIndex = 0;
        Bundle bundle = getIntent() == null ? null : getIntent().getExtras();
        if (bundle != null) {
            // 从 Intent 参数中获取 tabIndex，如果不存在则默认为 0（全部任务 Tab）
            initialTabIndex = bundle.getInt("tabIndex", 0);
        }
        
        // 确保索引值在有效范围内（0 或 1）
        if (initialTabIndex < 0 || initialTabIndex >= titles.length) {
            initialTabIndex = 0;
        }
        
        // 选中初始 Tab
        planDetailView.tabLayout.setCurrentTab(initialTabIndex);
        // 同时设置 ViewPager 的当前页面
        if (planDetailView.viewPager != null) {
            planDetailView.viewPager.setCurrentItem(initialTabIndex, false);
        }
    }
}
