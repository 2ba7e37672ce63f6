/*
 * Shows the new live list screen, a custom title bar over a one-page pager holding a single
 * LiveFragment. initView removes the base top view, styles the title bar and builds the pager,
 * while initData reports the page view and an enter event to the tracking services.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.fragment.student.LiveFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.live.LiveListNewView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

@Route(path = "/activity/livelistnew")
public class LiveListNewActivity extends BaseActivity {

    private LiveListNewView liveListNewView;

    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;

    private LiveFragment liveFragment;

    private void initTitleBar() {
        // Alpha 0 makes only the title bar background transparent, while the back icon, right icon
        // and title stay visible.
        liveListNewView.mTitleBar.bgView.setAlpha(0);
        liveListNewView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        liveListNewView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        liveListNewView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        // TextView.setTextSize(float) uses sp units, so this is 16sp.
        liveListNewView.mTitleBar.titleText.setTextSize(16);
        liveListNewView.mTitleBar.titleText.setText("直播列表");
    }

    private void initViewPager() {
        liveFragment = new LiveFragment();

        fragments.add(liveFragment);
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are empty because the single page carries no tab label.
                return "";
            }
        };

        liveListNewView.viewPager.setAdapter(pageAdapter);
        // The limit equals the page count, which is 1 here.
        liveListNewView.viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

    }

    @Override
    public View getLayoutView() {
        liveListNewView = new LiveListNewView(mInstance);
        return liveListNewView;
    }

    @Override
    public void initData() {
        Map<String, String> variables = new HashMap<>();
        // GrowingIO records this page under the class simple name, with the title passed as a page
        // variable.
        variables.put("title","直播列表");

        GrowingAutotracker.get().autotrackPage(
                this,
                LiveListNewActivity.class.getSimpleName(),
                variables
        );

        mIntent();
        ScreenUtils2.getStatusBarHeight(mInstance);
        TrackingCodes.dpSizes.get(24).intValue();
        // Custom event that marks entry to the live list page.
        EventTracker.trackEvent("enterLiveListPage");
    }

    @Override
    public void initListeners() {

        liveListNewView.mTitleBar.backImage.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public void initView() {
        // The base top view is removed first, then the title bar and pager are set up. Both of
        // those steps use liveListNewView from getLayoutView.
        removeTopView();
        initTitleBar();
        initViewPager();
    }


    @Override
    public void refresh() {

    }

}
