/*
 * Hosts a two-page ViewPager with tabs inside a QuestionHelpView, one page a
 * ParentalWisdomFragment and the other an SCExpertFragment. A requested opening page is held in
 * pendingTab, set from the constructor or a MainEvent. It is applied either in initData once the
 * adapter exists or in onResume when the view is already built, then cleared back to -1. A
 * HomeAskEvent jumps to the first page, and each tab selection posts a VideoEvent with "pause".
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.event.student.HomeAskEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.view.student.question.QuestionHelpView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestHelpFragment extends BaseFragment {
    public QuestionHelpView contentView;
    private ViewPageAdapter pagerAdapter;
    private int currentPage;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no request is waiting; 0 or 1 is a page index still to be selected.
     */
    private int pendingTab = -1;
    private int initialTab = 0;

    @Override
    public View getLayoutView() {
        contentView = new QuestionHelpView(mInstance);
        return contentView;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
        if (event instanceof HomeAskEvent) {
            contentView.viewPager.setCurrentItem(0);
        }
    }


    @Override
    public void initData() {
        removeTopView();
        List<String> titles = new ArrayList<>();
        titles.add("家长智慧");
        titles.add("专家支招");
        fragments.clear();
        fragments.add(new ParentalWisdomFragment());
        fragments.add(new SCExpertFragment());
        //viewPager适配器，Fragment+Title
        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        contentView.viewPager.setAdapter(pagerAdapter);
        // A limit of 5 is above the page count of 2, so neither child page is destroyed while
        // swiping.
        contentView.viewPager.setOffscreenPageLimit(5);
        contentView.viewPager.setCurrentItem(initialTab);
        // A page asked for before the view existed overrides initialTab here.
        if (pendingTab > -1) {
            contentView.viewPager.setCurrentItem(pendingTab);
            pendingTab = -1;
        }
        /*-------Tablayout和viewpager关联，必须在viewpager设置适配器之后----------*/
        contentView.tabLayout.setupWithViewPager(contentView.viewPager);
        // Treats the second child of the tab's view as its label TextView; this relies on
        // setupWithViewPager just above having created the tabs and on the tab view's child order.
        TextView tv_text = (TextView) ((ViewGroup) contentView.tabLayout.getTabAt(initialTab).view).getChildAt(1);
        tv_text.setTextSize(13);
    }

    @Override
    public void initListeners() {
        contentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both select and unselect reset the first tab's label to 13, whichever tab
                // actually changed.
                TextView tv_text = (TextView) ((ViewGroup) contentView.tabLayout.getTabAt(0).view).getChildAt(1);
                tv_text.setTextSize(13);
                EventBus.getDefault().post(new VideoEvent("pause"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_text = (TextView) ((ViewGroup) contentView.tabLayout.getTabAt(0).view).getChildAt(1);
                tv_text.setTextSize(13);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int posi) {
                currentPage = posi;
            }
        });


    }


    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Only types 0 and 1 are stored; other types leave any earlier request in place, and the
        // stored page is applied on the next onResume.
        if (event instanceof MainEvent) {
            int type = ((MainEvent) event).getType();
            if (type == 0) {
                pendingTab = 0;
            } else if (type == 1) {
                pendingTab = 1;
            }
        }
    }

    @Override
    public void refresh() {

    }

    public QuestHelpFragment() {
    }

    /**
     * helptype 0 or 1 becomes the page to open; any other value keeps pendingTab at -1.
     */
    public QuestHelpFragment(int helptype) {
        if (helptype > -1) {
            if (helptype == 0) {
                pendingTab = 0;
            } else if (helptype == 1) {
                pendingTab = 1;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A request can arrive before the view is built, so the pager is checked before the page
        // is selected.
        if (pendingTab > -1 && contentView != null && contentView.viewPager != null) {
            contentView.viewPager.setCurrentItem(pendingTab);
            pendingTab = -1;
        }
    }
}
