/*
 * Builds a family-growth screen with two tabs, growth and footprint, each backed by a fragment in
 * a ViewPager bound to a custom TabLayout. getLayoutView creates the view and presenter that the
 * later hooks dereference. initData fills the tab titles and fragments, attaches the adapter,
 * links the tabs to the pager, shows a loading indicator and asks the presenter for course list
 * data. initListeners keeps the fragment fields in step with the visible page and closes the
 * screen from the back icon. The selected tab is drawn bold black and the others normal in
 * color_333333, all at 18sp.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.pridavan.dyzx.fragment.student.FamilyGrowthFpFragment;
import com.pridavan.dyzx.fragment.student.FamilyGrowthGuFragment;
import com.pridavan.dyzx.presenter.CourseListPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.mine.FamilyGrowthAcView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/familygrowth")
/**
 * 家庭成长页，包含成长和足迹两个tab
 */
public class FamilyGrowthActivity extends BaseActivity {


    public FamilyGrowthAcView contentView;
    private CourseListPresenter courseListPresenter;
    private List<String> tabTitles =  new ArrayList<>();

    private ViewPageAdapter pagerAdapter;
    private List<Fragment> fragments =  new ArrayList<>();
    /**
     * Used by bindTabLayoutToViewPager and initTabLayout; with two tabs it must stay 0 or 1, or
     * getTabAt returns null and the next call fails.
     */
    private int selectedTabIndex = 0;//默认选中的tab下标

    /**
     * Both fields point to the same instances held in fragments; onPageSelected only reassigns
     * them from that list.
     */
    private FamilyGrowthGuFragment growthFragment;//成长界面
    private FamilyGrowthFpFragment footprintFragment;//足迹界面
    /**
     * 处理界面跳转传参
     *
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {

            }
        }
    }

    /**
     * 初始化tab样式
     */
    private void initTabLayout() {
        contentView.tabLayout.setmTabTextSize(17);
        contentView.tabLayout.setEndPadding(18);
        contentView.tabLayout.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        contentView.tabLayout.addDataList(tabTitles);
        // The cast assumes the tab at selectedTabIndex has a custom view that is a TextView; a
        // null or other view type throws here.
        View view = contentView.tabLayout.getTabAt(selectedTabIndex).getCustomView();
        TextView tv = (TextView) view;
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextColor(ContextCompat.getColor(this, R.color.black));
        ScreenUtils2.identityPx(mInstance, 18);
        // The text is 18sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }


    //把tab绑定和viewpager绑定起来
    private void bindTabLayoutToViewPager() {
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first, as initViewPager does.
        contentView.tabLayout.setupWithViewPager(contentView.viewPager);
        if (contentView.tabLayout.getTabCount() > 0) {
            // The default tab is selected before initViewPager adds its OnTabSelectedListener, so
            // that listener does not style it; initTabLayout does instead.
            contentView.tabLayout.getTabAt(selectedTabIndex).select();//选中默认tab
        }
        initTabLayout();
    }

    @Override
    public View getLayoutView() {
        // initData and initListeners dereference contentView, so this must run before them.
        contentView = new FamilyGrowthAcView(mInstance);
        courseListPresenter = new CourseListPresenter(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        //界面跳转传参数处理
        mIntent();
        //初始化viewpager
        initViewPager();
        //获取数据
        if (courseListPresenter != null) {
            LoadingUtils.showLoading(mInstance);
            courseListPresenter.getCourseListData(1, 2);
        }

    }

    @Override
    public void initListeners() {
        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (fragments == null) {
                    return;
                }
                // Index i follows the order of fragments: 0 is the growth fragment and 1 is the
                // footprint fragment.
                if (fragments.get(i) instanceof FamilyGrowthGuFragment) {
                    growthFragment = (FamilyGrowthGuFragment) fragments.get(i);
                }else if(fragments.get(i) instanceof FamilyGrowthFpFragment){
                    footprintFragment = (FamilyGrowthFpFragment) fragments.get(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        contentView.callBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon ends this activity.
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.mine_course_title);
        removeTopView();
        contentView.titleTv.setText(R.string.family_growth_title_text);
        contentView.rightBtnTv.setVisibility(View.GONE);
    }


    public void initViewPager() {
        //添加tab
        tabTitles.add("成长");
        tabTitles.add("足迹");
        //初始化
        fragments.clear();
        //成长界面--默认选中的
        growthFragment = new FamilyGrowthGuFragment();
        // Added first, so it sits at page 0, which matches the default selectedTabIndex.
        fragments.add(growthFragment);

        //足迹界面
        footprintFragment = new FamilyGrowthFpFragment();
        fragments.add(footprintFragment);

        //添加pager
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Positions past the end of tabTitles get an empty title rather than an
                // IndexOutOfBoundsException.
                return tabTitles != null && position < tabTitles.size() ? tabTitles.get(position) :  "";
            }

        };
        contentView.viewPager.setAdapter(pagerAdapter);
        // With two titles the limit is 2, which keeps both fragments alive. Switching tabs
        // therefore never rebuilds the other page.
        contentView.viewPager.setOffscreenPageLimit(tabTitles.size());
        bindTabLayoutToViewPager();

        // Restyles tabs as the selection moves. The tab being left is set to normal weight in
        // color_333333 and the new one to bold black, both keeping 18sp so the tab width stays
        // steady.
        contentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                // Same TextView assumption as initTabLayout: every tab's custom view must be a
                // TextView.
                TextView tv = (TextView) view;
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                ScreenUtils2.identityPx(mInstance, 18);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tv = (TextView) view;
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                ScreenUtils2.identityPx(mInstance, 18);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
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
