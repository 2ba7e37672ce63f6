/*
 * Hosts two lists of offline courses in a tabbed pager, the first built with list type "1" and the
 * second with "2". initData first reads the starting tab from the launch extras. It then builds
 * both fragments and their titles in the same order, binds the tab strip to the pager and selects
 * the starting tab.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.StudyOfflineListFragment;
import com.pridavan.dyzx.view.student.study.StudyOfflineView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 学生端 - 线下课程：我的课表、可约预测
 */

@Route(path = "/activity/sofflinecous")
public class StudyOfflineActivity extends BaseActivity {

    private StudyOfflineView offlineView; //当前视图
    // 当前显示的第几个标签选中
    private int defaultIndex = 0;
    private ViewPageAdapter pagerAdapter; //ViewPager 适配器
    private List<Fragment> fragments = new ArrayList<>(); //Fragments集合

    /**
     * 解析传入的参数
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            // The index arrives as a string. An empty or missing value selects the first tab, and
            // a non-numeric one makes Integer.parseInt throw NumberFormatException.
            String defaultIndexStr = extras.getString("defaultSelectedIndex");
            if (TextUtils.isEmpty(defaultIndexStr)) {
                defaultIndex = 0;
            } else {
                defaultIndex = Integer.parseInt(defaultIndexStr);
            }
        }
    }


    @Override
    public View getLayoutView() {
        offlineView = new StudyOfflineView(mInstance);
        return offlineView;
    }


    @Override
    public void initData() {
        mIntent();
        List<String> titlesList = new ArrayList<>();
        titlesList.add(getString(R.string.study_offline_schedule_of_classes));
        titlesList.add(getString(R.string.study_offline_prediction_of));

        // The fragment order must match titlesList, because getPageTitle reads the title at the
        // same position.
        fragments.add(new StudyOfflineListFragment("1")); //我的课表Fragment
        fragments.add(new StudyOfflineListFragment("2")); //可约预测Fragment
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(),fragments){
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titlesList.get(position);
            }
        };
        offlineView.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages loaded, so switching tabs does not rebuild either list.
        offlineView.viewPager.setOffscreenPageLimit(2);
        offlineView.tabLayout.setupWithViewPager(offlineView.viewPager);
        offlineView.viewPager.setCurrentItem(defaultIndex);
        //调整字体大小
        for (int i = 0; i < offlineView.tabLayout.getTabCount(); i++) {
            // The cast relies on the second child of each tab view being its text view; every tab
            // title is then set to 15 sp.
            TextView tv = (TextView) offlineView.tabLayout.getTabAt(i).view.getChildAt(1);
            tv.setTextSize(15);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        setPageTitle(R.string.study_tab_line_class);

    }

    @Override
    public void refresh() {

    }
}
