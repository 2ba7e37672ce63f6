/*
 * Hosts a two-tab list, "全部" and "我的报名". Each tab is a PublicWelfareListFragment given its own
 * page index and the starting page. mIntent parses the starting page from the
 * "defaultSelectedIndex" string extra, and initData uses it both to open the ViewPager and to bold
 * that page's tab. When the page changes, the listener checks login for the second page and then
 * asks the chosen fragment to reload. Tab selection switches between bold and normal text at a
 * fixed 14sp, and resetToFirstTab lets other code send the pager back to the first page.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.PublicWelfareListFragment;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.view.student.study.PublicWelfareListView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/npwelfare")
public class NewPublicWelfareActivity extends BaseActivity {

    private PublicWelfareListView welfareView;

    private ViewPageAdapter pagerAdapter;

    private List<Fragment> fragments = new ArrayList<>();

    private PublicWelfareListFragment allFragment;
    private PublicWelfareListFragment myRegFragment;

    /**
     * Temporary value used while building the two fragments; after initData it stays at 1.
     */
    private int fragmentIndex = 0;
    /**
     * Starting page taken from the intent; it is 0 when the extra is absent or empty.
     */
    private int defaultIndex = 0;

    private void mIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // With no extras, defaultIndex keeps its initial value of 0.
            if (extras == null) {
                return;
            }
            // The value is expected to be "0" or "1", because initData uses it to index both the
            // pages and the tabs.
            String selectedIndex = extras.getString("defaultSelectedIndex");
            if (TextUtils.isEmpty(selectedIndex)) {
                defaultIndex = 0;
            } else {
                defaultIndex = Integer.parseInt(selectedIndex);
            }
        }
    }

    @Override
    public View getLayoutView() {
        welfareView = new PublicWelfareListView(this);
        return welfareView;
    }

    @Override
    public void initData() {
        // Must run first, so that defaultIndex is set before the fragments and the pager use it.
        mIntent();

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("我的报名");

        fragmentIndex = 0;
        // Both fragments get the same defaultIndex alongside their own index, 0 for all entries
        // and 1 for the user's registrations.
        allFragment = new PublicWelfareListFragment(fragmentIndex, defaultIndex);

        fragmentIndex = 1;
        myRegFragment = new PublicWelfareListFragment(fragmentIndex, defaultIndex);

        fragments.add(allFragment);
        fragments.add(myRegFragment);

        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public @Nullable
            CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        welfareView.viewPager.setAdapter(pagerAdapter);
        // 设置最大缓存页面数量
        welfareView.viewPager.setOffscreenPageLimit(4);

        welfareView.tabLayout.setupWithViewPager(welfareView.viewPager);
        // For example, an extra of "1" opens straight on "我的报名".
        welfareView.viewPager.setCurrentItem(defaultIndex);

        // Reaches the tab's text as child 1 of the tab view, so this depends on that child order,
        // and the cast assumes the child is a TextView.
        TextView tab = (TextView) welfareView.tabLayout.getTabAt(defaultIndex).view.getChildAt(1);
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    public void initListeners() {
        welfareView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 选中我的报名需要判断是否登录
                if (position == 1 && !CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // 切换后刷新对应页面数据
                if (fragments == null) return;
                // Both pages reload on selection, each given its own position; for page 1 this
                // happens only when checkLogin passes.
                PublicWelfareListFragment welfareFragment = (PublicWelfareListFragment) fragments.get(position);
                welfareFragment.switchTabUpData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        welfareView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabView = (TextView) tab.view.getChildAt(1);
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The size stays at 14sp in both states, so only the weight changes.
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabView = (TextView) tab.view.getChildAt(1);
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initView() {
        setPageTitle("传爱公益课");
    }

    @Override
    public void refresh() {

    }

    /**
     * Moves the pager to "全部"; if it was on another page, onPageSelected fires for position 0 and
     * that fragment reloads.
     */
    public void resetToFirstTab() {
        welfareView.viewPager.setCurrentItem(0);
    }
}
