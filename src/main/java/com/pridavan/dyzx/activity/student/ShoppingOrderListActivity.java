/*
 * Shows the shop orders in three tabbed pages. Each page is a ShopingOrderListFragment built with
 * its tab index and the default tab index read from the launching extras. The pager starts on that
 * default tab. When a page is selected, switchTabUpData is called on its fragment with the new
 * position.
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
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.ShopingOrderListFragment;
import com.pridavan.dyzx.view.student.order.OrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单列表
 */

@Route(path = "/activity/shoporderlist")
public class ShoppingOrderListActivity extends BaseActivity {
    private OrderView orderView;
    private ViewPageAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab index of the selected page, updated by the page-change listener.
     */
    private int currentPosition = 0;
    /**
     * Tab to open first, from the "defaultSelectedIndex" extra; 0 when the extra is missing or
     * empty.
     */
    private int defaultIndex = 0;

    private void getData() {

        setData();
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;

        Bundle bundle = intent.getExtras();
        if (bundle == null) return;

        // The index arrives as a string and is parsed; a missing intent, bundle or value keeps 0.
        String selectedIndex = bundle.getString("defaultSelectedIndex");
        if (TextUtils.isEmpty(selectedIndex)) {
            defaultIndex = 0;
        } else {
            defaultIndex = Integer.parseInt(selectedIndex);
        }

    }

    private void setData() {
        if (orderView == null) return;
    }

    @Override
    public View getLayoutView() {
        orderView = new OrderView(mInstance);
        return orderView;
    }

    @Override
    public void initData() {
        // Extras are read before the fragments are built, so each fragment receives the final
        // defaultIndex.
        mIntent();
        getData();
        List<String> titles = new ArrayList<>();
        titles.add("已支付");
        titles.add("待收货");
        titles.add("已完成");
        // Clearing keeps a repeated initData from adding a second set of fragments.
        fragments.clear();
        // Builds one fragment per title, at indexes 0, 1 and 2, in title order.
        for (int i = 0; i < titles.size(); i++) {
            currentPosition = i;
            fragments.add(new ShopingOrderListFragment(currentPosition,defaultIndex));
        }
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        orderView.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps every page's fragment alive while swiping.
        orderView.viewPager.setOffscreenPageLimit(2);
        orderView.tabLayout.setupWithViewPager(orderView.viewPager);
        orderView.viewPager.setCurrentItem(defaultIndex);
        // The default tab's child view at index 1 is cast to a TextView and its text size is set
        // to 13.
        TextView textView = (TextView) orderView.tabLayout.getTabAt(defaultIndex).view.getChildAt(1);
        textView.setTextSize(13);
    }

    @Override
    public void initView() {
        setPageTitle("商城订单");
        setTopVis(1, 8);
        baseView.topView.rightText.setVisibility(View.GONE);

    }

    @Override
    public void initListeners() {
        orderView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the new position, then calls switchTabUpData with that position on the
                // fragment at the same index.
                currentPosition = position;
                if (fragments == null) {
                    return;
                }
                ((ShopingOrderListFragment) fragments.get(position)).switchTabUpData(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void refresh() {

    }
}
