/*
 * Shows an evaluation report in a web view. initData reads the sign state, report flag and report
 * link from the intent. setData then fills a share-page URL template and loads it into the web
 * view only when the report flag is "1"; otherwise it shows the empty layout. The top back button
 * posts FamEvaluaReportEvent(true) before finishing, while the empty-layout back button only
 * finishes.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.event.student.FamEvaluaReportEvent;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.myevalua.FamReportView;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 测评报告页面
 */
@Route(path = "/activity/famreport")
public class FamReportActivity extends BaseActivity {

    private FamReportView reportView;
    private String signState;
    private String reportUrl;
    private String doReportFlag;

    private void getData() {
        setData();
    }

    private void parseIntentExtras() {
        Intent dataIntent = getIntent();
        if (dataIntent == null) return;

        Bundle bundle = dataIntent.getExtras();
        if (bundle == null) return;

        signState = bundle.getString("isSign");
        doReportFlag = bundle.getString("isDoReport");
        reportUrl = bundle.getString("reportUrl"); // PDF链接

        // A missing flag defaults to "0", which selects the empty layout, and a missing link
        // becomes an empty string so the template never receives null.
        if (TextUtils.isEmpty(doReportFlag)) {
            doReportFlag = "0";
        }
        if (TextUtils.isEmpty(reportUrl)) {
            reportUrl = "";
        }
    }

    /**
     * Applies the rapid-click guard, then finishes without posting any event; used by the
     * empty-layout back button.
     */
    private void exitOnClick(View view) {
        if (ActivityStack.isRapidClick()) return;

        finish();
    }

    private void setData() {
        String format = "https://reports.example/sharepage/servicePdfPage.html?reportUrl=@1&familyId=@2&token=@3&isSign=@4&type=0";
        String[] replace = {"@1", "@2", "@3", "@4"};
        String[] replaceValue = {reportUrl == null ? "" : reportUrl, userInfo.getFamilyId(), CacheStore.getAccessToken(), signState == null ? "" : signState};

        // TextUtils.replace swaps each marker for the value at the same index: @1 for the report
        // link, @2 for the user's family id, @3 for the cached access token and @4 for the sign
        // state. A null link or sign state becomes an empty string.
        CharSequence cs = TextUtils.replace(format, replace, replaceValue);
        String url = cs.toString();

        if (TextUtils.equals("1", doReportFlag)) {
            reportView.noDataRlay.setVisibility(View.GONE);
            reportView.x5Web.setVisibility(View.VISIBLE);

            // Settings are applied first, with the top view's title text passed in; synCookies is
            // then given the built URL.
            reportView.x5Web.initSettings(baseView.topView.titleText);
            reportView.x5Web.synCookies(mInstance, url);
        } else {
            reportView.noDataRlay.setVisibility(View.VISIBLE);
            reportView.x5Web.setVisibility(View.GONE);
        }
    }

    @Override
    public View getLayoutView() {
        reportView = new FamReportView(mInstance);
        return reportView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        parseIntentExtras();
        getData();
    }

    @Override
    public void initListeners() {
        reportView.backImage.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) return;

            // 发送EventBus
            EventBus.getDefault().post(new FamEvaluaReportEvent(true));

            finish();
        });

        reportView.emptyBack.setOnClickListener(view -> {
            exitOnClick(view);
        });
    }

    @Override
    public void initView() {
        removeTopView();

        reportView.centerText.setText("测评报告");
        reportView.centerText.setTextColor(getResources().getColor(R.color.black));
        reportView.backImage.setImageResource(R.mipmap.base_back);
    }
}
