/*
 * Shows a learning-points summary above two tabbed lists, one for points earned and one for points
 * spent. getLayoutView builds the SignshipView, creates the CheckInListFrgPresenter once and
 * registers this activity as its view. initData then shows a loading indicator and asks the
 * presenter for data. The presenter answers through the CheckInFrgView callbacks: rspCheckinDat
 * fills the balance and expiry line, rspDataError shows a toast, and both dismiss the loading
 * indicator. Tab labels are restyled on selection, bold at 18sp for the chosen tab and normal at
 * 16sp for the others.
 */
package com.pridavan.dyzx.activity.student;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.CheckinDateBean;
import com.pridavan.dyzx.bean.student.SignInfo;
import com.pridavan.dyzx.fragment.student.CheckInShipFragment;
import com.pridavan.dyzx.interfaces.CheckInFrgView;
import com.pridavan.dyzx.presenter.CheckInListFrgPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.checkin.SignshipView;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/*
 *学点明细
 * */
@Route(path = "/activity/checkindate")
public class CheckinDateActivity extends BaseActivity implements CheckInFrgView {


    private SignshipView signView;
    private ViewPageAdapter pageAdapter;
    /**
     * Page fragments in tab order. Index i here must match index i of the title list built in
     * initView, because getPageTitle reads titles by the same position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CheckInListFrgPresenter presenter;

    @Override
    public View getLayoutView() {

        signView = new SignshipView(this);
        // The null check keeps one presenter per activity instance, even if getLayoutView runs
        // again.
        if (presenter == null) {
            presenter = new CheckInListFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return signView;
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // The presenter exists only after getLayoutView has run. Without it, no request is sent
        // and no loading indicator appears.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            String snowKey = "0";
            // Passes the key "0" and 1 straight to the presenter. The reply arrives in
            // rspCheckinDat or rspDataError.
            presenter.getData(snowKey, 1);
        }
    }

    @Override
    public void initListeners() {
        // The right-hand header text opens the rules page through the in-app web route, passing
        // the localized rules title and the page address in a Bundle.
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("title", CheckinDateActivity.this.getString(R.string.use_rules));
                bundle.putString("url", "https://rules.example/sharepage/page9.html");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
            }
        });
        signView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewClickInjector.tabLayoutOnTabSelected(this, tab);
                // Takes the tab view's second child as its label. The cast assumes that child is a
                // TextView, so a different tab layout would throw ClassCastException here.
                TextView textView = (TextView)
                        ((ViewGroup) tab.view).getChildAt(1);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ScreenUtils2.identityPx(mInstance,18);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView)
                        ((ViewGroup) tab.view).getChildAt(1);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ScreenUtils2.identityPx(mInstance,16);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initView() {

        baseView.topView.titleText.setText("学点明细");
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("学点规则");
        setTopVis(1, View.GONE);
        List<String> title = new ArrayList<>();
        title.add("获得明细");
        title.add("消费明细");

        // Argument 1 backs the earned tab and 0 backs the spent tab, in the same order as the two
        // titles above.
        fragments.add(new CheckInShipFragment(1));
        fragments.add(new CheckInShipFragment(0));
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(final int position) {
                return title.get(position);
            }
        };

        pageAdapter = viewPageAdapter;
        signView.viewPager.setAdapter(viewPageAdapter);
        // With only two pages, a limit of 4 keeps both fragments attached when switching tabs.
        signView.viewPager.setOffscreenPageLimit(4);
        signView.tabLayout.setupWithViewPager(signView.viewPager);
        // Posted so it runs after layout, because before that the header's getHeight returns 0.
        // The pager's top margin is the header height plus 54dp converted to pixels. For example,
        // a 300 px header and 54dp converting to 162 px gives a 462 px margin, which places the
        // pager below the header.
        signView.linearLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)
                        signView.viewPager.getLayoutParams();
                layoutParams.setMargins(0, signView.linearLayout.getHeight() + ScreenUtils2.dp2px(mInstance, 54.0F), 0, 0);
                signView.viewPager.setLayoutParams(layoutParams);
            }
        });
        // The first tab is styled here directly, so it has the selected look from the start
        // instead of depending on a selection event reaching the listener.
        TextView textView = (TextView)
                ((ViewGroup) signView.tabLayout.getTabAt(0).view).getChildAt(1);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ScreenUtils2.identityPx(mInstance,18);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }



    /**
     * These callbacks do nothing on this screen; only rspCheckinDat and rspDataError update the
     * UI.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void rspCheInListData(SignInfo signInfo) {

    }

    @Override
    public void rspCheckinDat(CheckinDateBean checkInBean) {
        LoadingUtils.dismissLoading();
        // Success needs both code 0 and a non-null data object. Anything else falls through to a
        // toast with the server's message.
        if (checkInBean.getCode() == 0 && checkInBean.getData() != null) {
            // Concatenating "" turns the point value into a String before it reaches setText.
            signView.consumption.setText(checkInBean.getData().getAccountPoint() + "");
            // Builds the line "将于<time>全部过期" from the expiry time in the response.
            signView.total.setText("将于" + checkInBean.getData().getAccountPointValidTime() + "全部过期");

        } else {
            ToastHelper.showTipToast(checkInBean.getMsg());
        }
    }

    @Override
    public void rspSignInData(AddFamilyInfo signInBean) {

    }

    @Override
    public void rspUserInfoData(UserInfoBean userInfoBean) {

    }

    @Override
    public void rspDataError(int code, String toastMsg) {
        // A null or empty message is replaced with a network-check hint, so the toast is never
        // blank.
        if (TextUtils.isEmpty(toastMsg)) {
            toastMsg = "请检查您的网络是否正常";
        }
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(toastMsg);
    }
}
