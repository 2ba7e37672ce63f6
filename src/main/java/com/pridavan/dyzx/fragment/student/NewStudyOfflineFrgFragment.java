/*
 * Hosts two offline study lists, one per tab, in a ViewPager tied to a tab layout. initData
 * creates a NewStudyOfflineListFragment for each title, passing the tab index, and styles the tabs
 * so the selected one is red on a stroked background and the others grey. Selecting a page reads
 * the search city id from the parent ActionFragment and tells the chosen list to refilter through
 * loadSelectedFragment. pageIndex, keyword, courseType and listType are kept as fields, so later
 * calls reuse the last filter.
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

public class NewStudyOfflineFrgFragment extends BaseFragment {

    private ViewPageAdapter pagerAdapter;
    private ActionSubTabView view;
    /**
     * Set in getLayoutView only when the parent fragment is an ActionFragment. onPageSelected
     * reads the search city from it.
     */
    private ActionFragment parentAction;
    private int initialTab = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles;
    /**
     * The list fragment most recently created or filtered. After initData it is the last tab's
     * fragment until a page is selected.
     */
    private NewStudyOfflineListFragment currentFragment;
    /**
     * Index of the selected page. It is passed to the list as its tab index and used to pick the
     * fragment when none is given.
     */
    private int pageIndex;
    private String keyword;
    private int courseType;
    private int listType = 0;

    @Override
    public View getLayoutView() {
        view = new ActionSubTabView(mInstance);
        Fragment curFrgFragment = getParentFragment();
        if (curFrgFragment instanceof ActionFragment) {
            parentAction = (ActionFragment) curFrgFragment;
        }
        return view;
    }

    @Override
    public void initData() {
        removeTopView();
        tabTitles = new ArrayList<>();
        tabTitles.add("  热门  ");
        tabTitles.add("最近开始");
        for (int j = 0; j < tabTitles.size(); j++) {
            // Each list gets the tab index j (0 for the first title, 1 for the second) plus
            // courseType and listType as they stand at this point, both 0 unless set earlier.
            currentFragment = new NewStudyOfflineListFragment(courseType, j, listType);
            fragments.add(currentFragment);
        }
        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        // Page titles come from tabTitles by position, so tabTitles and fragments must keep the
        // same length and order.
        view.viewPager.setAdapter(pagerAdapter);
        // With two tabs, a limit of 2 keeps both lists alive, so switching tabs does not rebuild
        // them.
        view.viewPager.setOffscreenPageLimit(2);//ViewPage的缓存界面数，默认值为1
        view.tabLayout.setupWithViewPager(view.viewPager);
        setupTabLayout();
        view.viewPager.setCurrentItem(initialTab);
        // Gives the initial tab the same selected look that onTabSelected applies. The cast
        // expects the tab to carry a TextView as its custom view.
        TextView curTabView = (TextView) view.tabLayout.getTabAt(initialTab).getCustomView();
        curTabView.setTextSize(13);
        // Horizontal padding uses entry 10 of dpInPixels and vertical padding uses entry
        // 4, the same values setupTabLayout applies.
        curTabView.setPadding(TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(4));
        curTabView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_stroke_50);
        curTabView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
    }

    private void setupTabLayout() {
        if (view.tabLayout == null) {
            return;
        }
        // Sets the unselected styling, grey text on the grey round background, using the same
        // padding entries as the selected tab. The titles are added only afterwards.
        view.tabLayout.setmTabTextSize(13);
        view.tabLayout.setStartPadding(TrackingCodes.dpInPixels.get(10));
        view.tabLayout.setTopPadding(TrackingCodes.dpInPixels.get(4));
        view.tabLayout.setEndPadding(TrackingCodes.dpInPixels.get(10));
        view.tabLayout.setBottomPadding(TrackingCodes.dpInPixels.get(4));
        view.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_333333));
        view.tabLayout.setmTabTextBg(R.drawable.shape_round_color_f1f3f5_50);
        view.tabLayout.addDataList(tabTitles);
    }

    @Override
    public void initListeners() {
        view.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are left alone, because the styling below acts on
                // that view as a TextView.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView tabView = (TextView) tab.getCustomView();
                //选中了tab的逻辑
                tabView.setTextSize(13);
                tabView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_stroke_50);
                tabView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView tabView = (TextView) tab.getCustomView();
                //未选中tab的逻辑
                tabView.setTextSize(13);
                tabView.setBackgroundResource(R.drawable.shape_round_color_f1f3f5_50);
                tabView.setTextColor(mInstance.getResources().getColor(R.color.color_333333));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        view.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null) {
                    return;
                }
                // pageIndex is stored before the call because loadSelectedFragment passes it to
                // updateFilter and falls back to fragments.get(pageIndex).
                pageIndex = position;
                // The keyword sent to the list is the parent's search city id as text. This needs
                // parentAction to have been found in getLayoutView.
                keyword = NewStudyOfflineFrgFragment.this.parentAction.getSearchCityId().toString();
                NewStudyOfflineListFragment selectedFragment = (NewStudyOfflineListFragment) fragments.get(position);
                loadSelectedFragment(selectedFragment, courseType, listType, keyword);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 通知刷新列表数据
     */
    public void loadSelectedFragment(NewStudyOfflineListFragment selectedFragment,
                                     int courseType,
                                     int listType,
                                     String keyword) {
        // The filter fields are stored before the empty-list check, so they are kept even when no
        // fragment is updated.
        this.courseType = courseType;
        this.listType = listType;
        this.keyword = keyword;
        if (fragments == null || fragments.size() <= 0) {
            return;
        }
        currentFragment = selectedFragment;
        // A null argument falls back to the fragment at pageIndex.
        if (currentFragment == null) {
            currentFragment = (NewStudyOfflineListFragment) fragments.get(pageIndex);
        }
        if (currentFragment == null) {
            return;
        }

        // The tab index comes from pageIndex. For example, selecting page 1 gives
        // updateFilter(courseType, 1, listType, cityIdText, null).
        currentFragment.updateFilter(courseType, pageIndex, listType, keyword, null);
    }

    @Override
    public void refresh() {

    }
}
