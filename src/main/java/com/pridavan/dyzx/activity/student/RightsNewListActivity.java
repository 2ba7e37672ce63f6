/*
 * Shows the rights card list as five tabs, each backed by a RightsNewListFragment in a ViewPager.
 * initData reads the requested start tab from the extras, builds one fragment per title, connects
 * the adapter to the pager and TabLayout, and selects the start page. initListeners restyles tabs
 * as the selection changes. On each page change it tells that page's fragment its position and
 * swaps the background image. fragmentList is shared by the adapter and the page listener, so its
 * order must match the tab positions.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pridavan.dyzx.bean.student.ImgFolderBean;
import com.pridavan.dyzx.fragment.student.RightsNewListFragment;
import com.pridavan.dyzx.interfaces.IAccBalanceAdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.accbalance.rightsNewListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * @fileN : RightsNewListActivity
 * @description : 权益卡列表
 */

@Route(path = "/activity/rightslist")
public class RightsNewListActivity extends BaseActivity implements IAccBalanceAdapterClickListener {
    private rightsNewListView rightsView;
    private ViewPageAdapter viewPageAdapter;
    /**
     * Index i in this list holds the fragment for tab i; onPageSelected relies on this to cast and
     * notify the right fragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * defaultIndex comes from the extras and is 0 when absent. selectTabIndex is only the
     * per-fragment index in the build loop, so it ends at the last tab's index.
     */
    private int selectTabIndex = 0, defaultIndex = 0;

    @Override
    public View getLayoutView() {
        rightsView = new rightsNewListView(mInstance);
        return rightsView;
    }

    @Override
    public void initData() {
        mIntent();
        List<String> tabTitleList = new ArrayList<>();
        tabTitleList.add("体验卡");
        tabTitleList.add("普卡");
        tabTitleList.add("银卡");
        tabTitleList.add("金卡");
        tabTitleList.add("白金卡");
        // Each fragment receives its own tab index plus the shared default index. For example, the
        // third fragment is built with (2, defaultIndex).
        for (int i = 0; i < tabTitleList.size(); i++) {
            selectTabIndex = i;
            fragmentList.add(new RightsNewListFragment(selectTabIndex, defaultIndex));
        }
        // getPageTitle is overridden so that setupWithViewPager labels the tabs from tabTitleList.
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList) {
            //    重写之后就可以设置title
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitleList.get(position);
            }
        };
        rightsView.viewPager.setAdapter(viewPageAdapter);
        // With five pages and an offscreen limit of 4, every fragment stays alive once created, so
        // switching tabs does not destroy and rebuild them.
        rightsView.viewPager.setOffscreenPageLimit(4);

        rightsView.tabLayout.setupWithViewPager(rightsView.viewPager);
        // The page is selected after setupWithViewPager, so the tab strip follows the pager to
        // defaultIndex.
        rightsView.viewPager.setCurrentItem(defaultIndex);

        //设置tab属性

        rightsView.tabLayout.setmTabTextSize(12);
        rightsView.tabLayout.addDataList(tabTitleList);
        // Tab 0's custom view is given the selected style here, matching onTabSelected. The cast
        // assumes addDataList has set a TextView as each tab's custom view.
        TextView textView = (TextView) rightsView.tabLayout.getTabAt(0).getCustomView();
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
        textView.setBackgroundResource(R.drawable.shape_round_color_eb4035_10);
        textView.setTextSize(12);

    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // The extra arrives as a string. An empty or missing value gives 0; otherwise it must
            // parse as an integer, because parseInt throws on anything else.
            String indexCur = bundle.getString("defaultSelectedIndex");
            if (TextUtils.isEmpty(indexCur)) {
                defaultIndex = 0;
            } else {
                defaultIndex = Integer.parseInt(indexCur);
            }
        }
    }


    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void initListeners() {
        rightsView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab gets white text on the red rounded background. An unselected tab
                // gets black text on the white rounded background. Both keep 12 as the text size.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                textView.setBackgroundResource(R.drawable.shape_round_color_eb4035_10);
                textView.setTextSize(12);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                textView.setTextSize(12);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        rightsView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });
        rightsView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragmentList == null) {
                    return;
                }
                // The cast assumes every entry is a RightsNewListFragment. switchTabUpData
                // receives the new position.
                RightsNewListFragment fragment = (RightsNewListFragment) fragmentList.get(position);
                fragment.switchTabUpData(position);
                // Positions 0 and 2 share one background and positions 1 and 3 share the other;
                // any other position keeps the current image.
                if (position == 0) {
                    rightsView.bgImg.setImageResource(R.mipmap.rights_equity_bg);
                } else if (position == 1) {
                    rightsView.bgImg.setImageResource(R.mipmap.rights1_equity_bg);
                } else if (position == 2) {
                    rightsView.bgImg.setImageResource(R.mipmap.rights_equity_bg);
                } else if (position == 3) {
                    rightsView.bgImg.setImageResource(R.mipmap.rights1_equity_bg);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void refresh() {

    }

    @Override
    public void onAdapterClick(int type, View view, List<ImgFolderBean> list) {
    }


}
