/*
 * Shows an evaluation system's codes split into two list pages, "未使用" and "已使用", in a ViewPager
 * with tabs, reusing the OrderView layout. Each page is an EvaluaCodeManageInfoListFragment built
 * with its index and the evaluateSystemId from the intent. Selecting a page makes that fragment
 * reload through switchTabUpData.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.EvaluaCodeManageInfoListFragment;
import com.pridavan.dyzx.interfaces.IEcmiAdapterClickListener;
import com.pridavan.dyzx.view.student.order.OrderView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/evaluacodemaninfo")
public class EvaluaCodeManageInfoActivity extends BaseActivity implements IEcmiAdapterClickListener {
    private OrderView orderView;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter pageAdapter;

    private int currentPageIndex = 0;
    private String evaluateSystemId;

    /**
     * With no intent or no extras, evaluateSystemId stays null and is passed to the fragments as
     * null.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        evaluateSystemId = bundle.getString("evaluateSystemId");
    }

    @Override
    public void initView() {
        // Sets the title and hides the base top bar's right text.
        setPageTitle(R.string.evaluacode_manage_info_title);
        setTopVis(1, View.GONE);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mIntent();
        List<String> titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        // currentPageIndex doubles as the loop counter. Fragment 0 is built with (0,
        // evaluateSystemId) and fragment 1 with (1, evaluateSystemId), so the field holds 1
        // afterward until a page is selected.
        for (int i = 0; i < titles.size(); i++) {
            currentPageIndex = i;
            EvaluaCodeManageInfoListFragment fragment = new EvaluaCodeManageInfoListFragment(currentPageIndex, evaluateSystemId);
            fragmentList.add(fragment);
        }
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        orderView.viewPager.setAdapter(pageAdapter);
        // The limit of 5 exceeds the two pages, so both fragments stay alive while switching.
        orderView.viewPager.setOffscreenPageLimit(5);
        orderView.tabLayout.setupWithViewPager(orderView.viewPager);
        // Child 1 of each tab's view is cast to TextView, which relies on the child order inside
        // the material TabLayout's tab view. Both tabs are set to 16sp.
        TextView customView2 = (TextView) (((ViewGroup) orderView.tabLayout.getTabAt(0).view).getChildAt(1));
        customView2.setTextSize(16);
        TextView customView3 = (TextView) (((ViewGroup) orderView.tabLayout.getTabAt(1).view).getChildAt(1));
        customView3.setTextSize(16);
    }

    @Override
    public View getLayoutView() {
        orderView = new OrderView(mInstance);
        return orderView;
    }

    public void refresh() {

    }

    @Override
    public void initListeners() {
        orderView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Records the position and passes it to the now visible fragment so it reloads its
            // list.
            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
                if (fragmentList == null) {
                    return;
                }
                EvaluaCodeManageInfoListFragment fragment_current = (EvaluaCodeManageInfoListFragment) fragmentList.get(position);
                fragment_current.switchTabUpData(currentPageIndex);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onAdapterClick(int position, View view) {

    }
}
