/*
 * Shows the About page and opens a target page for each row tapped. getLayoutView builds AboutView
 * and registers this activity as its listener, so row taps land in mOnClick. There each row ID
 * picks a route: the official site, user agreement, children's information rules, privacy digest
 * and privacy policy rows open /activity/x5web with a title and url in a Bundle. The licence and
 * about rows open their own routes without extras.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.interfaces.IAboutListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.set.AboutView;

import www.yishanxiang.R;

@Route(path = "/activity/aboutac")
public class AboutActivity extends BaseActivity implements IAboutListener {

    private AboutView aboutView;

    @Override
    public View getLayoutView() {
        // The view is created here and this activity is set as its IAboutListener, so taps on its
        // rows arrive in mOnClick below.
        aboutView = new AboutView(mInstance);
        aboutView.setiAboutListener(this);
        return aboutView;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        setPageTitle(R.string.about_dyzx_title);
        // Hides the title bar's right-hand text so only the page title shows.
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void mOnClick(View v) {
        // Returns early when isFastClick reports true, so a rapid second tap opens no extra page.
        if (ActivityStack.isFastClick()) {
            return;
        }
        // The Bundle is new on every tap, so keys set for one row never carry over to the next.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.about_app_address_tv: //官网网址
                bundle.putString("title", "示例学堂官网");
                bundle.putString("url", "http://www.official-site.example");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web",
                        bundle, "0");
                break;
            case R.id.about_licence_tv://相关证照
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/relevantlicen",
                        "0");
                break;
            case R.id.about_app_tv: //关于页面
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/aboutyibo",
                        "0");
                break;
            case R.id.about_agree_tv: //用户协议
                bundle.putString("title", "用户协议");
                bundle.putString("url", "https://bookwx.example/sharepage/page14.html?agreementKey=XY_Register_Contracts_Notice");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web",
                        bundle, "0");
                break;
            case R.id.about_pr_cp_infor_tv: //儿童个人信息处理规则
                bundle.putString("title", "儿童个人信息处理规则");
                // Only this entry and the privacy policy pass isShowRightTextBtn as "1". The
                // digest passes "0", and the site and user agreement entries leave the key out.
                bundle.putString("isShowRightTextBtn", "1");
                bundle.putString("url", "https://bookwx.example/sharepage/page14.html?agreementKey=PR_Children_Personal_Information");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web",
                        bundle, "0");
                break;
            case R.id.about_privacy_agr_digest_tv://隐私政策摘要
                bundle.putString("title", "隐私政策摘要");
                bundle.putString("isShowRightTextBtn", "0");
                bundle.putString("url", "https://bookwx.example/sharepage/page14.html?agreementKey=XY_Privacy_Protoco_Notice_Digest");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web",
                        bundle, "0");
                break;
            case R.id.about_privacy_agr_tv: //隐私政策协议
                bundle.putString("title", "隐私政策");
                bundle.putString("isShowRightTextBtn", "1");
                bundle.putString("url", "https://bookwx.example/sharepage/page14.html?agreementKey=XY_Privacy_Protoco_Notice");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web",
                        bundle, "0");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
