/*
 * Shows the related-licences screen. getLayoutView builds a RelevantLicenseView and registers this
 * activity as its IRelevaLicenseListener, and initView sets the title and hides the top bar's
 * right text. mOnClick then turns taps into navigation: the two filing entries open the x5web
 * route with a title and URL in a bundle, and the business licence entry opens the licence screen
 * with no extras.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.interfaces.IRelevaLicenseListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.set.RelevantLicenseView;

import www.yishanxiang.R;

/**
 * @fileN : RelevantLicenseActivity
 * @description : 相关证照界面
 */

@Route(path = "/activity/relevantlicen")
public class RelevantLicenseActivity extends BaseActivity implements IRelevaLicenseListener {

    private RelevantLicenseView licenseView;

    @Override
    public View getLayoutView() {
        licenseView = new RelevantLicenseView(mInstance);
        licenseView.setiRelevaLicenseListener(this);
        return licenseView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setPageTitle(R.string.about_rl_title);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void mOnClick(View v) {
        // When ActivityStack reports a rapid click, the tap is dropped before any bundle is built,
        // so a quick double tap cannot push the target screen twice.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The title view and the value view of each entry share one case, so tapping either
            // the label or the number behaves the same. The two filing cases pass the same URL and
            // differ only in the title string handed to the web screen.
            case R.id.about_app_icp_title_tv:  // app icp备案
            case R.id.about_app_icp_tv:
                bundle.putString("title", "APP备案号");
                bundle.putString("url", "https://beian.miit.gov.cn/");
                RouteNavigator.navigate(mInstance, "0",   "/activity/x5web", bundle, "0");
                break;
            case R.id.about_icp_title_tv:
            case R.id.about_icp_tv:
                bundle.putString("title", "备案号");
                bundle.putString("url", "https://beian.miit.gov.cn/");
                RouteNavigator.navigate(mInstance, "0",   "/activity/x5web", bundle, "0");
                break;
            case R.id.about_business_license_title_tv:      //    营业执照
            case R.id.about_business_license_tv:
                // navigateSimple is used because the licence screen is opened without a bundle;
                // the title and url extras that the web route needs are not required here.
                RouteNavigator.navigateSimple(mInstance, "0",   "/activity/licenseac", "0");
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void refresh() {

    }


}
