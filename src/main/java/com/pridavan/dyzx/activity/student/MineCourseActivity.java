/*
 * Shows the user's courses in four fixed tabs. initData reads the default tab index from the
 * intent and asks CourseListPresenter for the course list. Both result callbacks end in
 * loadTabPages, and a successful response only adds the total shown as a badge on the second tab.
 * loadTabPages builds one MineCourseListFragment per tab, binds them to the ViewPager and
 * TabLayout and opens the default tab, after which page changes tell the shown fragment its
 * 1-based tab number. The camera permission result starts a QR scan on the shown page's fragment.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.fragment.student.MineCourseListFragment;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseListView;
import com.pridavan.dyzx.presenter.CourseListPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.course.MineCourseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import www.yishanxiang.R;

/**
 * 我的课程界面  注：mvp模式
 */
@Route(path = "/activity/minecourse")
public class MineCourseActivity extends BaseActivity implements ICourseListView {

    //v层
    public MineCourseView courseView;
    //presenter
    private CourseListPresenter presenter;
    //tabLayout
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Badge texts, index-aligned with tabTitles; only the second entry carries totalCount.
     */
    private List<String> tabCounts = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    //viewpager 适配器
    private ViewPageAdapter viewPageAdapter;
    //当前显示的Fragment
    private MineCourseListFragment currentFragment;
    //当前显示的tab下标
    private int currentTabIndex = 1;
    //默认选中的是第几个Tab，默认是第一个
    private int defaultTabIndex = 0;
    //待参课tab显示的数量
    private String totalCount = "";


    @Override
    public View getLayoutView() {
        courseView = new MineCourseView(mInstance);
        // The presenter is created once and given this activity as its view, so its results come
        // back to rspCourseListData and rspCourseListError.
        if(presenter == null){
            presenter = new CourseListPresenter(mInstance);
            presenter.setView(this);
        }
        return courseView;
    }

    @Override
    public void initData() {
        //拿到传过来的值
        mIntent();
        // defaultTabIndex is already set by mIntent at this point, before any result can reach
        // loadTabPages.
        if(presenter != null){
            //显示loading
            LoadingUtils.showLoading(mInstance);
            //获取课程列表
            presenter.getCourseListData(1,2);
        }
    }

