/*
 * Hosts the research-course list in a ViewPager linked to a TabLayout, with one
 * NewStudyClassListFragment per title; one title is listed, so there is one page. initData reads
 * the default tab index from the route extras, builds the fragments and the adapter, then selects
 * and styles that tab. The tab listener switches text size, color and weight as tabs change. A
 * PaySuccessEvent reloads the current fragment at once and sets pendingRefresh, which
 * onPageSelected uses to force one reload on the next page switch.
 */
package com.pridavan.dyzx.activity.student.camp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.fragment.student.NewStudyClassListFragment;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.camp.NewStudyClassView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 页面功能：研修课列表页
 */
@Route(path = "/activity/studyclasslist")
public class StudyClassListActivity extends BaseActivity {

    public NewStudyClassView studyClassView;
    private ViewPageAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private NewStudyClassListFragment fragment;
    /**
     * lastPage is the index last handled by onPageSelected; defaultIndex comes from the
     * defaultSelectedIndex extra.
     */
    private int lastPage = 0, defaultIndex = 0;

    @Override
    public View getLayoutView() {
        studyClassView = new NewStudyClassView(this);
        return studyClassView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        setTopVis(1, View.GONE);
        mIntent();
        List<String> titles = new ArrayList<>();
        titles.add("研修课");

        // After this loop, fragment refers to the last page created, which is index 0 with one
        // title.
        for (int i = 0; i < titles.size(); i++) {
            fragment = new NewStudyClassListFragment(i);
            fragments.add(fragment);
        }
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        studyClassView.viewPager.setAdapter(pagerAdapter);

        studyClassView.viewPager.setOffscreenPageLimit(2);

        studyClassView.tabLayout.setupWithViewPager(studyClassView.viewPager);
        studyClassView.tabLayout.addDataList(titles);
        // defaultIndex must be below the number of titles (here, 0 only), since getTabAt returns
        // null for any other index.
        studyClassView.tabLayout.getTabAt(defaultIndex).select();

        // Applies the same 17sp bold black style that onTabSelected uses, so the first tab starts
        // highlighted.
        TextView tab = (TextView) studyClassView.tabLayout.getTabAt(defaultIndex).getCustomView();
        tab.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        tab.setTextSize(17);
        tab.setTypeface(Typeface.DEFAULT_BOLD);
        lastPage = defaultIndex;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListeners() {
        //返回按钮事件
        studyClassView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });

        studyClassView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 1 while logged out returns before lastPage and pendingRefresh are
                // updated.
                if (position == 1 && !CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                //判断是否切换了页面
                boolean isChanged = false;
                if (fragments == null) {
                    return;
                }
                // A reload is forced only when the page actually changes and a payment arrived
                // since the last switch. For example, a payment followed by a switch from 0 to 1
                // gives isChanged true, and switching back afterwards gives false.
                if (lastPage != position) {
                    isChanged = pendingRefresh;
                }
                // 更新当前fragment引用并通知刷新检查
                fragment = (NewStudyClassListFragment) fragments.get(position);
                fragment.reloadIfNeeded(position, isChanged);
                // Cleared on every selection that gets this far, including one that reselects the
                // same page.
                pendingRefresh = false;
                lastPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        studyClassView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextSize(17);
                    customView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                    customView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextSize(15);
                    customView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                    customView.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void initView() {
        setPageTitle("研修课");
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            //路由获取参数
            String defaultSelectedIndex = bundle.getString("defaultSelectedIndex");
            if (TextUtils.isEmpty(defaultSelectedIndex)) {
                defaultIndex = 0;
            } else {
                // parseInt throws NumberFormatException for a non-numeric extra.
                defaultIndex = Integer.parseInt(defaultSelectedIndex);
            }
        }
    }

    /**
     * Set by PaySuccessEvent and cleared in onPageSelected.
     */
    private boolean pendingRefresh = false;

    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        if (message instanceof PaySuccessEvent) {
            // 标记待刷新，由 onPageSelected 处理
            pendingRefresh = true;
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) message;
            // fragment is null until initData has built the pages, so an event arriving earlier
            // only sets the flag.
            if (fragment != null) {
                fragment.reloadIfNeeded(lastPage, true);
            }
        }
    }

}
