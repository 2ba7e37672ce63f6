/*
 * Shows the expert consultation screen as two pages, an introduction page and an expert list page,
 * under a tab strip. initData builds both fragments, passing each its own position and the
 * requested default tab, then selects that tab. initListeners restyles tabs as they change and
 * tells the newly shown fragment to refresh, and onDestroy releases the list fragment's dialog.
 */
package com.pridavan.dyzx.activity.student.expert;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.pridavan.dyzx.fragment.student.ExpertConsultFragment;
import com.pridavan.dyzx.fragment.student.ExpertIntroductionFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.live.LiveListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * description：专家咨询页面
 */
@Route(path = "/activity/ExpertConsultNew")
public class ExpertConsultNewActivity extends BaseActivity {


    private LiveListView liveListView;
    private ViewPageAdapter pageAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Position passed to each fragment's constructor; it is set to 0 and then 1 as the fragments
     * are added.
     */
    private int fragmentIndex = 0;
    /**
     * Read by mIntent from the "defaultSelectedIndex" extra; both fragments also receive it.
     */
    private int defaultTabIndex = 0;

    private void addPageListener() {
        liveListView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null) {
                    return;
                }
                // Position 1 holds ExpertConsultFragment and position 0
                // ExpertIntroductionFragment, so each cast depends on the add order in initData.
                if (position == 1) {
                    ((ExpertConsultFragment) fragments.get(position)).switchTabUpData(position);
                } else {
                    ((ExpertIntroductionFragment) fragments.get(position)).switchTabUpData(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Parses the "defaultSelectedIndex" extra: no extras keeps the field, an empty value gives 0,
     * and non-numeric text makes Integer.parseInt throw.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            String value = bundle.getString("defaultSelectedIndex");
            if (TextUtils.isEmpty(value)) {
                defaultTabIndex = 0;
            } else {
                defaultTabIndex = Integer.parseInt(value);
            }
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        liveListView = new LiveListView(this);
        return liveListView;
    }

    @Override
    public void initData() {
        mIntent();
        List<String> tabList = new ArrayList<>();
        tabList.add("咨询介绍");
        tabList.add("专家列表");
        fragmentIndex = 0;
        fragments.add(new ExpertIntroductionFragment(fragmentIndex, defaultTabIndex));

        fragmentIndex = 1;
        fragments.add(new ExpertConsultFragment(fragmentIndex, defaultTabIndex));
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabList.get(position);
            }

        };

        liveListView.viewPager.setAdapter(pageAdapter);
        // A limit of 4 is above the page count, so neither fragment is destroyed when switching.
        liveListView.viewPager.setOffscreenPageLimit(4);
        liveListView.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        liveListView.tabLayout.setupWithViewPager(liveListView.viewPager);
        // Passing null removes the tab ripple.
        liveListView.tabLayout.setTabRippleColor(null);
        liveListView.tabLayout.addDataList(tabList);

        // Runs after setupWithViewPager and addDataList because it styles the tab's custom view.
        selectDefaultTab();

    }

    @Override
    public void initListeners() {
        liveListView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's custom view is a TextView; the selected tab is bold in color_f92c1b
                // at 16sp.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ScreenUtils2.identityPx(mInstance, 16);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs go back to normal weight in gray_text; size stays 16sp, so only
                // weight and color change.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.gray_text));
                ScreenUtils2.identityPx(mInstance, 16);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        liveListView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前页面
                finish();
            }
        });


        addPageListener();

    }

    @Override
    public void initView() {
        setTopVis(1, View.GONE);
        setTopVis(2, View.GONE);

    }


    /**
     * Switching to page 1 fires onPageSelected when the page actually changes, which refreshes the
     * expert list.
     */
    public void showConsultPage() {
        liveListView.viewPager.setCurrentItem(1);
    }

    public void selectDefaultTab() {
        if (liveListView == null) {
            return;
        }
        if (liveListView.viewPager == null || liveListView.tabLayout == null) {
            return;
        }
        // An index with no tab makes getTabAt return null; the catch only logs it, and the page
        // change already made stays.
        try {
            liveListView.viewPager.setCurrentItem(defaultTabIndex);

            TextView textView = (TextView) liveListView.tabLayout.getTabAt(defaultTabIndex).getCustomView();
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            ScreenUtils2.identityPx(mInstance, 16);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog release is inside the catch, so a cast or index failure during teardown only
        // logs.
        try {
            if (fragments != null && fragments.size() > 0) {
                if (fragments.size() > 0) {
                    ((ExpertConsultFragment) fragments.get(1)).releaseTagDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
