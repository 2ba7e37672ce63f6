/*
 * Backs a ViewPager2 with a fixed, caller-supplied list of fragments. The page at index i is the
 * list element at i, and the page count is the list size, so order and count come straight from
 * the list.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FamilyGrowthVpAdapter extends FragmentStateAdapter {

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

    public FamilyGrowthVpAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        // The list is held by reference, not copied, so the caller's later edits to it reach this
        // adapter directly.
        this.fragments = fragments;
    }
}
