/*
 * Hosts a single advice fragment in a ViewPager under a custom title bar that replaces the base
 * top view. getLayoutView builds the ExpertSkillListNewView. initView then hides the base title,
 * styles the custom one and fills the pager. initListeners makes the back icon close the screen.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.ExperAdviceFragment;
import com.pridavan.dyzx.view.student.ExpertSkillListNewView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 专家支招
 */
@Route(path = "/activity/expertskilllistnew")
public class ExpertSkillListNewActivity extends BaseActivity {
    /**
     * Created in getLayoutView; initView and initListeners reach its title bar and pager, so it
     * must exist before they run.
     */
    private ExpertSkillListNewView skillListView;

    /**
     * 当前显示的Fragment
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * viewPager适配器
     */
    private ViewPageAdapter pagerAdapter;
    private ExperAdviceFragment adviceFragment;//家长专家支招


    @Override
    public View getLayoutView() {
        skillListView = new ExpertSkillListNewView(mInstance);
        return skillListView;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void initData() {
        mIntent();
    }

    @Override
    public void initListeners() {
        skillListView.mTitleBar.backImage.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initView() {
        // Removes the base class title bar, because this layout draws its own.
        removeTopView();

        initTitleBar();
        initViewPager();
    }

    /**
     * 获取意图数据
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
        }
    }

    private void initTitleBar() {
        // Alpha 0 makes the title bar background fully transparent, leaving only the icons and
        // text visible.
        skillListView.mTitleBar.bgView.setAlpha(0);
        skillListView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        skillListView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        skillListView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        skillListView.mTitleBar.titleText.setTextSize(18);
        skillListView.mTitleBar.titleText.setText("专家支招");
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The one fragment in the list; the order of this list is the page order.
        adviceFragment = new ExperAdviceFragment();
        fragments.add(adviceFragment);
        // Every page gets an empty title.
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        };
        skillListView.viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        skillListView.viewPager.setOffscreenPageLimit(1);
    }
}
