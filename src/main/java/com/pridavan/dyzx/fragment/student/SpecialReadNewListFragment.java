/*
 * Lazily builds a two-tab pager of SpecialReadNewSubListFragment pages and routes filter, label
 * and refresh calls to the page under the current tab. Construction and updateParams only store
 * grade, type and key values; lazyLoad later uses them to build both pages, the adapter and the
 * tab styling. A page swipe or updateParams pushes the stored filters into the page at that
 * position, while applyFilter, setLabelData and refreshSubList act on whichever page currentTab
 * points to.
 */
package com.pridavan.dyzx.fragment.student;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.question.ActionsSpReadNewView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class SpecialReadNewListFragment extends BaseLazyFragment {
    /**
     * Passed to both pages when lazyLoad builds them, and again on every updateFilters call.
     */
    int gradeId;
    private ActionsSpReadNewView actionsView;
    /**
     * Tab index 0 or 1; lazyLoad shows this tab first through styleSelectedTab, and the routing
     * methods pick their page by it.
     */
    int currentTab = 0;
    /**
     * filterKey, classKey and extraKey start empty; only filterKey and typeId reach the pages'
     * constructors, while classKey and extraKey reach them only through updateFilters.
     */
    private String filterKey = "";
    private String classKey = "";
    private String extraKey = "";
    private int typeId = 1;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter pagerAdapter;
    /**
     * Kept apart from fragmentList so applyFilter and setLabelData can test for null before
     * lazyLoad has run.
     */
    private SpecialReadNewSubListFragment firstSubFragment;
    private SpecialReadNewSubListFragment secondSubFragment;

    /**
     * Only stores values; no view or page exists until getLayoutView and lazyLoad run.
     */
    public SpecialReadNewListFragment(int gradeId, int typeId, String filterKey) {
        this.gradeId = gradeId;
        this.typeId = typeId;
        this.filterKey = filterKey;
    }

    @Override
    public View getLayoutView() {
        actionsView = new ActionsSpReadNewView(mInstance);
        return actionsView;
    }

    @Override
    public void initData() {
        removeTopView();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {


        // 滑动回调
        actionsView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                //页面滑动时调用
            }

            @Override
            public void onPageSelected(int position) {
                //页面切换后调用
                //  position ：新的页面位置。
                if (fragmentList == null || fragmentList.size() == 0) {
                    return;
                }
                currentTab = position;
                // A swipe sends the stored typeId, while updateParams forwards its type
                // argument.
                if (position == 0) {
                    // Only positions 0 and 1 are handled, matching the two pages lazyLoad creates.
                    firstSubFragment = (SpecialReadNewSubListFragment) fragmentList.get(position);
                    firstSubFragment.updateFilters(gradeId, position, typeId, classKey, extraKey, filterKey);
                } else if (position == 1) {
                    secondSubFragment = (SpecialReadNewSubListFragment) fragmentList.get(position);
                    secondSubFragment.updateFilters(gradeId, position, typeId, classKey, extraKey, filterKey);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //ViewPager 的滑动状态
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Everything below runs once per lazy load and uses gradeId, typeId, filterKey and
        // currentTab as stored at that point, so values given to updateParams earlier are picked
        // up here.
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("普通版");
        tabTitles.add("志愿活动");


        firstSubFragment = new SpecialReadNewSubListFragment(gradeId, 0, typeId, filterKey);
        fragmentList.add(firstSubFragment);
        secondSubFragment = new SpecialReadNewSubListFragment(gradeId, 1, typeId, filterKey);
        fragmentList.add(secondSubFragment);

        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        actionsView.viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 9 keeps both alive.
        actionsView.viewPager.setOffscreenPageLimit(9);
        actionsView.tabLayout.setupWithViewPager(actionsView.viewPager);
        // Titles go to the strip after setupWithViewPager has linked it to the pager.
        actionsView.tabLayout.addDataList(tabTitles);
        styleSelectedTab();
        actionsView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's custom view is a ConstraintLayout whose child at index 1 holds the
                // title; selected titles turn bold and red, unselected ones normal and grey, both
                // at 14sp.
                ConstraintLayout toplayout = (ConstraintLayout) tab.getCustomView();
                TextView text = (TextView) toplayout.getChildAt(1);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体加粗或者正常
                text.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));//设置字体颜色
                int textPx = ScreenUtils2 .identityPx(mInstance,14);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ConstraintLayout toplayout = (ConstraintLayout) tab.getCustomView();
                TextView text = (TextView) toplayout.getChildAt(1);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置字体加粗或者正常
                text.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));//设置字体颜色
                int textPx = ScreenUtils2.identityPx(mInstance, 14);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * 设置tablayout选中当前tab，并设置其选中样式
     */
    public void styleSelectedTab() {
        // Moves the pager to currentTab and gives that tab's title the bold red look; a missing
        // tab or custom view throws inside the try, and the error is printed and ignored.
        if(actionsView!=null)
        {
            if(actionsView.viewPager!=null&&actionsView.tabLayout!=null)
            {
                try {
                    actionsView.viewPager.setCurrentItem(currentTab);
                    ConstraintLayout toplayout = (ConstraintLayout) actionsView.tabLayout.getTabAt(currentTab).getCustomView();
                    TextView text = (TextView) toplayout.getChildAt(1);
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体加粗或者正常
                    text.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));//设置字体颜色
                    int textPx = ScreenUtils2.identityPx(mInstance,14);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Routes to the page under currentTab; nothing happens before lazyLoad has created the pages
     * or when currentTab is neither 0 nor 1.
     */
    public void applyFilter(String gradeKey, String typeKey, String classKey) {   //应用筛选
        if (currentTab == 0 && firstSubFragment != null) {
            firstSubFragment.updateApplyStatus(gradeKey, typeKey, classKey);
        } else if (currentTab == 1 && secondSubFragment != null) {
            secondSubFragment.updateApplyStatus(gradeKey, typeKey, classKey);
        }
    }

    /**
     * Same routing as applyFilter: the label list opens a dialog only on the page of the current
     * tab.
     */
    public void setLabelData(List<LableDictionBean.DataBean> labelList) {
        if (currentTab == 0 && firstSubFragment != null) {
            firstSubFragment.showApplyPositionDialog(labelList);
        } else if (currentTab == 1 && secondSubFragment != null) {
            secondSubFragment.showApplyPositionDialog(labelList);
        }
    }

    /**
     * All values are stored before the empty check, so a call before lazyLoad still decides how
     * the pages are built and which tab shows first. Once pages exist, currentTab must be 0 or 1,
     * or fragmentList.get throws. Example: updateParams(3, 1, 2, "c", "e", "f") calls the second
     * page's updateFilters(3, 1, 2, "c", "e", "f").
     */
    public void updateParams(int gradeId, int currentTab, int type, String classKey, String extraKey, String filterKey) {
        this.gradeId = gradeId;
        this.currentTab = currentTab;
        this.typeId = type;
        this.filterKey = filterKey;
        this.classKey = classKey;
        this.extraKey = extraKey;
        if (fragmentList == null || fragmentList.size() == 0) {
            return;
        }
        SpecialReadNewSubListFragment fragment = (SpecialReadNewSubListFragment) fragmentList.get(currentTab);
        fragment.updateFilters(gradeId, currentTab, type, classKey, extraKey, filterKey);
    }

    /**
     * Reloads the first page of data for the tab now shown; before lazyLoad there is no page and
     * the call does nothing.
     */
    public void refreshSubList() {
        if (fragmentList == null || fragmentList.size() == 0) {
            return;
        }
        SpecialReadNewSubListFragment fragment = (SpecialReadNewSubListFragment) fragmentList.get(currentTab);
        fragment.reloadFirstPage();
    }
}
