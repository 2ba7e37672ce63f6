/*
 * Shows two tabbed pages, both FootprintFragment instances, in a ViewPager linked to a custom tab
 * layout, and opens on the page named by the "defaultSelectedIndex" string extra. initData reads
 * that extra through mIntent before building the fragments, because each fragment also receives
 * the index. The tab listener restyles tabs (bold, black, 17sp when selected; normal, grey, 15sp
 * otherwise) and posts a "pause" VideoEvent. The page listener calls switchTabUpData on the
 * fragment that has just been shown.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.fragment.student.FootprintFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.PassLoveListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/passlovelist")
public class PassLoveListActivity extends BaseActivity {
    private PassLoveListView contentView;
    private ViewPageAdapter pagerAdapter;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the page to open on. It stays 0 when there are no extras or the extra is empty. It
     * must be 0 or 1, because it indexes both the two-page pager and getTabAt.
     */
    private int selectedIndex = 0;

    private void mIntent(){
        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                // The extra arrives as a string, so parseInt converts it: "1" opens the second
                // page, and a non-numeric string makes parseInt throw NumberFormatException.
                String index = intent.getExtras().getString("defaultSelectedIndex");
                if(TextUtils.isEmpty(index)){
                    selectedIndex = 0;
                }else{
                    selectedIndex = Integer.parseInt(index);
                }
            }
        }
    }


    @Override
    public View getLayoutView() {
        contentView = new PassLoveListView(this);
        return contentView;
    }

    @Override
    public void initData() {
        mIntent();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.spread_love_footprint));
        titles.add(getString(R.string.spread_love_memorabilia));

        // Each fragment gets its own position, 0 or 1, plus the requested start index.
        fragments.add(new FootprintFragment(0, selectedIndex));
        fragments.add(new FootprintFragment(true, 1, selectedIndex));
        // Titles come from the same list that fills the custom tabs, so positions 0 and 1 line up
        // with the two fragments in order.
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        contentView.viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 4 keeps both fragments alive, so switching tabs does not
        // recreate them.
        contentView.viewPager.setOffscreenPageLimit(4);
        contentView.tabLayout.setupWithViewPager(contentView.viewPager);
        contentView.viewPager.setCurrentItem(0);
        contentView.tabLayout.setmTabTextSize(15);
        contentView.tabLayout.setEndPadding(10);
        contentView.tabLayout.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
        contentView.tabLayout.addDataList(titles);
        // Switches to the requested page once the tabs have been filled.
        contentView.viewPager.setCurrentItem(selectedIndex);
        // Gives the starting tab by hand the same look that onTabSelected applies on later
        // changes. The cast assumes the tab's custom view is a TextView.
        TextView selectTabView = (TextView) contentView.tabLayout.getTabAt(selectedIndex).getCustomView();
        selectTabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        selectTabView.setTextColor(ContextCompat.getColor(PassLoveListActivity.this, R.color.black));
        ScreenUtils2.identityPx(mInstance, 17);
        selectTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    }

    @Override
    public void initListeners() {
        contentView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassLoveListActivity.this.finish();
            }
        });
        contentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView selectTabView = (TextView) tab.getCustomView();
                selectTabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                selectTabView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                ScreenUtils2.identityPx(mInstance, 17);
                selectTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                // Posted over the default EventBus on every tab change, so any VideoEvent
                // subscriber is notified.
                EventBus.getDefault().post(new VideoEvent("pause"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected look that initData sets for all tabs: normal weight,
                // grey, 15sp.
                TextView selectTabView = (TextView) tab.getCustomView();
                selectTabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                selectTabView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
                ScreenUtils2.identityPx(mInstance, 15);
                selectTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Calls switchTabUpData on the fragment for the page just shown, passing that
                // page's index. The cast holds because both list entries are FootprintFragment.
                if (fragments == null) return;
                ((FootprintFragment) fragments.get(i)).switchTabUpData(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initView() {
        // Hides the base activity's top bar. This screen's own backImage, wired in initListeners,
        // closes the activity instead.
        baseView.topView.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }
}
