/*
 * Runs the first page of account cancellation. It builds a CancelView as the layout and styles the
 * title bar. A tap on the view's parent layout forwards the cached user's mobile number to the
 * cancellation detail route.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.set.CancelView;

import www.yishanxiang.R;

/**
 * 注销首页
 */
@Route(path = "/activity/cancelac")
public class CancelActivity extends BaseActivity {

    private CancelView cancelView;

    @Override
    public View getLayoutView() {
        cancelView = new CancelView(mInstance);
        return cancelView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        cancelView.parentRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // A tap that isRapidClick reports as repeated is dropped, so one tap opens the
                // detail page at most once.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The key "phoneNmb" must match the key CancelDetailActivity.mIntent reads; that
                // page masks the number and shows it in its header.
                bundle.putString("phoneNmb", CacheStore.getUserInfo().getMobile());
                RouteNavigator.navigate(mInstance, "0", "/activity/cancelacdetail", bundle, "0");
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.cancel_acc_title);
        setTopVis(1, 8);
        baseView.topView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f7f7));
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }

}
