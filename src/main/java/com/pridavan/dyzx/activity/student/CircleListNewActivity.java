/*
 * Hosts a circle list screen with its own title bar and a pager holding a single
 * HomeSCCircleFragment. initView removes the base top bar, styles the view's title bar and
 * attaches the pager adapter. initListeners makes the back icon close the activity. initData reads
 * the launch intent and returns early when there is none.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.HomeSCCircleFragment;
import com.pridavan.dyzx.view.student.live.CircleListNewView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Registered under this router path, so other screens can open it by that string.
 */
@Route(path = "/activity/circlelistnew")
public class CircleListNewActivity extends BaseActivity {

    private CircleListNewView contentView;

    private HomeSCCircleFragment circleFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;


    @Override
    public View getLayoutView() {

        contentView = new CircleListNewView(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        mIntent();
    }

    @Override
    public void initListeners() {
        // The back icon finishes the activity. The injector calls report the click and the handler
        // to the analytics SDK.
        contentView.mTitleBar.backImage.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            finish();
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$0$GIO0");
        });
    }

    @Override
    public void initView() {
        // The base activity's top bar is removed, so only the CircleListNewView title bar shows.
        removeTopView();
        setupTitleBar();
        setupViewPager();
    }

    private void setupTitleBar() {
        // Alpha 1 makes the title bar background fully opaque.
        contentView.mTitleBar.bgView.setAlpha(1);
        contentView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        contentView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        contentView.mTitleBar.titleText.setTextColor(
                ContextCompat.getColor(mInstance, R.color.black));
        contentView.mTitleBar.titleText.setTextSize(18);
        contentView.mTitleBar.titleText.setText("圈子列表");
    }

    private void setupViewPager() {

        // Arguments 1 and 0 go straight to the fragment constructor, and this fragment is the
        // pager's only page.
        circleFragment = new HomeSCCircleFragment(1, 0);

        //添加数据到集合中
        fragments.add(circleFragment);
        //实例化适配器
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(),
                fragments) {
            @Override
            @Nullable
            public CharSequence getPageTitle(final int position) {


                // Returns an empty title for any position, so anything reading page titles from
                // this adapter gets no label.
                return "";
            }
        };
        pageAdapter = viewPageAdapter;
        //为viewPager 设置适配器
        contentView.viewPager.setAdapter(viewPageAdapter);
        //设置viewpager 缓存页面个数
        contentView.viewPager.setOffscreenPageLimit(1);
    }

    private void mIntent() {

        Intent intent = getIntent();
        if (intent == null) return;
        if (intent.getExtras() != null) {

        }


    }


    @Override
    public void refresh() {

    }
}
