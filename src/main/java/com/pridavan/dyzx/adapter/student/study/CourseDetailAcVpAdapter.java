/*
 * Serves a ViewPager2 from a fixed fragment list: the page count is the list size, and each page
 * returns the fragment at its index.
 */
package com.pridavan.dyzx.adapter.student.study;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class CourseDetailAcVpAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public CourseDetailAcVpAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        // Stores the given list itself, so later changes to it change what the pager reads.
        this.fragments = fragments;
    }
}