    @Override
    public void initListeners() {
        courseView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The fragment is told a 1-based tab number, so page 0 becomes 1 and page 2
                // becomes 3.
                currentTabIndex = i + 1;
                if(tabFragments == null){
                    return;
                }
                MineCourseListFragment tempFragment = (MineCourseListFragment) tabFragments.get(i);
                tempFragment.switchTabUpData(currentTabIndex);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        courseView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow lives in courseView because initView removes the base top bar.
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.mine_course_title);
        // The base top bar is removed, so the title is also set on courseView's own title text.
        removeTopView();
        courseView.titleText.setText(R.string.mine_course_title);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Throws NullPointerException if no tab pages were built yet, since currentFragment is
        // only set in loadTabPages.
        Objects.requireNonNull(this.currentFragment);
        //相机权限请求码
        if (requestCode == 4097) {
            //判断是否有相机权限并且有相册权限
            boolean isReadAndCamerPermission = PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            // When both camera and storage are granted, the QR scan starts on the fragment of the
            // shown page, and any stored denial marker is cleared.
            if (isReadAndCamerPermission) {
                ((MineCourseListFragment) tabFragments.get(courseView.viewPager.getCurrentItem())).startQrScan();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.CAMERA))) {
                    CacheStore.removeKey(Manifest.permission.CAMERA);
                }
            } else {
                // The first denial only stores "1" under the camera permission key, and a later
                // denial while that marker exists shows the permission dialog instead. Example:
                // deny once and nothing is shown; deny again and the dialog appears; granting at
                // any point clears the marker.
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.CAMERA))) {
                    CacheStore.saveString(Manifest.permission.CAMERA, "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        }
    }

    /**
     * 拿到传过来的值
     */
    private void mIntent(){
        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        Bundle bundle = intent.getExtras();
        if(bundle == null){
            return;
        }
        // The extra is a string. Absent or empty means the first tab; otherwise it must be
        // numeric, or parseInt throws NumberFormatException.
        String selectedIndex = bundle.getString("defaultSelectedIndex");
        if(TextUtils.isEmpty(selectedIndex)){
            defaultTabIndex = 0;
        }else{
            defaultTabIndex = Integer.parseInt(selectedIndex);
        }
    }

    /**
     * 设置样式
     */
    private void setupTabLayout() {
        if(courseView.tabLayout == null){
            return;
        }
        // Applies text size, zero padding and black text to the tab layout, then passes the titles
        // with their badge counts, which must be index-aligned.
        courseView.tabLayout.setmTabTextSize(14);
        courseView.tabLayout.setStartPadding(0);
        courseView.tabLayout.setTopPadding(0);
        courseView.tabLayout.setEndPadding(0);
        courseView.tabLayout.setBottomPadding(0);
        courseView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.black));
        courseView.tabLayout.addDataList(tabTitles,tabCounts);
    }

    /**
     * 选中时的样式
     */
    private void selectTabStyle(LinearLayout customView) {
        if(customView == null){
            return;
        }
        // The custom view is expected to be a LinearLayout whose first child is a RelativeLayout
        // that holds the title TextView first; another layout makes these casts throw.
        RelativeLayout tabContentLayout = (RelativeLayout) customView.getChildAt(0);
        TextView tvTitle = (TextView) tabContentLayout.getChildAt(0);
        tvTitle.setTextSize(14);
        // Selected tabs turn red at the same 14sp size as unselected ones.
        tvTitle.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
    }

    /**
     * 未选中时的样式
     */
    private void unselectTabStyle(LinearLayout customView) {
        if(customView == null){
            return;
        }
        RelativeLayout tabContentLayout = (RelativeLayout) customView.getChildAt(0);
        TextView tvTitle = (TextView) tabContentLayout.getChildAt(0);
        tvTitle.setTextSize(14);
        // When the tab loses selection, the title is set again with surrounding whitespace
        // trimmed.
        tvTitle.setText(tvTitle.getText().toString().trim());
        tvTitle.setTextColor(mInstance.getResources().getColor(R.color.black));
    }

    /**
     * 课程列表数据请求成功
     */
    @Override
    public void rspCourseListData(MineCourseListBean mineCourseListBean) {
        // Loading is dismissed first, and the tabs are built on every path, so a null response, a
        // non-zero code or missing data still gives four tabs with an empty badge.
        LoadingUtils.dismissLoading();
        if(mineCourseListBean == null){
            //获取课程列表数据
            loadTabPages();
            return;
        }
        if(mineCourseListBean.getCode() != 0){
            //获取课程列表数据
            loadTabPages();
            return;
        }
        if(mineCourseListBean.getData() == null){
            //获取课程列表数据
            loadTabPages();
            return;
        }
        if(mineCourseListBean.getData().getTotal() != null){
            // This is the only place totalCount changes; otherwise it stays "" and the second tab
            // shows no count.
            totalCount = String.valueOf(mineCourseListBean.getData().getTotal());
        }
        //获取课程列表数据
        loadTabPages();
    }

    /**
     * 课程列表数据请求失败
     */
    @Override
    public void rspCourseListError(int code, String msg) {
        // An empty message falls back to a fixed network hint, and the tabs are still built before
        // the toast appears.
        String tips = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        //获取课程列表数据
        loadTabPages();
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(tips);
    }

    /**
     * 初始化课程列表
     */
    public void loadTabPages(){
        // Four titles in a fixed order; tabCounts, filled just below, gives a badge only to the
        // second one.
        tabTitles.add("待选期");
        tabTitles.add("待参课");
        tabTitles.add("已参课");
        tabTitles.add("退课中");
        tabCounts.add("");
        tabCounts.add(totalCount);
        tabCounts.add("");
        tabCounts.add("");
        tabFragments.clear();
        for (int i = 0; i<tabTitles.size(); i++){
            // Each fragment gets its 1-based tab number, its page index and the default index.
            // After the loop, currentFragment is the last tab's fragment and currentTabIndex is 4
            // until a page change updates it.
            currentTabIndex = i + 1;
            currentFragment = new MineCourseListFragment(currentTabIndex,i,defaultTabIndex);
            tabFragments.add(currentFragment);
        }
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), tabFragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        courseView.viewPager.setAdapter(viewPageAdapter);
        // With four pages, a limit of 2 keeps up to two pages on each side of the shown one alive.
        courseView.viewPager.setOffscreenPageLimit(2);
        courseView.tabLayout.setupWithViewPager(courseView.viewPager);
        //初始化默认选中的tab的样式
        setupTabLayout();
        // Called after setupWithViewPager so the tab strip follows the page. ViewPager clamps an
        // index beyond the last page to the last page.
        courseView.viewPager.setCurrentItem(defaultTabIndex);
        // This listener is added after setCurrentItem, so it only handles later tab changes.
        courseView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    LinearLayout customView = (LinearLayout) tab.getCustomView();
                    //选中样式
                    selectTabStyle(customView);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    LinearLayout customView = (LinearLayout) tab.getCustomView();
                    //未选中样式
                    unselectTabStyle(customView);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

}
