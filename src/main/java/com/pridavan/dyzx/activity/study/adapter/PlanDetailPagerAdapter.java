/*
 * Feeds a ViewPager from a fixed list of fragments supplied by the caller, using the state-saving
 * pager adapter so pages that go off screen can be destroyed and restored.
 */
package com.pridavan.dyzx.activity.study.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 方案详情的ViewPager
 */
public class PlanDetailPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public PlanDetailPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
