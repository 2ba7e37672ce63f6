/*
 * Shows five growth-support types as tabbed pages, each an EquityGrowthFragment in a ViewPager
 * under a custom tab strip, and lets the user confirm one of them. The page index from the
 * launching intent picks the first page shown. onPageSelected keeps currentPageIndex and
 * currentFragment pointing at the visible page. The right-text button then fetches user info and
 * uses that shared state. Users without a family get a prompt to create one. Users with a family
 * get a confirmation dialog naming the current type, which forwards that fragment's planId and
 * relId.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ImgFolderBean;
import com.pridavan.dyzx.fragment.student.EquityGrowthFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAccBalanceAdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.accbalance.EquityGrowthView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import www.yishanxiang.R;

@Route(path = "/activity/equitygrowth")
public class EquityGrowthActivity extends BaseActivity implements IAccBalanceAdapterClickListener {
    private EquityGrowthView equityGrowthView;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    private EquityGrowthFragment currentFragment;

    private int tabIndex = 0;
    private int defaultIndex = 0;
    private int currentPageIndex = 0;

    /**
     * Reads the "defaultSelectedIndex" extra as a string. A missing intent, missing extras or
     * empty value leaves defaultIndex at 0. Otherwise Integer.parseInt converts it, so it must be
     * a decimal number from 0 to 4, because it indexes the five pages and fragmentList.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String defaultSelectedIndex = bundle.getString("defaultSelectedIndex");
        if (TextUtils.isEmpty(defaultSelectedIndex)) {
            defaultIndex = 0;
        } else {
            defaultIndex = Integer.parseInt(defaultSelectedIndex);
        }

    }

    @Override
    public void initView() {
        // The base top bar is removed; back and right-text actions are wired to controls on
        // EquityGrowthView in initListeners.
        removeTopView();
    }

    @Override
    public void initData() {
        mIntent();
        List<String> titles = new ArrayList<>();
        titles.add("学霸养成");
        titles.add("辍学休学");
        titles.add("青春期");
        titles.add("内驱赋能");
        titles.add("爱育陪伴");

        // Each page gets its own position plus the shared defaultIndex. For example, the third
        // fragment is built as EquityGrowthFragment(2, defaultIndex). tabIndex ends the loop at 4.
        for (int i = 0; i < titles.size(); i++) {
            tabIndex = i;
            EquityGrowthFragment fragment = new EquityGrowthFragment(tabIndex, defaultIndex);
            fragmentList.add(fragment);
        }
        // The anonymous adapter supplies the titles, which setupWithViewPager uses to label the
        // tabs; position maps straight into the titles list.
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        equityGrowthView.viewPager.setAdapter(pageAdapter);
        // A limit of 4 on each side of any page covers all five pages, so every fragment stays
        // alive and keeps its fields while the user switches tabs.
        equityGrowthView.viewPager.setOffscreenPageLimit(4);
        // The tab strip is bound first, so setCurrentItem moves both the pager and the selected
        // tab together.
        equityGrowthView.tabLayout.setupWithViewPager(equityGrowthView.viewPager);
        equityGrowthView.viewPager.setCurrentItem(defaultIndex);
        equityGrowthView.tabLayout.setmTabTextSize(12);
        equityGrowthView.tabLayout.addDataList(titles);
        // Tab 0's custom view is cast to TextView, so the tab layout's addDataList must have
        // installed TextView custom views. It gets the selected look used by onTabSelected: white
        // text on the rounded red shape.
        TabLayout.Tab tab = equityGrowthView.tabLayout.getTabAt(0);
        TextView customView2 = (TextView) tab.getCustomView();
        customView2.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
        customView2.setBackgroundResource(R.drawable.shape_round_color_eb4035_10);
        customView2.setTextSize(12);

        // Starts on the page shown first, defaultIndex. After that, only onPageSelected moves it.
        currentPageIndex = defaultIndex;
        currentFragment = (EquityGrowthFragment) fragmentList.get(defaultIndex);
    }

    @Override
    public View getLayoutView() {
        equityGrowthView = new EquityGrowthView(mInstance);
        return equityGrowthView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {
        // The selected tab gets white text on the rounded red shape and the unselected tab gets
        // black text on the white shape. Both keep size 12, so only colour and background change.
        equityGrowthView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                customView.setBackgroundResource(R.drawable.shape_round_color_eb4035_10);
                customView.setTextSize(12);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView customView2 = (TextView) tab.getCustomView();
                customView2.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
                customView2.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                customView2.setTextSize(12);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // isRapidClick drops taps that follow too quickly, so a double tap cannot finish twice.
        equityGrowthView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });
        equityGrowthView.rightText.setOnClickListener(v -> {
            onRightTextClick(v);
        });
        equityGrowthView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the two fields that confirmGrowthSupport reads in step with the visible page,
            // then asks that fragment to refresh for its position.
            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
                if (fragmentList == null) {
                    return;
                }
                currentFragment = (EquityGrowthFragment) fragmentList.get(position);
                currentFragment.switchTabUpData(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Posting defers the work until linearLayout has been laid out, so getHeight returns its
        // real height rather than 0. The top margin is that height plus 40dp in pixels; for
        // example, a 300px header at density 3 gives 300 + 120 = 420px. The cast requires
        // viewPager's parent to be a CoordinatorLayout.
        equityGrowthView.linearLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams xx = (CoordinatorLayout.LayoutParams) equityGrowthView.viewPager.getLayoutParams();
                xx.setMargins(0, equityGrowthView.linearLayout.getHeight() + ScreenUtils2.dp2px(mInstance, 40), 0, 0);
                equityGrowthView.viewPager.setLayoutParams(xx);
            }
        });
    }

    @Override
    public void onAdapterClick(int position, View view, List<ImgFolderBean> imgFolderBeans) {

    }

    /**
     * Debounced like the back button, so a double tap does not send two user-info requests.
     */
    private void onRightTextClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        confirmGrowthSupport();
    }

    /**
     * 确认其成长类型支持
     */
    private void confirmGrowthSupport() {
        // Posts an empty parameter map to the user-info endpoint. The reply decides which dialog
        // appears.
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.getUserInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only code 0 parses "data" into a UserInfoBean with Gson and caches
                            // it through CacheStore. Any exception in this block lands in the
                            // empty catch, and no dialog is shown.
                            int code = jsonObject.getInt("code");
                            UserInfoBean userInfoBean = null;
                            if (code == 0) {
                                String data = jsonObject.getString("data");
                                userInfoBean = new Gson().fromJson(data, UserInfoBean.class);
                                CacheStore.saveUserInfo(userInfoBean);
                            }

                            String isHaveFamily = userInfoBean.getIsHaveFamily();
                            // Only the exact string "1" counts as having a family; null or any
                            // other value leads to the create-family prompt.
                            if (!TextUtils.equals("1", isHaveFamily)) {
                                DialogUtils.showDialog(mInstance, "", getString(R.string.no_family_has_been_created), "", getString(R.string.immediately_create), new DialogClickListener() {
                                    @Override
                                    public void click(int which, Dialog dialog) {
                                        if (ActivityStack.isRapidClick()) {
                                            return;
                                        }
                                        // which == 1 is the "immediately create" button; it routes
                                        // to the small-family creation screen.
                                        if (which == 1) {
                                            RouteNavigator.navigateSimple(mInstance, "0", "/activity/createsmallfamilyac", "0");
                                        }
                                    }
                                });
                            } else {
                                // The dialog names the type through
                                // getGrowthTitle(currentPageIndex), so it matches the page
                                // currently shown.
                                String content = "您当前选择的成长支持是【" + getGrowthTitle(currentPageIndex) + "】" + " 确定后，将无法修改哦～";

                                DialogUtils.showEquityDialog(mInstance, content, "取消", "确定", new DialogClickListener() {
                                    @Override
                                    public void click(int which, Dialog dialog) {

                                        // On confirm, the plan and relation ids come from
                                        // currentFragment. That is the fragment set in initData or
                                        // by the latest onPageSelected.
                                        if (which == 1) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("PLANID", currentFragment.planId);
                                            bundle.putString("RELID", currentFragment.relId);
                                            RouteNavigator.navigate(mInstance, "0", "/activity/findformaticollect", bundle, "1");
                                        }
                                    }
                                });
                            }
                        } catch (Exception exception) {
                        }

                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Maps a page index to the same titles, in the same order, that initData adds; both must
     * change together. Any index outside 0–4 returns an empty string.
     */
    public String getGrowthTitle(int index) {
        if (index == 0) {
            return "学霸养成";
        } else if (index == 1) {
            return "辍学休学";
        } else if (index == 2) {
            return "青春期";
        } else if (index == 3) {
            return "内驱赋能";
        } else if (index == 4) {
            return "爱育陪伴";
        } else {
            return "";
        }
    }
}
