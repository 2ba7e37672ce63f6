/*
 * Hosts two LiveFragment pages, plan and playback, in a ViewPager with a tab strip. The selected
 * tab is styled bold, red and 16sp, and the others normal, grey and 14sp. initData builds the
 * pages and selects defaultTab, and initListeners then wires the page, tab and refresh callbacks.
 * Refresh, load-more, lazyLoad and refresh() each reset or step page and call loadData.
 */
package com.pridavan.dyzx.fragment.student;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.view.LiveListRecycler;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 直播列表
 */
public class LivesListFragment extends BaseLazyFragment {
    /**
     * Created in getLayoutView; it supplies the viewPager, tabLayout and refreshLayout used below.
     */
    private LiveListRecycler listView;
    private ViewPageAdapter pagerAdapter;
    /**
     * Ends at defaultTab after initData and then follows onPageSelected.
     */
    private int currentPosition = 0;//默认选中的position
    /**
     * Pages in tab order: index 0 is the plan list (status 9) and index 1 the playback list
     * (status 2).
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set to 1 on refresh and lazyLoad and stepped up on load-more.
     */
    private int page = 1;
    /**
     * Index of the tab and page shown first; 0 selects the plan page.
     */
    private int defaultTab = 0;

    public LivesListFragment() {
    }


    @Override
    public View getLayoutView() {
        listView = new LiveListRecycler(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        removeTopView();

        // The titles must stay in the same order as the fragments, because getPageTitle indexes
        // titles by page position.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.live_live_plan));
        titles.add(getString(R.string.live_live_playback));

        currentPosition = 0;
        fragments.add(new LiveFragment(9, 0, defaultTab));
        // The interim currentPosition values are overwritten with defaultTab at the end of
        // initData.
        currentPosition = 1;
        fragments.add(new LiveFragment(2, 1, defaultTab));
        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        listView.viewPager.setAdapter(pagerAdapter);
        // The limit of 3 exceeds the two pages, so neither page is destroyed while off screen.
        listView.viewPager.setOffscreenPageLimit(3);//缓存Fragment数量
        // Tabs must exist before getTabAt is called below, so this runs before the default tab is
        // styled.
        listView.tabLayout.setupWithViewPager(listView.viewPager);
        listView.tabLayout.addDataList(titles);//添加Tab数据

        listView.viewPager.setCurrentItem(defaultTab);

        //默认选中的tab
        TextView tab = (TextView) listView.tabLayout.getTabAt(defaultTab).getCustomView();
        // The custom view is cast to TextView, so each tab must carry one. This styling repeats
        // onTabSelected because that listener is attached only later, in initListeners.
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        ScreenUtils2.identityPx(mInstance, 16);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        currentPosition = defaultTab;
        LiveFragment fragment = (LiveFragment) fragments.get(currentPosition);
        // Turns on pull-to-refresh for the outer layout.
        listView.refreshLayout.setEnableRefresh(true);//开启刷新
    }

    @Override
    public void initListeners() {
        // Records each selected page; selecting page 1 calls checkLogin and returns when it fails.
        listView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (position == 1) {//往期回看必需登录才能看
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }
                if (fragments == null) {
                    return;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps the tab styles in sync: the selected tab is bold, red and 16sp, and an unselected
        // tab is normal, grey and 14sp.
        listView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabLayout = (TextView) tab.getCustomView();
                tabLayout.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabLayout.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ScreenUtils2.identityPx(mInstance, 16);
                tabLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabLayout = (TextView) tab.getCustomView();
                tabLayout.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabLayout.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                ScreenUtils2.identityPx(mInstance, 14);
                tabLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding comes from the base class; while it is true, the gesture is ignored
                // so page is not advanced twice.
                if (isLoadding) {
                    return;
                }
                page++;
                loadData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first visible load starts again from page 1.
        page = 1;
        loadData();
    }

    public void loadData() {
    }

    @Override
    public void refresh() {
        page = 1;
        loadData();
    }
}
