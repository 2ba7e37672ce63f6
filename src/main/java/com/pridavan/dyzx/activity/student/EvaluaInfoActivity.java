/*
 * Shows two pages for one evaluation system under a custom MtabLayout: a MyEvaluationFragment
 * catalog and a MyEvaluationRecordFragment record list. Both pages receive evaluateSystemId, and
 * only the catalog receives codeActiveId. Tabs switch between bold red 16sp text when selected and
 * normal grey 16sp text when not. Only moving to the second page triggers a reload.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.MyEvaluationFragment;
import com.pridavan.dyzx.fragment.student.MyEvaluationRecordFragment;
import com.pridavan.dyzx.view.student.EvaluaInfoView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/evaluainfo")
public class EvaluaInfoActivity extends BaseActivity {
    private EvaluaInfoView evaluaInfoView;

    /**
     * Holds a page code rather than a pager position: 2 stands for the first (catalog) page and 1
     * for the second (record) page.
     */
    private int currentPageIndex = 2;

    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter pageAdapter;

    private Bundle intentExtras;
    private String evaluateSystemId = "";
    private String codeActiveId = null;

    /**
     * Without extras, evaluateSystemId stays "" and codeActiveId stays null. The extras bundle is
     * also kept in intentExtras.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        intentExtras = intent.getExtras();
        if (intentExtras == null) {
            return;
        }
        evaluateSystemId = intentExtras.getString("evaluateSystemId");
        codeActiveId = intentExtras.getString("codeActiveId");
    }

    @Override
    public void initView() {
        setTopVis(1, View.GONE);
        setTopVis(2, View.GONE);

    }

    @Override
    public void initData() {
        mIntent();
        List<String> titles = new ArrayList<>();
        titles.add("测评目录");
        titles.add("我的测评");
        // The field is set just before each constructor, so the catalog gets code 2 and the record
        // list gets code 1. The field is left at 1 after initData.
        currentPageIndex = 2;
        fragmentList.add(new MyEvaluationFragment(currentPageIndex, evaluateSystemId, codeActiveId));
        currentPageIndex = 1;
        fragmentList.add(new MyEvaluationRecordFragment(currentPageIndex, evaluateSystemId));
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        evaluaInfoView.viewPager.setAdapter(pageAdapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed while switching.
        evaluaInfoView.viewPager.setOffscreenPageLimit(2);
        evaluaInfoView.tabLayout.setupWithViewPager(evaluaInfoView.viewPager);
        ((MtabLayout)evaluaInfoView.tabLayout).setmTabTextSize(14);
        ((MtabLayout)evaluaInfoView.tabLayout).setEndPadding(20);
        ((MtabLayout)evaluaInfoView.tabLayout).setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
        ((MtabLayout)evaluaInfoView.tabLayout).addDataList(titles);
        // Tab 0 starts with the selected style (bold, red, 16sp), while tab 1 only gets its size.
        // Its colour comes from the tab layout's setTextColor call above.
        TabLayout.Tab tab = evaluaInfoView.tabLayout.getTabAt(0);
        TextView customView2 = (TextView) tab.getCustomView();
        customView2.setTextColor(ContextCompat.getColor(this, R.color.color_f92c1b));
        customView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        customView2.setTextSize(16);
        TextView customView3 = (TextView) evaluaInfoView.tabLayout.getTabAt(1).getCustomView();
        customView3.setTextSize(16);
    }

    @Override
    public View getLayoutView() {
        evaluaInfoView = new EvaluaInfoView(mInstance);
        return evaluaInfoView;
    }

    public void refresh() {

    }

    @Override
    public void initListeners() {
        evaluaInfoView.backImage.setOnClickListener(v -> {
            finish();
        });
        // Both styles keep 16sp, so switching only changes weight and colour.
        evaluaInfoView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                customView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                customView.setTextSize(16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                customView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                customView.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        evaluaInfoView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Only moving to position 1 reloads, by calling switchTabUpData on the record
            // fragment. Returning to position 0 just sets the code back to 2 without refreshing
            // the catalog.
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    currentPageIndex = 1;
                    if (fragmentList == null) {
                        return;
                    }
                    MyEvaluationRecordFragment fragment_current = (MyEvaluationRecordFragment) fragmentList.get(position);
                    fragment_current.switchTabUpData(position);
                } else {
                    currentPageIndex = 2;
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
