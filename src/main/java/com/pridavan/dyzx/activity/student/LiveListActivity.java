/*
 * Shows the student live list as a two-page tab screen, with a live plan page and a playback page,
 * each a LiveListFragment, under a top banner for the latest planned stream. initData reads the
 * starting index from the intent, starts the banner request, builds the pager and styles the first
 * tab. initListeners then wires tab styling, the back button, the watch-live button and
 * page-change refreshes. The banner request callback stores streamRemindBean, which the watch-live
 * click later reads to build the player bundle. The tab listeners and selectFirstTab cast each
 * tab's custom view to TextView, so the tabs must carry TextView custom views.
 */
package com.pridavan.dyzx.activity.student;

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
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.live.StreamRemindBean;
import com.pridavan.dyzx.fragment.student.LiveListFragment;
import com.pridavan.dyzx.interfaces.live.IStreamPlanRemindView;
import com.pridavan.dyzx.presenter.LivePresenter;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.live.LiveListView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/livelist")
public class LiveListActivity extends BaseActivity {

    /**
     * Created in getLayoutView, and every other method reaches the pager, tabs and banner through
     * it, so none of them may run before that call.
     */
    private LiveListView liveListView;
    private LivePresenter livePresenter;
    /**
     * Set from the server reply in getData and read by the watch-live click to get the stream and
     * chapter ids.
     */
    private StreamRemindBean streamRemindBean;

    /**
     * 0 直播计划、1观看回放
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    /**
     * Reused as the tab argument when building the fragments, so after initData it holds 1.
     */
    private int currentTab = 0;
    /**
     * 0 直播计划、1观看回放
     */
    private int defaultSelectedIndex = 0;

    /**
     * Reads the optional string extra "defaultSelectedIndex". A missing intent or extras bundle
     * leaves the field unchanged, and an absent or empty value gives 0. Otherwise the string is
     * parsed, so "1" gives 1 and a non-numeric value throws NumberFormatException.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String defaultSelected = bundle.getString("defaultSelectedIndex");
        if (TextUtils.isEmpty(defaultSelected)) {
            defaultSelectedIndex = 0;
        } else {
            defaultSelectedIndex = Integer.parseInt(defaultSelected);
        }

    }

    @Override
    public View getLayoutView() {
        liveListView = new LiveListView(this);
        return liveListView;
    }

    @Override
    public void initData() {
        // The presenter is created only once, so calling initData again reuses it; it must exist
        // before getData below issues the request.
        if (livePresenter == null) {
            livePresenter = new LivePresenter(mInstance);
        }
        // Must run before the fragments are built, since each one receives defaultSelectedIndex.
        mIntent();
        getData();
        // Title order must match fragment order: position 0 is the live plan and position 1 the
        // playback page.
        List<String> titles = new ArrayList();
        titles.add(getString(R.string.live_live_plan));//直播计划
        titles.add(getString(R.string.live_live_playback));//观看回放
        currentTab = 0;
        // The live plan page gets first argument 9 and tab 0; the playback page below gets 2 and
        // tab 1.
        fragments.add(new LiveListFragment(9, currentTab, defaultSelectedIndex));
        currentTab =1;
        fragments.add(new LiveListFragment(2, currentTab, defaultSelectedIndex));
        // Page titles come from the captured titles list, so getPageTitle(1) returns the playback
        // title.
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        liveListView.viewPager.setAdapter(pageAdapter);
        // A limit of 4 is above the page count of 2, so both fragments stay loaded while swiping.
        liveListView.viewPager.setOffscreenPageLimit(4);
        liveListView.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Tabs come from the adapter titles via setupWithViewPager, and the same titles then go to
        // addDataList before tab 0 is styled.
        liveListView.tabLayout.setupWithViewPager(liveListView.viewPager);
        liveListView.tabLayout.setTabRippleColor(null);
        liveListView.tabLayout.addDataList(titles);
        selectFirstTab();
    }

    @Override
    public void initListeners() {
        liveListView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs turn bold and red. The size stays 16sp in both states, so only
                // weight and colour change between selected and unselected.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ScreenUtils2.identityPx(mInstance, 16);//设置字体大小
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.gray_text));
                ScreenUtils2.identityPx(mInstance, 16);//设置字体大小
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        liveListView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initLookLiveClick();
        initPageChangeListener();

    }

    @Override
    public void initView() {
        setTopVis(1, View.GONE);
        setTopVis(2, View.GONE);
    }


    @Override
    public void refresh() {

    }

    /**
     * 查看直播
     */
    private void initLookLiveClick() {
        liveListView.lookLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountController.getInstance().setLiveEvent("2");
                Bundle mBundle = new Bundle();
                // chapterId is added only when non-empty. liveType is always "0", and id carries
                // the stream id from the last plan reply.
                if (!TextUtils.isEmpty(streamRemindBean.getData().getChapterId())) {
                    mBundle.putString("chapterId", streamRemindBean.getData().getChapterId());
                }
                mBundle.putString("liveType", "0");
                mBundle.putString("id", streamRemindBean.getData().getStreamId());//传过去直播ID
                LiveAudienceNavigator.openLiveAudience(mInstance, mBundle);
            }
        });
    }

    /**
     * ViewPager 页面切换监听
     */
    private void initPageChangeListener() {
        liveListView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null) {
                    return;
                }
                ((LiveListFragment) fragments.get(position)).switchTabUpData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * tab选择第一个
     */
    public void selectFirstTab() {
        // Returns quietly if the layout is not built yet.
        if ((liveListView == null) || (liveListView.viewPager == null) || (liveListView.tabLayout == null)) {
            return;
        }
        // Tab 0 is styled directly here rather than through the selection listener. Any exception,
        // such as a missing tab or a custom view that is not a TextView, is printed and ignored.
        try {
            liveListView.viewPager.setCurrentItem(0);
            TextView textView = (TextView) liveListView.tabLayout.getTabAt(0).getCustomView();
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            ScreenUtils2.identityPx(mInstance, 16);//设置字体大小
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取最新的直播计划 请求服务器
     */
    public void getData() {
        LoadingUtils.showLoading(this);
        livePresenter.getLiveStreamPlanRemind(new IStreamPlanRemindView() {
            @Override
            public void getStreamPlanRemindData(StreamRemindBean bean) {
                streamRemindBean = bean;
                // Code 0 means success. The banner shows only when the data and its stream name
                // are both present, and the name goes into the broadcasting text with a trailing
                // space.
                if (streamRemindBean.getCode() == 0) {
                    if (streamRemindBean.getData() != null && streamRemindBean.getData().getStreamName() != null) {
                        liveListView.topLayout.setVisibility(View.VISIBLE);
                    } else {
                        liveListView.topLayout.setVisibility(View.GONE);
                    }
                    /**
                     * 文本展示
                     */
                    if (streamRemindBean.getData() != null) {
                        liveListView.liveName.setText(getResources().getString(R.string.live_live_broadcasting, streamRemindBean.getData().getStreamName() + " "));
                    }
                } else {
                    // Failure messages are toasted only when an access token is stored; without
                    // one the reply is dropped silently.
                    if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                        return;
                    }
                    ToastHelper.showTipToast(streamRemindBean.getMsg());
                }
            }

            @Override
            public void getStreamPlanRemindError(int code, String msg) {

            }
        });
    }
}
