/*
 * Shows a single ExpertHomeFragment, created with the argument 1, inside a ViewPager, topped by
 * the view's own title bar instead of the base top view. initView hides the base top view, styles
 * the title bar and attaches the pager. initListeners makes the back image close the screen, and
 * initData only checks that the launching intent carries extras.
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
import com.pridavan.dyzx.fragment.student.ExpertHomeFragment;
import com.pridavan.dyzx.view.student.ExpertConsultListNewView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * desc   : 专家咨询列表
 */
@Route(path = "/activity/expertconsultlistnew")
public class ExpertConsultListNewActivity extends BaseActivity {
    private ExpertConsultListNewView expertView;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    private ExpertHomeFragment homeFragment;

    @Override
    public View getLayoutView() {
        expertView = new ExpertConsultListNewView(mInstance);
        return expertView;
    }

    @Override
    public void initData() {
        mIntent();
    }

    @Override
    public void initListeners() {
        expertView.mTitleBar.backImage.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initView() {
        // The base top view is removed because the view's own title bar, set up next, takes its
        // place.
        removeTopView();
        initTitleBar();
        initViewPager();


    }
    /**
     * 初始化titleBar
     */
    private void initTitleBar() {
        // An alpha of zero makes the title bar's background fully transparent, while the back and
        // search icons and the black title stay visible.
        expertView.mTitleBar.bgView.setAlpha(0);
        expertView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        expertView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        expertView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        expertView.mTitleBar.titleText.setTextSize(18);
        expertView.mTitleBar.titleText.setText("预约咨询");
    }

    //初始化viewpager
    private void initViewPager() {
        homeFragment = new ExpertHomeFragment(1);
        fragments.add(homeFragment);
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Every page title is empty, so any tab strip bound to this adapter would show no
                // labels.
                return "";
            }
        };
        expertView.viewPager.setAdapter(pageAdapter);
        //添加缓存limit
        expertView.viewPager.setOffscreenPageLimit(1);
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
    public void refresh() {

    }
}
