/*
 * Shows a family coupon screen with two tabs, unused and used, each backed by a
 * FamCouponListFragment inside a ViewPager. initView reads the starting tab from the intent and
 * creates the empty fragment list. initData fills that list and wires the adapter and tab layout
 * to it. initListeners reloads a page each time it becomes selected. The fragment list is null
 * until initView runs, so initData needs initView to have run first.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.FamCouponListFragment;
import com.pridavan.dyzx.view.student.famcoupon.FamCouponView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/familycoupon")
public class FamilyCouponActivity extends BaseActivity {
    private FamCouponView couponView;
    private ViewPageAdapter pagerAdapter;
    /**
     * Index of the tab shown first; it stays 0 unless the intent's "defaultSelectedIndex" extra
     * holds a number.
     */
    private int selectedIndex = 0;
    private List<Fragment> fragments = null;

    @Override
    public View getLayoutView() {
        couponView = new FamCouponView(mInstance);
        return couponView;
    }

    private void getData() {
        setData();
    }

    @Override
    public void initData() {
        getData();
        final List<String> titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        // Clearing first keeps exactly one fragment per title if initData runs again on the same
        // list.
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            // Each fragment gets its own tab index and the starting tab index; with selectedIndex
            // 1 the pages are built as (0, 1) and (1, 1).
            fragments.add(new FamCouponListFragment(i, selectedIndex));
        }
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        couponView.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither page is destroyed when the user swipes
        // between them.
        couponView.viewPager.setOffscreenPageLimit(2);
        couponView.tabLayout.setupWithViewPager(couponView.viewPager);
        couponView.viewPager.setCurrentItem(selectedIndex);
        // Takes the tab's second child view as its text label and sets the starting tab's label to
        // 13sp; an index other than 0 or 1 has no tab here.
        TextView titleTab = (TextView) couponView.tabLayout.getTabAt(selectedIndex).view.getChildAt(1);
        titleTab.setTextSize(13f);
    }

    @Override
    public void initListeners() {
        couponView.mTitle.backImage.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            finish();
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$0$GIO0");
        });
        couponView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The selected page is given its tab index as its type and then starts its load, so
            // switching tabs refreshes the list shown.
            @Override
            public void onPageSelected(int position) {
                ((FamCouponListFragment) fragments.get(position)).setCurrentType(position);
                ((FamCouponListFragment) fragments.get(position)).loadPlaceholderThenFetch();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        setStatusBar(false);
        couponView.mTitle.titleText.setText(R.string.familay_coupon_title_text);
        couponView.mTitle.titleText.setTextColor(getResources().getColor(R.color.white));
        couponView.mTitle.backImage.setImageResource(R.mipmap.base_back_white);
        mIntent();
        fragments = new ArrayList<>();
    }

    @Override
    public void refresh() {

    }

    private void mIntent() {
        Intent mintent = getIntent();
        if (mintent == null) {
            return;
        }
        Bundle bundle = mintent.getExtras();
        if (bundle == null) {
            return;
        }
        // The extra is read as a string: a missing or empty value falls back to the first tab, and
        // a non-numeric value makes parseInt throw NumberFormatException.
        String defaultSelectedIndex = bundle.getString("defaultSelectedIndex");
        if (TextUtils.isEmpty(defaultSelectedIndex)) {
            selectedIndex = 0;
        } else {
            selectedIndex = Integer.parseInt(defaultSelectedIndex);
        }
    }

    private void setData() {
        if (couponView == null) {
            return;
        }
    }
}
