/*
 * Builds a member-rights screen whose tabs come from the server. getData posts an encrypted empty
 * request, and a successful non-empty list goes to populateTabs, which creates one
 * MemberClassListFragment per right and binds them to the pager and tab layout. Each tab's custom
 * view is a ConstraintLayout whose first child is an indicator image and whose second is a title
 * TextView. The tab listener shows or hides the image and switches size, weight and color, with
 * useDarkTabText choosing dark or light colors. Each page change calls switchTabUpData on that
 * page's fragment with its position and title.
 */
package com.pridavan.dyzx.activity.student.member;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.MemberBean;
import com.pridavan.dyzx.fragment.student.MemberClassListFragment;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.camp.MineCollectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 会员界面
 */

@Route(path = "/activity/memberexclusiveac")
public class MemberExclusiveActivity extends BaseActivity {

    private ViewPageAdapter pagerAdapter;
    /**
     * Refers to the fragment most recently created in populateTabs.
     */
    private MemberClassListFragment mineCollectFragment;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public MineCollectView contentView;

    /**
     * Tab selected after the list loads; nothing in this class changes it from 0.
     */
    private int selectedIndex = 0;
    /**
     * When true, the tab listener uses color_333333/color_666666 instead of white/white_90.
     */
    public boolean useDarkTabText = false;

    /**
     * tabs的标题数量为动态
     */
    private void populateTabs(MemberBean responseData) {
        // tabTitles is rebuilt here, and each title's index matches the fragment added in the same
        // loop pass.
        tabTitles = new ArrayList<>();
        for (int i = 0; i < responseData.getData().size(); i++) {
            String rightName = responseData.getData().get(i).getRightName();
            tabTitles.add(rightName);
            //传了viewpager标记跟权益ID过去
            mineCollectFragment = new MemberClassListFragment(i, tabTitles.get(i), responseData.getData().get(i).getId(),
                    responseData.getData().get(i).getTabBackground(), responseData.getData().get(i).getContentBackground());
            fragments.add(mineCollectFragment);
        }

        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };

        contentView.viewPager.setAdapter(pagerAdapter);
        contentView.viewPager.setOffscreenPageLimit(2);
        contentView.tabLayout.setupWithViewPager(contentView.viewPager);
        contentView.tabLayout.addDataList(tabTitles);
        //默认选中第0个
        contentView.tabLayout.getTabAt(selectedIndex).select();
        ConstraintLayout layout = (ConstraintLayout) contentView.tabLayout.getTabAt(selectedIndex).getCustomView();

        ImageView imageView = (ImageView) layout.getChildAt(0);
        imageView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) layout.getChildAt(1);
        textView.setTextSize(18);
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public View getLayoutView() {
        contentView = new MineCollectView(this);
        return contentView;
    }

    @Override
    public void initData() {
        getData();
    }


    public void getData() {
        // The loading indicator is dismissed in both callbacks, before any parsing.
        LoadingUtils.show(this);
        HashMap<String, Object> bodyHashMap = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(this);
        request.setUrl(ApiUrls.memberRightsTabListUrl);
        request.postEncrypted(bodyHashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    MemberBean memberModel = new Gson().fromJson(data, MemberBean.class);
                    // Code 0 with a null or empty list leaves the screen without tabs, and a
                    // non-zero code shows the server message as a toast. Any exception from
                    // parsing or building tabs is caught and dropped.
                    if (memberModel.getCode() == 0) {
                        if (memberModel.getData() == null) {
                            return;
                        }
                        if (memberModel.getData() == null || memberModel.getData().size() == 0) {
                            return;
                        }
                        populateTabs(memberModel);
                    } else {
                        ToastHelper.showTipToast(memberModel.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public void initView() {
        // applyStatusBar passes false through to setStatusBar before removeTopView runs.
        applyStatusBar(false);
        removeTopView();
    }

    public void applyStatusBar(boolean darkTheme) {
        setStatusBar(darkTheme);
    }

    @Override
    public void initListeners() {
        contentView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick())
                return;
            finish();
        });


        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null) {
                    return;
                }
                // Each page change tells the newly selected fragment to refresh with its position
                // and matching title.
                MemberClassListFragment fragment = (MemberClassListFragment) fragments.get(position);
                fragment.switchTabUpData(position, tabTitles.get(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //tab 切换监听
        contentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tabs without a custom view are skipped; otherwise child 0 must be the ImageView
                // and child 1 the TextView.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }

                ConstraintLayout layout = (ConstraintLayout) tab.getCustomView();

                ImageView imageView = (ImageView) layout.getChildAt(0);
                imageView.setVisibility(View.VISIBLE);
                TextView textView = (TextView) layout.getChildAt(1);
                // setTextSize with a bare number is in sp, so selected titles are 18sp and
                // unselected ones 15sp.
                textView.setTextSize(18);
                if (useDarkTabText) {
                    textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                } else {
                    textView.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                }
                textView.setTypeface(Typeface.DEFAULT_BOLD);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                ConstraintLayout layout = (ConstraintLayout) tab.getCustomView();
                ImageView imageView = (ImageView) layout.getChildAt(0);
                imageView.setVisibility(View.GONE);
                TextView textView = (TextView) layout.getChildAt(1);
                textView.setTextSize(15);
                if (useDarkTabText) {
                    textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                } else {
                    textView.setTextColor(ContextCompat.getColor(mInstance, R.color.white_90));
                }
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void refresh() {

    }
}
