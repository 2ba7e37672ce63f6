/*
 * Shows four card-bag pages in a ViewPager tied to a TabLayout. Each page is a
 * MineCardBagListFragment built from the same category, subType, selectedTab and click listener,
 * plus its own index. initData must run after getLayoutView, because it fills the rightsView that
 * getLayoutView creates, and it opens the pager on selectedTab. Whenever a page becomes selected,
 * and whenever loadSelectedPage is called, the matching child fragment gets switchTab with its
 * index and the category.
 */
package com.pridavan.dyzx.fragment.student;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.interfaces.IMineCardBagAdapterClickListener;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.mcardbag.MineCardBagRightsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ： card pack right fragment
 */
public class MineCardBagRightsFragment extends BaseFragment {
    private MineCardBagRightsView rightsView;
    private ViewPageAdapter pageAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The loop in initData leaves this at the last index, 3; onPageSelected and loadSelectedPage
     * overwrite it afterwards.
     */
    private int currentPosition = 0;
    private int category = 2;
    private int subType = 0;
    private int selectedTab = 0;//选中viewpager中的第几个
    private IMineCardBagAdapterClickListener clickListener;
    public MineCardBagRightsFragment(int category, IMineCardBagAdapterClickListener clickListener,int subType,int selectedTab){
        this.category = category;
        this.subType = subType;
        this.selectedTab = selectedTab;
        this.clickListener = clickListener;
    }

    @Override
    public View getLayoutView() {
        rightsView = new MineCardBagRightsView(mInstance);
        return rightsView;
    }

    @Override
    public void initData() {
        removeTopView();
        final List<String> titles = new ArrayList<>();
        titles.add("卓培计划");
        titles.add("卓越家族");
        titles.add("私董会");
        titles.add("中关");
        for (int i = 0; i < titles.size(); i++) {
            currentPosition = i;
            // Each child gets its page index i as its first argument, so page i of the pager is
            // the list for titles entry i.
            MineCardBagListFragment f1 = new MineCardBagListFragment(i,category,subType,selectedTab,clickListener);
            fragments.add(f1);
        }
        // getPageTitle reads titles by position, so titles and fragments must hold the same four
        // entries in the same order.
        pageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        rightsView.viewPager.setAdapter(pageAdapter);
        // With four pages, a limit of 4 keeps every child attached instead of dropping off-screen
        // ones.
        rightsView.viewPager.setOffscreenPageLimit(4);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // setAdapter. setCurrentItem then opens selectedTab, which must lie in 0 to 3.
        rightsView.tabLayout.setupWithViewPager(rightsView.viewPager);
        rightsView.viewPager.setCurrentItem(selectedTab);
        //设置选中tab的字体大小
        TextView textView = (TextView) rightsView.tabLayout.getTabAt(selectedTab).view.getChildAt(1);
        ScreenUtils2.identityPx(mInstance, 14);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    public void initListeners() {
        rightsView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Tracks the pager's page, then makes that page's list switch to the matching tab
                // and category.
                currentPosition = position;
                Logger2.error("chenke", "=======position========" + position);
                if(fragments == null){
                    return;
                }
                MineCardBagListFragment fragment = (MineCardBagListFragment) fragments.get(position);
                fragment.switchTab(position,category);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void refresh() {

    }

    //加载选中的页面
    public void loadSelectedPage(){
        // Whatever currentPosition holds, it ends equal to selectedTab, so this always reloads the
        // page chosen at construction, not the page last swiped to.
        if(this.selectedTab != currentPosition){
            this.currentPosition = selectedTab;
        }
        MineCardBagListFragment fragment = (MineCardBagListFragment) fragments.get(currentPosition);
        if(fragment != null){
            fragment.switchTab(currentPosition,category);
        }
    }
}
