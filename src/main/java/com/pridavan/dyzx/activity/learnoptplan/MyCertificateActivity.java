/*
 * Certificate home screen with three parts. A header shows certificate and course counts from one
 * encrypted GET. A row opens the new study page. Four pager tabs are each backed by a
 * MyCertificateFragment built with its tab index and the default tab. The TabLayout listener keeps
 * tab text styled (bold dark 16sp for the selected tab, normal grey 14sp for the others). The
 * ViewPager listener records the current tab and asks the selected fragment to reload through
 * switchTabUpData. The initially selected tab is styled directly in initData.
 */
package com.pridavan.dyzx.activity.learnoptplan;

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
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.fragment.student.MyCertificateFragment;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.member.myCertificateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 我的证书首页
 */
@Route(path = "/activity/mycertificate")
public class MyCertificateActivity extends BaseActivity {

    public myCertificateView certificateView;

    private ViewPageAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private int selectedTab = 0;// 默认选中的是第一个Tab（0全部、1研修课、2专业课、3线下课）
    /**
     * Fragment and index of the page last selected; both start from selectedTab in initData and
     * are updated in onPageSelected.
     */
    private MyCertificateFragment currentFragment;
    private int currentTab = 0;

    @Override
    public View getLayoutView() {
        certificateView = new myCertificateView(mInstance);
        ExclusiveInforMadePresenter presenter = new ExclusiveInforMadePresenter(mInstance);
        return certificateView;
    }

    @Override
    public void initData() {

        //数量统计
        loadCertificateStats();

        String[] titles = new String[]{"全部", "研修课", "专业课", "线下课"};
        List<String> titleList = Arrays.asList(titles);


        // The list is cleared first so a repeated initData does not double the pages; each
        // fragment gets its own index plus the default tab.
        fragments.clear();
        for (int i = 0; i < titleList.size(); i++) {
            MyCertificateFragment fragment = new MyCertificateFragment(i, selectedTab);
            fragments.add(fragment);
        }

        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        };
        certificateView.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with four pages keeps every fragment alive once it has been created.
        certificateView.viewPager.setOffscreenPageLimit(3);
        //绑定
        certificateView.tabLayout.setupWithViewPager(certificateView.viewPager);
        //动态添加tab
        certificateView.tabLayout.addDataList(titleList);
        certificateView.viewPager.setCurrentItem(selectedTab);
        //使用自定义tab
        TextView tabView = (TextView) certificateView.tabLayout.getTabAt(selectedTab).getCustomView();
        tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));    //在此设置粗体效果
        tabView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        ScreenUtils.identityPx(mInstance, 16);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);       //此处为文字大小设置

        // Starts tracking from the default tab so currentFragment is set before any page change.
        currentTab = selectedTab;
        currentFragment = (MyCertificateFragment) fragments.get(currentTab);

    }

    @Override
    public void initListeners() {

        certificateView.backImage.setOnClickListener(v -> {
            onBackClicked(v);
        });

        certificateView.courseItem.setOnClickListener(v -> {
            openStudiesPage(v);
        });

        // 设置Tab改变监听
        certificateView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // currentTab is updated before the checks; on page 1, when CommonUtils.checkLogin
                // returns false, currentFragment stays the previous one and no reload is
                // requested.
                if (position == 1 && !CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (fragments == null) {
                    return;
                }
                currentFragment = (MyCertificateFragment) fragments.get(position);
                // The fragment is told its page position to reload for that tab.
                currentFragment.switchTabUpData(position);
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 绑定Tab改变监听事件
        certificateView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //使用自定义tab
                TextView tabView = (TextView) tab.getCustomView();
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));    //在此设置粗体效果
                tabView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                ScreenUtils.identityPx(mInstance, 16);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);       //此处为文字大小设置
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Deselected tabs return to normal weight, color_666666 and 14sp.
                TextView tabView = (TextView) tab.getCustomView();
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                ScreenUtils.identityPx(mInstance, 14);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        mIntent();
    }

    @Override
    public void refresh() {

    }

    /**
     * Reads the extras into locals only; none of them is stored.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        String id = extras.getString("id");
        String planName = extras.getString("planName");
        String planId = extras.getString("planId");
        String levelId = extras.getString("levelId");
        String studentName = extras.getString("studentName");
        String studentId = extras.getString("studentId");
        String isDetailed = extras.getString("isDetailed");
    }

    public void loadCertificateStats() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The @1 placeholder in the count URL template is replaced with this fixed key through
        // TextUtils.replace.
        String rows = "student_register_trouble_problem";
        String[] strings = new String[]{"@1"};
        String[] replacers = new String[]{rows};
        String urls = TextUtils.replace(ApiUrls.myCertificateCount, strings, replacers).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(urls);
        // Encrypted GET with an empty parameter map; the dialog is dismissed on both failure and
        // success.
        apiRequest.getEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.dismissLoading();
                try {
                    BaseStringBean baseBean = new Gson().fromJson(result, BaseStringBean.class);
                    // Code 200 or 0 fills certificate and study counts; any other code shows the
                    // message, and parse errors are ignored.
                    if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                        certificateView.certificateCountText.setText(baseBean.getData().getCertNum());
                        certificateView.courseCountText.setText(baseBean.getData().getStudyNum());
                    } else {
                        ToastHelper.showActivityToast(mInstance, baseBean.getMsg());
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    private void onBackClicked(View v) {
        if (ActivityStack.isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * Opens the route /activity/mystudiesnew through RouteNavigator.navigateSimple, ignoring rapid
     * repeat taps.
     */
    private void openStudiesPage(View v) {
        if (ActivityStack.isFastClick()) {
            return;
        }
        //新学习页
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/mystudiesnew", "0");

    }
}
