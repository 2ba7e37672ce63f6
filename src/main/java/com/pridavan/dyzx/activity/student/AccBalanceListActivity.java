/*
 * Shows balance history as four tabbed lists (recharge, consumption, refund and withdrawal
 * records) in a ViewPager. Each list is an AccBalanceListFragment built with its own index and the
 * starting tab. The starting tab comes from the "defaultSelectedIndex" string extra. On each page
 * change the new page's fragment is told to update through switchTabUpData. The balance text view
 * is exposed as balanceTextView.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.ImgFolderBean;
import com.pridavan.dyzx.fragment.student.AccBalanceListFragment;
import com.pridavan.dyzx.interfaces.IAccBalanceAdapterClickListener;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.accbalance.AccBalanceView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 余额列表
 */
@Route(path = "/activity/accbalance")
public class AccBalanceListActivity extends BaseActivity implements IAccBalanceAdapterClickListener {

    private AccBalanceView balanceView;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    public TextView balanceTextView;

    /**
     * Index of the tab shown first; it stays 0 when the intent has no extras or the extra is
     * empty.
     */
    private int defaultSelectedIndex = 0;

    private void mIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            String tag = bundle.getString("defaultSelectedIndex");
            if (TextUtils.isEmpty(tag)) {
                defaultSelectedIndex = 0;
            } else {
                // The extra is a decimal string; for example "2" opens the refund tab, and a
                // non-numeric value makes parseInt throw.
                defaultSelectedIndex = Integer.parseInt(tag);
            }
        }
    }

    @Override
    public View getLayoutView() {
        balanceView = new AccBalanceView(mInstance);
        return balanceView;
    }

    @Override
    public void initListeners() {
        balanceView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (fragments == null) {
                    return;
                }
                // Page i maps to fragments index i, so the list must keep the same order as
                // titles.
                AccBalanceListFragment fragment = (AccBalanceListFragment) fragments.get(i);
                fragment.switchTabUpData(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Posted so it runs after layout, when linearLayout has a measured height. The pager's top
        // margin becomes that height plus 44dp; for example, a 300px header plus 132px for 44dp at
        // density 3 gives 432px.
        balanceView.linearLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) balanceView.viewPager.getLayoutParams();
                layoutParams.setMargins(0, balanceView.linearLayout.getHeight() + ScreenUtils2.dp2px(mInstance, 44.0F),
                        0, 0);
                balanceView.viewPager.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.acc_balance_title);
        baseView.topView.rightText.setVisibility(View.GONE);
        setTopVis(1, View.GONE);
    }

    private int selLoop = 0;

    @Override
    public void initData() {
        mIntent();
        balanceTextView = balanceView.balanceTv;
        List<String> titles = new ArrayList<>();
        titles.add("充值记录");
        titles.add("消费记录");
        titles.add("退回记录");
        titles.add("提现记录");
        // Each fragment receives its position from 0 to 3 and the shared start index.
        for (int i = 0; i < titles.size(); i++) {
            selLoop = i;
            fragments.add(new AccBalanceListFragment(selLoop, defaultSelectedIndex));
        }
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        balanceView.viewPager.setAdapter(pageAdapter);
        // A limit of 4 keeps all four pages alive, so switching tabs does not rebuild a fragment.
        balanceView.viewPager.setOffscreenPageLimit(4);
        balanceView.tabLayout.setupWithViewPager(balanceView.viewPager);
        balanceView.viewPager.setCurrentItem(defaultSelectedIndex);
        // Only the starting tab's label is set to 13sp. The second child of its tab view is taken
        // as the TextView, and getTabAt needs an index from 0 to 3.
        TextView tabTextView = (TextView) ((ViewGroup) balanceView.tabLayout.getTabAt(defaultSelectedIndex).view).getChildAt(1);
        tabTextView.setTextSize(13f);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onAdapterClick(int clickId, View view, List<ImgFolderBean> obj) {

    }

}
