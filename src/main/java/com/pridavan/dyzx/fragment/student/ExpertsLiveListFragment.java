/*
 * Lazily builds a two-tab pager of LiveListFragment pages, one for planned lives and one for
 * playback, both for the courseId given at construction. Tab titles come from string resources,
 * and the tab layout is bound to the pager. Selecting a page tells that page's fragment to update
 * with its index.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.view.student.ExpertsLiveListFrgmentView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class ExpertsLiveListFragment extends BaseLazyFragment {
    private ExpertsLiveListFrgmentView listView;
    private ViewPageAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays null when the no-argument constructor is used.
     */
    private String courseId;

    @Override
    public View getLayoutView() {
        listView = new ExpertsLiveListFrgmentView(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        removeTopView();
    }

    @Override
    public void initListeners() {
        listView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Calls switchTabUpData with the selected index on that page's LiveListFragment. The
            // cast holds because lazyLoad fills the list only with LiveListFragment.
            @Override
            public void onPageSelected(int position) {
                if (fragments == null) return;

                ((LiveListFragment) fragments.get(position)).switchTabUpData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.live_live_plan));
        titles.add(getString(R.string.live_live_playback));

        // The second argument is 0 for the plan page and 1 for the playback page, in the same
        // order as the titles.
        fragments.add(new LiveListFragment(1, 0, courseId));
        fragments.add(new LiveListFragment(1, 1, courseId));

        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        listView.viewPager.setAdapter(pagerAdapter);
        // The limit of 4 is above the two pages, so both stay attached once created.
        listView.viewPager.setOffscreenPageLimit(4);
        listView.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.tabLayout.setupWithViewPager(listView.viewPager);
    }

    public ExpertsLiveListFragment() {
    }

    public ExpertsLiveListFragment(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public void refresh() {

    }
}
