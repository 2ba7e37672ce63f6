/*
 * Shows the user's orders in two swipeable tabs, paid and completed, each an OrderListFragment.
 * initData first reads the starting tab from the intent, then builds the fragments and adapter,
 * selects that tab and sets its label to text size 13. From then on, each page selection calls
 * switchTabUpData on the fragment at that position. getData, setData and refresh perform no
 * loading of their own.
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
import com.pridavan.dyzx.fragment.student.OrderListFragment;
import com.pridavan.dyzx.view.student.order.OrderView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/orderlist")
public class OrderListActivity extends BaseActivity {

    private OrderView view;

    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    /**
     * Holds the last loop index from initData; each fragment receives the value current at its own
     * iteration.
     */
    private int tabIndex = 0;

    /**
     * Starting tab, 0 by default; it must be 0 or 1, otherwise getTabAt returns null in initData.
     */
    private int selectedIndex = 0;

    @Override
    public View getLayoutView() {
        view = new OrderView(mInstance);
        return view;
    }

    @Override
    public void initData() {
        mIntent();
        getData();

        List<String> titles = new ArrayList<>();
        titles.add("已支付");
        titles.add("已完成");

        // Cleared so that a repeated initData does not add a second pair of pages.
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            tabIndex = i;
            // Each fragment gets its own position and the shared starting index. For example, with
            // extra "1" the fragments are built with (0, 1) and (1, 1).
            fragments.add(new OrderListFragment(tabIndex, selectedIndex));
        }

        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        view.viewPager.setAdapter(pageAdapter);

        // A limit of 2 keeps both pages alive.
        view.viewPager.setOffscreenPageLimit(2);
        view.tabLayout.setupWithViewPager(view.viewPager);
        view.viewPager.setCurrentItem(selectedIndex);

        TextView tabSingle = ((TextView) view.tabLayout.getTabAt(selectedIndex).view.getChildAt(1));
        // Only the starting tab's label is resized; the page listener changes no text sizes.
        tabSingle.setTextSize(13);
    }

    @Override
    public void initListeners() {
        view.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null) {
                    return;
                }

                // The cast holds because initData fills the list only with OrderListFragment
                // instances.
                OrderListFragment fragment = (OrderListFragment) fragments.get(position);
                fragment.switchTabUpData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.order_title);
        baseView.topView.rightText.setVisibility(View.GONE);
        setTopVis(1, View.GONE);
    }

    @Override
    public void refresh() {

    }

    private void getData() {
        setData();
    }

    private void mIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            Bundle bundle = mIntent.getExtras();
            // With no extras, the starting tab stays at 0.
            if (bundle == null) {
                return;
            }
            String index = bundle.getString("defaultSelectedIndex");
            if (TextUtils.isEmpty(index)) {
                selectedIndex = 0;
            } else {
                // The extra arrives as a string; text that is not a number throws
                // NumberFormatException.
                selectedIndex = Integer.parseInt(index);
            }
        }
    }

    private void setData() {
        if (view == null) {

        }
    }
}
