/*
 * Shows the stop-service notice as a full page, with the base top bar hidden, and lets the user
 * dial the hotline printed on it. initData reads the notice from the "dataBean" extra. The hotline
 * handler takes the number from the view's text, not from the notice object. Back finishes every
 * activity on the stack.
 */
package com.pridavan.dyzx.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.StopServiceDataBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.StopServiceNoticeView;

/**
 * 停服通知页: StudentMainActivity starts it, with the notice as the Serializable extra "dataBean",
 * and finishes itself; while the service is stopped this page is all the app shows.
 */
public class StopServiceNoticeActivity extends BaseActivity {

    private StopServiceNoticeView noticeView;
    private StopServiceDataBean.DataBean dataBean;

    @Override
    public View getLayoutView() {
        noticeView = new StopServiceNoticeView(mInstance);
        return noticeView;
    }

    @Override
    public void initView() {
        setTopVis(3, View.GONE);
        // Hides the base top bar itself, in addition to the setTopVis call above.
        baseView.topView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent or extras, dataBean stays null and the page still shows.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        dataBean = (StopServiceDataBean.DataBean) bundle.getSerializable("dataBean");
    }

    @Override
    public void initListeners() {
        // 拨打咨询服务热线
        noticeView.serverTelLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that follow the previous one too quickly are ignored, so the dialer does
                // not open twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Hyphens are stripped from the displayed number, e.g. "400-800-1234" becomes
                // "4008001234".
                String tel = noticeView.serverTelTv.getText().toString().replace("-", "");
                // An empty number opens nothing.
                if (TextUtils.isEmpty(tel)) {
                    return;
                }
                // ACTION_DIAL only fills in the dialer and the user still presses call, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onBackPressed() {
        // Nothing lies below this page: going back leaves the app.
        ActivityStack.getInstance().finishAll();
    }
}
