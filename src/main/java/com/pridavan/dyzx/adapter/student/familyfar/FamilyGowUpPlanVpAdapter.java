/*
 * Supplies a ViewPager2 with pages taken from a caller-supplied list of fragments. createFragment
 * returns the fragment at the page index and getItemCount reports the list size, so the page count
 * and order follow the list exactly.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FamilyGowUpPlanVpAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments ;

    public FamilyGowUpPlanVpAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        // The caller's list is kept by reference rather than copied, so later edits to it change
        // what the pager sees.
        this.fragments = fragments ;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
