/*
 * Shows a scanned code on a result screen. onCreate builds an RqcodeResultView, applies the
 * immersion bar and reads the "code" string extra. It then fills the content and title and makes
 * the back image finish the activity. The view must be created before initViews, and the extra
 * read before it, so that the text shown is the one passed in.
 */
package com.galnovo.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ActivityInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.galnovo.zxing.util.ScreenUtil;
import com.galnovo.zxing.view.RqcodeResultView;

public class RQCodeResultActivity extends Activity {

    private RqcodeResultView resultView;
    /**
     * Keeps the empty string when the intent carries no "code" extra, so setText never receives
     * null from here.
     */
    private String code = "";



    private void readIntentCode() {
        Intent mIntent = getIntent();
        Bundle mBundle = mIntent.getExtras();
        // The extras Bundle and the "code" value are both checked, so a missing extra keeps the
        // default.
        if (mBundle != null && mBundle.getString("code") != null) {
            code = mBundle.getString("code");
        }
    }

    /**
     * Sets the code as the content text, sets the fixed title, and binds the back image to finish.
     */
    private void initViews() {
        RqcodeResultView rqcodeResultView = resultView;
        resultView.contentTv.setText(code);
        rqcodeResultView.titleText.setText("扫码结果");
        rqcodeResultView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultView = new RqcodeResultView(this);
        setContentView(resultView);

        ScreenUtil.initImmersionBar(this, true);
        // Must run before initViews, which displays the code value.
        readIntentCode();
        initViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        ActivityInjector.onActivityNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ActivityInjector.menuItemOnOptionsItemSelected(this, item);
        return super.onOptionsItemSelected(item);
    }
}
