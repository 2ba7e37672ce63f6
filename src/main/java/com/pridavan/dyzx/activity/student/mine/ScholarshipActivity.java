/*
 * Shows a family amount summary (amount acquired, amount consumed, total and the latest dynamic)
 * in a header, filled from one encrypted POST, above two ScholarShipFragment pages in a ViewPager
 * bound to a tab bar. initView reads the starting page from the launching intent before it builds
 * the pages, and initData sends the first summary request. The fragments receive this activity as
 * their refresh callback, and onRefreshRequested re-runs the same request. The link from the
 * response is kept in a field and passed to the rules web page opened by the top-right text. Tab
 * and page listeners restyle the selected tab title and tell the newly shown fragment its
 * position.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.mine.ScholarshipBean;
import com.pridavan.dyzx.fragment.student.ScholarShipFragment;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.ScholarshipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/scholarship")
public class ScholarshipActivity extends BaseActivity implements ScholarShipFragment.OnRefershEvent {
    /**
     * Custom root view created in getLayoutView; every other method here reaches its child views
     * directly through this field.
     */
    private ScholarshipView scholarshipView;
    /**
     * Page fragments in tab order; initView adds the two entries, and onPageSelected casts each
     * one to ScholarShipFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;

    /**
     * Set only by a successful summary response that has data; until then the rules page is opened
     * with a null url.
     */
    private String scholarshipLink;
    /**
     * Starting page taken from the "defaultSelectedIndex" extra; it is the pager's initial item
     * and is also passed to both fragments.
     */
    private int selectedIndex = 0;

    /**
     * Posts queryType "1" with page parameters built from (1, 1) and shows the loading indicator,
     * which either callback dismisses. On success it fills the header from the parsed response.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("queryType", "1");
        params.put("params", HttpUtils.buildPageParams(1, 1));
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.SCHOLARSHIP_DATA);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                LoadingUtils.dismissLoading();
                // The failure message is shown to the user unchanged.
                ToastHelper.showToast(s);
            }

            @Override
            public void onSuccess(String response) {
                Log.i("scholarship", "onSuccess: " + response);
                LoadingUtils.dismissLoading();
                try {
                    // Any exception thrown while parsing or updating the views is caught, and the
                    // header keeps its previous text.
                    ScholarshipBean scholarshipBean = new Gson().fromJson(response, ScholarshipBean.class);
                    // Code 0 means success; any other code shows the response's msg as a toast.
                    // Code 0 with null data leaves the header untouched.
                    if (scholarshipBean.getCode() == 0) {
                        if (scholarshipBean.getData() != null) {
                            // Each amount passes through trimDecimalZeros before it is displayed.
                            scholarshipView.getText.setText(TextHelper.trimDecimalZeros(scholarshipBean.getData().getFamilyAcquireAmount()));
                            scholarshipView.consumption.setText(TextHelper.trimDecimalZeros(scholarshipBean.getData().getFamilyConsumptionAmount()));
                            scholarshipView.total.setText(TextHelper.trimDecimalZeros(scholarshipBean.getData().getFamilyTotalAmount()));
                            scholarshipLink = scholarshipBean.getData().getScholarShipLink();
                            // The period format string is always filled with "2", not with a value
                            // from the response.
                            scholarshipView.periodText.setText(String.format(getString(R.string.family_scholarship_period), "2"));
                            if (scholarshipBean.getData().getRealTimeDynamic() != null) {
                                // The dynamic line is the dynamic's date, then two spaces, then
                                // the formatted point text for its count amount.
                                scholarshipView.dynamicContent.setText(scholarshipBean.getData().getRealTimeDynamic().getDate() + "  " + String.format(getString(R.string.family_scholarship_get_the_point), TextHelper.trimDecimalZeros(scholarshipBean.getData().getRealTimeDynamic().getCountAmount())));
                            } else {
                                // Fallback text for when the response carries no real-time
                                // dynamic.
                                scholarshipView.dynamicContent.setText("您还未获得任何福点~");
                            }
                        }
                    } else {
                        ToastHelper.showToast(scholarshipBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * A missing intent, missing extras or an empty extra leave index 0. A non-numeric string makes
     * Integer.parseInt throw NumberFormatException.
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

        String selectedCode = bundle.getString("defaultSelectedIndex");

        if (TextUtils.isEmpty(selectedCode))
            selectedIndex = 0;
        else selectedIndex = Integer.parseInt(selectedCode);
    }

    /**
     * Called back by the fragments, which receive this activity in initView, to reload the header
     * summary.
     */
    @Override
    public void onRefreshRequested() {
        getData();
    }

    @Override
    public View getLayoutView() {
        scholarshipView = new ScholarshipView(this);
        return this.scholarshipView;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListeners() {
        // Opens the rules web page with the link from the latest summary response.
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.use_rules));
                bundle.putString("url", scholarshipLink);
                RouteNavigator.navigate(mInstance, "0", "/activity/msuperweb", bundle, "0");
            }
        });

        // On the shared refresh layout, refresh and load-more only log here; the same layout is
        // also handed to both fragments in initView.
        scholarshipView.refreshLayout.setOnRefreshListener(refreshLayout -> Log.e(TAG, "initListeners: setOnRefreshListener()-------------"));
        scholarshipView.refreshLayout.setOnLoadMoreListener(refreshLayout -> Log.e(TAG, "initListeners: setOnLoadMoreListener()+++++++++++++"));
        scholarshipView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's title TextView is taken as child 1 of the tab view: bold at 18sp when
                // selected, normal at 16sp when unselected, the same as the initial styling at the
                // end of initView.
                View view = tab.view.getChildAt(1);
                TextView textView = (TextView) view;
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(18f);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.view.getChildAt(1);
                TextView textView = (TextView) view;
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(16f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        scholarshipView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes the newly shown page's position to that page's fragment.
                if (fragments == null) return;
                ((ScholarShipFragment) fragments.get(position)).switchTabUpData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText(R.string.part_of_fortune);
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText(R.string.use_rules);
        setTopVis(1, View.GONE);
        // Must run before the fragments are created, because each one receives selectedIndex.
        mIntent();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.use_details));
        titles.add(getString(R.string.get_details));
        // Both pages share the refresh layout and this refresh callback; the first argument, 0 or
        // 1, tells them apart.
        fragments.add(new ScholarShipFragment(0, selectedIndex, scholarshipView.refreshLayout, this));//使用明细
        fragments.add(new ScholarShipFragment(1, selectedIndex, scholarshipView.refreshLayout, this));//获取明细
        // The titles list is captured so that setupWithViewPager labels the tabs through
        // getPageTitle.
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        scholarshipView.viewPager.setAdapter(pageAdapter);
        // The limit of 4 is above the page count of 2, so both pages stay alive.
        scholarshipView.viewPager.setOffscreenPageLimit(4);
        scholarshipView.tabLayout.setupWithViewPager(scholarshipView.viewPager);
        // Posted so that linearLayout has been measured first. The pager's top margin becomes the
        // header height plus 44dp in pixels; for example, a 300px header at density 3 gives 300 +
        // 132 = 432px.
        scholarshipView.linearLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) scholarshipView.viewPager.getLayoutParams();
                params.setMargins(0, scholarshipView.linearLayout.getHeight() + ScreenUtils2.dp2px(mInstance, 44), 0, 0);
                scholarshipView.viewPager.setLayoutParams(params);
            }
        });
        scholarshipView.viewPager.setCurrentItem(selectedIndex);

        // The starting tab is styled directly so that it looks the way the selected listener would
        // style it.
        TextView selectedTextView = (TextView) scholarshipView.tabLayout.getTabAt(selectedIndex).view.getChildAt(1);
        selectedTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        selectedTextView.setTextSize(18f);
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void refresh() {
    }
}
