/*
 * Hosts a two-tab feedback screen: a pager whose first page is an AiFbSfSubFragment and whose
 * second is an AiFbHistorySubFragment, with titles supplied from the tabs list. initData sets the
 * title bar and calls initTabs, which builds both children and styles the first selected tab.
 * initListeners wires the back button, forwards page changes to the child on that page, and
 * restyles tabs as they are selected or unselected. defaultSelectedIndex tracks the current page
 * and is shared by initTabs, the page listener and switchTab.
 */
package com.pridavan.dyzx.ydoctorai.ui.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiFeedBackView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class AiFeedBackFragment extends BaseFragment {
    private YDoctorAiFeedBackView contentView;
    private List<String> tabs = new ArrayList();
    private ViewPageAdapter adapter;
    /**
     * Child fragments in tab order. Index i here, tabs.get(i) and pager position i all refer to
     * the same page.
     */
    private List<Fragment> list = new ArrayList<>();

    private AiFbSfSubFragment aiFbSfSubFragment;
    private AiFbHistorySubFragment aiFbHistorySubFragment;
    /**
     * The current page index. It is written by onPageSelected and switchTab, and initTabs reads it
     * to pick the starting page.
     */
    private int defaultSelectedIndex = 0;


    private void onBackClick(View view) {
        mInstance.finish();
    }

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        contentView = new YDoctorAiFeedBackView(getActivity());
        return contentView;
    }

    @Override
    public void initData() {
        removeTopView();
        contentView.titleBarView.titleText.setText("反馈");
        contentView.titleBarView.lineView.setVisibility(View.GONE);
        initTabs();
    }

    @Override
    public void initListeners() {
        contentView.titleBarView.backImage.setOnClickListener(view -> {
            onBackClick(view);
        });


        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (list == null) {
                    return;
                }
                // The index is recorded first, then the child is told by its type. The suggestion
                // child receives its page index, and the history child fetches only if it has
                // never loaded.
                defaultSelectedIndex = i;
                if (list.get(i) instanceof AiFbSfSubFragment) {
                    aiFbSfSubFragment = (AiFbSfSubFragment) list.get(i);
                    aiFbSfSubFragment.switchTabUpData(i);
                }

                if (list.get(i) instanceof AiFbHistorySubFragment) {
                    aiFbHistorySubFragment = (AiFbHistorySubFragment) list.get(i);
                    aiFbHistorySubFragment.switchTabUpData();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        contentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // The listener relies on every tab having a TextView as its custom view.
                TextView textView = (TextView) customView;
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                ScreenUtils2.identityPx(mInstance, 17);
                // Selected and unselected tabs both use 17sp, so only weight and colour tell them
                // apart.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView textView = (TextView) customView;
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_414141));
                ScreenUtils2.identityPx(mInstance, 17);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    public void initTabs() {
        // Titles must be added in the same order as the fragments below so that
        // getPageTitle(position) labels the right page.
        tabs.add("建议反馈");
        tabs.add("历史记录");

        // The suggestion child receives index 0 and this host, which it can use to call switchTab.
        aiFbSfSubFragment = new AiFbSfSubFragment(0, this);
        list.add(aiFbSfSubFragment);


        aiFbHistorySubFragment = new AiFbHistorySubFragment();
        list.add(aiFbHistorySubFragment);

        adapter = new ViewPageAdapter(getChildFragmentManager(), list) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position);
            }
        };

        contentView.viewPager.setAdapter(adapter);
        // An offscreen limit of 2 covers the only other page, so switching tabs keeps both
        // children alive instead of recreating them.
        contentView.viewPager.setOffscreenPageLimit(2);
        contentView.tabLayout.setupWithViewPager(contentView.viewPager);
        contentView.tabLayout.addDataList(tabs);
        contentView.viewPager.setCurrentItem(defaultSelectedIndex);

        // The starting tab gets the same bold, black, 17sp style that onTabSelected applies, set
        // here directly.
        View customView = contentView.tabLayout.getTabAt(defaultSelectedIndex).getCustomView();
        TextView textView = (TextView) customView;
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        ScreenUtils2.identityPx(mInstance, 17);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

    }


    /**
     * Moves the pager with animation. When the page actually changes, onPageSelected records the
     * index again and notifies that child.
     */
    public void switchTab(int tab) {
        defaultSelectedIndex = tab;
        contentView.viewPager.setCurrentItem(defaultSelectedIndex, true);
    }
}
