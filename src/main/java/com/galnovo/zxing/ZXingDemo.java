/*
 * Entry screen with two buttons, built in code, that launch the encoder and the scanner.
 * buildMainLayout creates a vertical LinearLayout filling the screen and gives each button a
 * hand-picked id, 1 for the encoder and 2 for the scanner. Both buttons share this activity as
 * click listener, and onClick switches on those ids. Each launch uses the same slide-in
 * transition.
 */
package com.galnovo.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autotrack.inject.ActivityInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

public class ZXingDemo extends Activity implements View.OnClickListener {

    private Context context;

    /**
     * The buttons share one full-width, wrap-height LayoutParams. The encoder button is added
     * first, so it sits above the scan button.
     */
    private void buildMainLayout() {
        LinearLayout linearLayout = new LinearLayout(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button scanButton = new Button(this);
        scanButton.setLayoutParams(params);
        scanButton.setText("二维码扫描");
        // onClick relies on ids 1 and 2 matching the cases there; changing either id here means
        // changing the switch too.
        scanButton.setId(2);
        scanButton.setOnClickListener(this);

        Button enCoderButton = new Button(this);
        enCoderButton.setLayoutParams(params);
        enCoderButton.setText("生成二维码");
        enCoderButton.setId(1);
        enCoderButton.setOnClickListener(this);

        linearLayout.addView(enCoderButton);
        linearLayout.addView(scanButton);
        setContentView(linearLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        buildMainLayout();
    }

    @Override
    public void onClick(View v) {
        ViewClickInjector.viewOnClick(this, v);
        // Id 1 opens EnCoderActivity and id 2 opens BaseQRScanActivity. Any other id does nothing.
        switch (v.getId()) {
            case 1:
                Intent i = new Intent();
                i.setClass(ZXingDemo.this, EnCoderActivity.class);
                startActivity(i);
                // The transition is applied right after startActivity so that it takes effect for
                // this launch.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case 2:
                // 打开二维码扫描界面
                Intent iQr = new Intent();
                iQr.setClass(ZXingDemo.this, BaseQRScanActivity.class);
                startActivity(iQr);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            default:
                break;
        }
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
