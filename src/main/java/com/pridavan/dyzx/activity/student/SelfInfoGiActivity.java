/*
 * Shows a scrollable page of personal-information entries and reveals the title text and divider
 * once the user scrolls far enough. Tapping an entry opens the detail route for it. getLayoutView
 * builds the content view and gives it this activity as its ISelfInfoGiListener. initData computes
 * the threshold that the scroll listener from initListeners compares against. mOnClick turns the
 * tapped view's id into a gatherType code and passes it to /activity/selfinfogidetail in a Bundle.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.interfaces.ISelfInfoGiListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.set.SelfInfoGiView;

import www.yishanxiang.R;

@Route(path = "/activity/selfinfogi")
public class SelfInfoGiActivity extends BaseActivity implements ISelfInfoGiListener {

    private SelfInfoGiView settingView;
    /**
     * Scroll distance in pixels at which the title appears; set in initData.
     */
    private int scrollThreshold;

    @Override
    public View getLayoutView() {
        settingView = new SelfInfoGiView(mInstance);
        settingView.setiSelfInfoGiListener(this);
        return settingView;
    }

    /**
     * The threshold is 60dp plus 30dp, each converted separately; at a density of 2.0 that is 120
     * + 60 = 180 px.
     */
    @Override
    public void initData() {
        //标题栏显示的滚动阈值
        scrollThreshold = ScreenUtils2.dp2px(mInstance, 60.0F) + ScreenUtils2.dp2px(mInstance, 30.0F);
    }

    @Override
    public void initView() {
        setPageTitle(R.string.self_info_gi_title);
        // The title text and divider start hidden, and the scroll listener reveals them.
        baseView.topView.titleText.setVisibility(View.GONE);
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        settingView.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Between 20 px and the threshold neither branch runs, so the title keeps its last
                // state instead of switching back and forth around a single value.
                int scrollY = Math.abs(settingView.scrollView.getScrollY());
                if (scrollY >= scrollThreshold) {
                    baseView.topView.titleText.setVisibility(View.VISIBLE);
                    baseView.topView.lineView.setVisibility(View.VISIBLE);
                } else if (scrollY < 20) {
                    baseView.topView.titleText.setVisibility(View.GONE);
                    baseView.topView.lineView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void mOnClick(View view) {
        // Returns early on a rapid repeat tap, and also when CommonUtils.checkLogin reports no
        // login.
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        String grType = "";
        Bundle bundle = new Bundle();
        // Entries map to string codes from "0" to "16", and the occupation entry maps to "18". An
        // id not listed leaves gatherType as an empty string.
        switch (view.getId()) {
            case R.id.self_info_gi_head_v:
                grType = "0";
                break;
            case R.id.self_info_gi_name_v:
                grType = "1";
                break;
            case R.id.self_info_gi_phone_v:
                grType = "2";
                break;
            case R.id.self_info_gi_real_name_v:
                grType = "3";
                break;
            case R.id.self_info_gi_sex_v:
                grType = "4";
                break;
            case R.id.self_info_gi_age_v:
                grType = "5";
                break;
            case R.id.self_info_gi_marriage_v:
                grType = "6";
                break;
            case R.id.self_info_gi_iden_v:
                grType = "7";
                break;
            case R.id.self_info_gi_per_sign_v:
                grType = "8";
                break;
            case R.id.self_info_gi_address_v:
                grType = "9";
                break;
            case R.id.self_info_gi_bankcard_v:
                grType = "10";
                break;
            case R.id.self_info_gi_logined_dev_v:
                grType = "11";
                break;
            case R.id.self_info_gi_location_v:
                grType = "12";
                break;
            case R.id.self_info_gi_imgandvideo_v:
                grType = "13";
                break;
            case R.id.self_info_gi_circle_v:
                grType = "14";
                break;
            case R.id.self_info_gi_quiz_v:
                grType = "15";
                break;
            case R.id.self_info_gi_answer_v:
                grType = "16";
                break;
            case R.id.self_info_occupation_v:
                grType = "18";
                break;
        }
        // The code travels with the route under the key gatherType; the other string arguments "0"
        // and "1" are passed unchanged.
        bundle.putString("gatherType", grType);
        //跳转详情
        RouteNavigator.navigate(mInstance, "0", "/activity/selfinfogidetail", bundle, "1");
    }

    /**
     * No work is done on this callback.
     */
    @Override
    public void refresh() {

    }

    /**
     * Both lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
