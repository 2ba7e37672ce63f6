/*
 * Shows a question-and-answer screen whose only pager page is a ParentalWisdomFragment built with
 * argument 0, set below a custom title bar. getLayoutView creates the QuestAndAnswListNewView.
 * initView later styles that view's title bar and sets up its viewPager, so getLayoutView must run
 * before initView and initListeners. initView removes the base top view and uses the title bar
 * inside the custom view instead. initListeners makes its back image close the activity.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.ParentalWisdomFragment;
import com.pridavan.dyzx.view.student.QuestAndAnswListNewView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/questanswlistnew")
public class QuestAndAnswListNewActivity extends BaseActivity {
    //views
    private QuestAndAnswListNewView questAndAnswView;

    private List<Fragment> fragmentList = new ArrayList<>();
    private ParentalWisdomFragment parentalWisdomFragment;
    private ViewPageAdapter viewPageAdapter;


    @Override
    public View getLayoutView() {
        // Kept in a field because initTitleBar, initViewPager and initListeners all reach into
        // this same view's title bar and pager.
        questAndAnswView = new QuestAndAnswListNewView(mInstance);
        return questAndAnswView;
    }

    private void initTitleBar() {
        // Alpha 0 hides only the bar's background view; the back image, right image and black 18sp
        // title set below stay drawn.
        questAndAnswView.mTitleBar.bgView.setAlpha(0);
        questAndAnswView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        questAndAnswView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        questAndAnswView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        questAndAnswView.mTitleBar.titleText.setTextSize(18);
        questAndAnswView.mTitleBar.titleText.setText("问答");
    }

    private void initViewPager() {
        parentalWisdomFragment = new ParentalWisdomFragment(0);
        fragmentList.add(parentalWisdomFragment);
        // The anonymous subclass returns an empty title for each position, so the adapter reports
        // no page titles.
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList) {

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }

        };
        questAndAnswView.viewPager.setAdapter(viewPageAdapter);
        questAndAnswView.viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void initData() {
        mIntent();
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (null == intent)
            return;

        if (null == intent.getExtras()) {
            return;
        }
    }

    @Override
    public void initView() {
        removeTopView();
        initTitleBar();
        initViewPager();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {
        questAndAnswView.mTitleBar.backImage.setOnClickListener(v -> finish());
    }
}
