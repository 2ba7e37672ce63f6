/*
 * Shows a single DaidongFragment inside a ViewPager under a custom title bar that starts
 * transparent, with a white back arrow and title. initView hides the base top view, sets the
 * status bar and the title style, and then attaches the pager; initData only inspects the launch
 * intent. styleTitleBar and setTitleVisible are public and can restyle or hide the bar after
 * setup.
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
import com.pridavan.dyzx.fragment.student.DaidongFragment;
import com.pridavan.dyzx.view.student.DaidongListNewView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/daidonglistnew")
public class DaidongListNewActivity extends BaseActivity {

    private DaidongListNewView listView;
    private DaidongFragment fragment;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pagerAdapter;

    private void setupViewPager(){
        fragment = new DaidongFragment(1);
        fragments.add(fragment);
        // Returns an empty title for the only page, since the adapter holds a single fragment.
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        };
        listView.viewPager.setAdapter(pagerAdapter);
        // A limit of 1 matches the single page the adapter holds.
        listView.viewPager.setOffscreenPageLimit(1);
    }

    private void mIntent(){
        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        Bundle bundle = intent.getExtras();
        if(bundle == null){
            return;
        }

    }

    @Override
    public View getLayoutView() {
        listView = new DaidongListNewView(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        mIntent();
    }

    @Override
    public void initListeners() {
        listView.mTitleBar.backImage.setOnClickListener((v)->{finish();});
    }

    @Override
    public void initView() {
        removeTopView();
        applyStatusBar(false);
        styleTitleBar(false);
        setupViewPager();
    }

    /**
     * INVISIBLE rather than GONE keeps the back arrow and title taking up their space, so the
     * bar's layout does not shift when they are hidden.
     */
    public void setTitleVisible(boolean b){
        if(b){
            listView.mTitleBar.backImage.setVisibility(View.VISIBLE);
            listView.mTitleBar.titleText.setVisibility(View.VISIBLE);
        } else{

            listView.mTitleBar.backImage.setVisibility(View.INVISIBLE);
            listView.mTitleBar.titleText.setVisibility(View.INVISIBLE);
        }
    }

    public void applyStatusBar(boolean z){
        setStatusBar(z);
    }
    /**
     * false gives a transparent background with a white arrow and white text; true gives an opaque
     * background with the dark arrow and black text. Both branches then reset the title to 18sp
     * and its fixed text.
     */
    public void styleTitleBar(boolean z){
        if(!z){
            listView.mTitleBar.bgView.setAlpha(0);
            listView.mTitleBar.backImage.setImageResource(R.mipmap.base_back_white);
            listView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
        } else {
            listView.mTitleBar.bgView.setAlpha(1);
            listView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
            listView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        }
        listView.mTitleBar.titleText.setTextSize(18);
        listView.mTitleBar.titleText.setText("戴东");
    }

    @Override
    public void refresh() {

    }
}
