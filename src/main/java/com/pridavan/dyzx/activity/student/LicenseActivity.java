/*
 * Shows the business licence page. getLayoutView builds a LicenseView that holds all the content.
 * initView only sets the title and hides the right-hand text of the title bar. The data, listener
 * and refresh hooks do nothing.
 */
package com.pridavan.dyzx.activity.student;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.view.student.set.LicenseView;

/**
 * @fileN : LicenseActivity
 * @description : 营业执照界面，由相关证照界面打开
 */

@Route(path = "/activity/licenseac")
public class LicenseActivity extends BaseActivity {

    private LicenseView licenseView;

    @Override
    public View getLayoutView() {
        licenseView = new LicenseView(mInstance);
        return licenseView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setPageTitle("营业执照");
        // The right-hand text of the shared title bar would otherwise stay visible on this page.
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }
}
