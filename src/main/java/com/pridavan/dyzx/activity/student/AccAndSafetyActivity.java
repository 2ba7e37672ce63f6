/*
 * Shows the account and security page; tapping its row opens the /activity/cancelac route, and the
 * top bar is restyled in initView.
 */
package com.pridavan.dyzx.activity.student;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.set.AccAndSafetyView;

import www.yishanxiang.R;

/**
 * 账号与安全页面
 */
@Route(path = "/activity/accandsafety")
public class AccAndSafetyActivity extends BaseActivity{

    private AccAndSafetyView accAndSafetyView;

    @Override
    public View getLayoutView() {
        accAndSafetyView = new AccAndSafetyView(mInstance);
        return accAndSafetyView;
    }

    @Override
    public void initListeners() {
        // Taps for which isFastClick reports true are ignored, so a quick double tap navigates
        // once.
        accAndSafetyView.parentRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()){
                    return;
                }
                //跳转注销页面
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/cancelac", "0");
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.acc_and_safety_title);
        // The top bar gets the color_f7f7f7 background and loses its right-hand text, then
        // setTopVis is called with 1 and View.GONE.
        baseView.topView.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f7f7f7));
        baseView.topView.rightText.setVisibility(View.GONE);
        setTopVis(1,View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void refresh() {

    }
}
