/*
 * Shows a two-page subscription screen, "全部预约" and "我的预约". Each page is a SubscribeFragment built
 * with its own page index, and a ViewPager linked to a TabLayout moves between them. getLayoutView
 * must run first, because initView and initListeners both use the subscribeView it creates.
 * initView builds the pages and the adapter and styles the first tab, while initListeners wires
 * paging, tab styling and the back button. The page listener keeps currentPage up to date, and
 * onResume reads it to move a logged-out user back off the second page.
 */
package com.pridavan.dyzx.activity.student;

import android.graphics.Typeface;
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
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.fragment.SubscribeFragment;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.MySubscribeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 我的预约记录
 */
@Route(path = "/activity/mysubscribe")
public class MySubscribeActivity extends BaseActivity {
    /**
     * Root view created in getLayoutView; its viewPager, tabLayout and backImage are used by
     * initView and initListeners, so it must exist before they run.
     */
    private MySubscribeView subscribeView;

    @Override
    public View getLayoutView() {
        subscribeView = new MySubscribeView(this);
        return subscribeView;
    }

    private ViewPageAdapter pagerAdapter;
    /**
     * Page order is fixed: index 0 is the all-subscriptions fragment and index 1 the user's own,
     * matching the titles list and the position checks in the listeners.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Last position reported by onPageSelected; onResume reads it to decide whether to switch back
     * to page 0.
     */
    private int currentPage = 0;

    @Override
    public void initListeners() {
        subscribeView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before the login check, so onResume still sees page 1 even when
                // checkLogin fails and the handler returns early.
                currentPage = position;
                // 选中我的预约需要判断是否登录
                if (position == 1 && !CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // 选中全部预约需要刷新数据
                if (position == 0) {
                    if (fragments == null) return;
                    // Only page 0 is told to reload here; selecting page 1 while logged in only
                    // records the position.
                    SubscribeFragment subscribeFragment = (SubscribeFragment) fragments.get(position);
                    subscribeFragment.switchTabUpData(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        subscribeView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        subscribeView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast assumes each tab's custom view is a TextView. A selected tab becomes
                // bold, black and 17sp, and onTabUnselected sets it back to normal, grey and 15sp.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                ScreenUtils2.identityPx(mInstance, 17);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                //切换后暂停播放
                EventBus.getDefault().post(new VideoEvent("pause"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
                ScreenUtils2.identityPx(mInstance, 15);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initView() {
        baseView.topView.setVisibility(View.GONE);

        List<String> titles = new ArrayList<>();
        titles.add("全部预约");
        titles.add("我的预约");

        // Each fragment receives its own page index, 0 or 1, which is the same value
        // onPageSelected later passes to switchTabUpData.
        fragments.add(new SubscribeFragment(0));
        fragments.add(new SubscribeFragment(1));

        // Anonymous adapter subclass that returns titles by position; setupWithViewPager uses
        // these titles to label the tabs.
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public @Nullable
            CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        subscribeView.viewPager.setAdapter(pagerAdapter);
        // 设置最大缓存页面数量
        subscribeView.viewPager.setOffscreenPageLimit(4);

        // Keeps tab taps and swipes in step. It must come after setAdapter, so that the tabs are
        // built from the adapter's two titles.
        subscribeView.tabLayout.setupWithViewPager(subscribeView.viewPager);
        subscribeView.viewPager.setCurrentItem(0);

        subscribeView.tabLayout.setmTabTextSize(15);
        subscribeView.tabLayout.setEndPadding(10);
        subscribeView.tabLayout.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
        subscribeView.tabLayout.addDataList(titles);

        // Gives the first tab the same bold, black, 17sp look that onTabSelected applies, so the
        // opening page appears selected.
        TextView tab = (TextView) subscribeView.tabLayout.getTabAt(0).getCustomView();
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab.setTextColor(ContextCompat.getColor(this, R.color.black));
        ScreenUtils2.identityPx(mInstance, 17);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未登录时停留在我的预约则切回全部预约
        if (TextUtils.isEmpty(CacheStore.getAccessToken()) && fragments != null && currentPage == 1) {
            // An empty access token counts as logged out; because this runs on every resume,
            // returning from a login screen without logging in lands back on page 0.
            subscribeView.viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void refresh() {

    }
}
