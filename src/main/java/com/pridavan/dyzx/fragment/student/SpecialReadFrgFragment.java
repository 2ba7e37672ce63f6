/*
 * Hosts two tabs whose pages are SpecialReadListFragment instances inside an ActionSubTabView,
 * with the parent ActionFragment captured in getLayoutView as the source of the search city.
 * initData builds titles, pages, the adapter and the initial tab look; initListeners keeps tab
 * styling in step with selection and, on every page change, pushes the stored grade, section and
 * city key into the page now shown through updateList. The same updateList is open to outside
 * callers that change filters.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.mcardbag.ActionSubTabView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class SpecialReadFrgFragment extends BaseFragment  {
    private ActionSubTabView subTabView;
    private ViewPageAdapter pagerAdapter;
    private List<String> tabTitles;
    /**
     * Entry i is the SpecialReadListFragment created with tab index i, so pager positions and list
     * indexes line up.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Last page built or updated; when updateList gets null it replaces this with the page at
     * currentPage.
     */
    private SpecialReadListFragment currentListFragment;
    private ActionFragment actionFragment;
    /**
     * Both ids stay 0 until updateList sets them; pages created in initData are built with
     * whatever values they hold then.
     */
    private int gradeId;
    private int sectionId;
    /**
     * Set from onPageSelected and used by updateList as the tab index handed to the page.
     */
    private int currentPage;
    private String searchKey;
    /**
     * Index of the tab made current and styled as selected at the end of initData.
     */
    private int initialTab = 0;


    /**
     * Styles every tab as unselected (size 13, grey text, light rounded background) and passes the
     * titles to the strip; it relies on tabTitles, which initData fills first.
     */
    private void setupTabStyle() {
        if (subTabView.tabLayout == null) return;
        subTabView.tabLayout.setmTabTextSize(13);
        // Entries 10 and 4 of TrackingCodes.dpInPixels give horizontal and vertical
        // padding, matching the selected-tab padding in initData.
        subTabView.tabLayout.setStartPadding(TrackingCodes.dpInPixels.get(10));
        subTabView.tabLayout.setTopPadding(TrackingCodes.dpInPixels.get(4));
        subTabView.tabLayout.setEndPadding(TrackingCodes.dpInPixels.get(10));
        subTabView.tabLayout.setBottomPadding(TrackingCodes.dpInPixels.get(4));
        //设置切换颜色
        subTabView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_333333));
        subTabView.tabLayout.setmTabTextBg(R.drawable.shape_round_color_f1f3f5_50);




        subTabView.tabLayout. addDataList(tabTitles);
    }


    @Override
    public View getLayoutView() {
        subTabView = new ActionSubTabView(mInstance);
        // 尝试获取父 Fragment（即主 ActionFragment）
        Fragment parent = getParentFragment();
        // Any other parent leaves actionFragment null, and onPageSelected reads the city id from
        // it.
        if (parent instanceof ActionFragment) {
            actionFragment = (ActionFragment) parent;
        }
        return subTabView;
    }

    @Override
    public void initData() {
        removeTopView();
        // Two titles produce two pages, each SpecialReadListFragment receiving the loop index as
        // its tab index.
        tabTitles = new ArrayList<>();
        tabTitles.add("  热门  ");
        tabTitles.add("最近开始");
        for (int i = 0; i < tabTitles.size(); i++) {
            currentListFragment = new SpecialReadListFragment(this.gradeId, i, this.sectionId);
            fragmentList.add(currentListFragment);
        }
        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };

        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        subTabView.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither is destroyed when the user switches tabs.
        subTabView.viewPager.setOffscreenPageLimit(2);
        subTabView.tabLayout.setupWithViewPager(subTabView.viewPager);
        setupTabStyle();
        subTabView.viewPager.setCurrentItem(initialTab);
        // 手动设置初始选中状态
        TextView selectedTab = (TextView) subTabView.tabLayout.getTabAt(initialTab).getCustomView();
        // Matches the padding and size from setupTabStyle but uses the stroked background and red
        // text that onTabSelected applies.
        selectedTab.setTextSize(13);
        selectedTab.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4));
        selectedTab.setBackgroundResource(R.drawable.shape_round_color_1ae93900_stroke_50);
        selectedTab.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
    }

    @Override
    public void initListeners() {
        // Selected tabs get a stroked background and red text, unselected ones go back to the
        // setupTabStyle look; tabs lacking a custom view are ignored.
        subTabView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) return;
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(13);
                textView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_stroke_50);
                textView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) return;
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(13);
                textView.setBackgroundResource(R.drawable.shape_round_color_f1f3f5_50);
                textView.setTextColor(mInstance.getResources().getColor(R.color.color_333333));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        subTabView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragmentList == null)
                {
                    return;
                }
                // The page index and the parent's city id are saved, then that page is updated
                // with the grade and section already stored.
                currentPage = position;
                //搜索城市要从上一级过来
                searchKey = actionFragment.getSearchCityId().toString();
                currentListFragment = (SpecialReadListFragment) fragmentList.get(position);
                updateList(currentListFragment, gradeId, sectionId, searchKey);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void refresh() {
    }

    /**
     * Unlike a plain setter, searchKey and currentListFragment are stored even when there are no
     * pages yet, along with grade and section. Example: updateList(null, 2, 7, "k") with page 0
     * shown ends in fragmentList.get(0).onFilterChanged(2, 0, 7, "k", null).
     */
    public void updateList(SpecialReadListFragment fragment, int gradeId, int sectionId, String searchKey) {
        this.gradeId = gradeId;
        this.sectionId = sectionId;
        currentListFragment = fragment;
        this.searchKey = searchKey;
        if (fragmentList == null || fragmentList.size() <= 0) {
            return;
        }
        currentListFragment = fragment;
        if (currentListFragment == null)
        {
            currentListFragment = (SpecialReadListFragment) fragmentList.get(currentPage);
        }
        // The second argument is always currentPage, not the index of the fragment passed in.
        currentListFragment.onFilterChanged(gradeId, currentPage, sectionId, searchKey, null);
    }
}
