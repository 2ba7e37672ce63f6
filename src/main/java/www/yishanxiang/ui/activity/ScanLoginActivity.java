/*
 * Shows a confirmation screen for a PC login started by scanning a QR code, and sends the user's
 * confirm or cancel choice through apiClient. The scanned QRCode arrives as a Serializable
 * "QRCode" extra. Confirm runs verifyThenLogin, which checks the code and then calls loginPc with
 * state 2, while cancel calls loginPc with state 3 directly. Both click handlers and both network
 * callbacks share the loginState field, which decides whether a tap starts a request, opens a
 * rescan, or does nothing.
 */
package www.yishanxiang.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.google.zxing.activity.CaptureActivity;
import www.yishanxiang.model.QRCode;

public class ScanLoginActivity extends BaseActivity{

    private TextView titleText,subtitleText;
    private TextView confirmButton,cancelButton;
    private QRCode qrCode;
    /**
     * States read by the two buttons: they start requests only from WAITING, and in CODE_INVALID
     * they offer a rescan or close the screen.
     */
    private enum LoginState{
        WAITING, LOGINING, CANCLE, LOGIN_FAILD, CODE_INVALID, LOGIN_SUCCESS, CANCLE_SUCCESS
    }
    private ScanLoginActivity.LoginState loginState=ScanLoginActivity.LoginState.WAITING;

    @Override
    public View createView() {
        actionBarView.hiddenLeftImage(true);

        FrameLayout rootLayout=new FrameLayout(this);

        LinearLayout centerLayout=new LinearLayout(this);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(centerLayout,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,150,0,0));

        ImageView centerImage = new ImageView(this);
        centerImage.setImageResource(R.mipmap.scan_login_icon);
        centerImage.setScaleType(ImageView.ScaleType.CENTER);
        centerLayout.addView(centerImage,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        titleText = new TextView(this);
        titleText.setText("PC管理系统登录确认");
        titleText.setTextSize(16);
        titleText.setTextColor(0xFF000000);
        centerLayout.addView(titleText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,20,0,0));

        subtitleText = new TextView(this);
        subtitleText.setText("为保障账户安全，请确保是本人操作");
        subtitleText.setTextSize(16);
        subtitleText.setTextColor(0xFF979797);
        centerLayout.addView(subtitleText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,10,0,0));


        LinearLayout bottomLayout=new LinearLayout(this);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(bottomLayout,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                20,0,20,50));


        confirmButton = new TextView(this);
        confirmButton.setTextSize(18);
        confirmButton.setTextColor(0xFFFFFFFF);
        confirmButton.setText("确认登录");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sets LOGINING before any request, so further taps fall through while the
                // loading dialog is up; it verifies the code before sending login state 2.
                if(loginState==ScanLoginActivity.LoginState.WAITING){
                    showLoading(null);
                    loginState=ScanLoginActivity.LoginState.LOGINING;
                    verifyThenLogin(qrCode,2);
                }else if(loginState==ScanLoginActivity.LoginState.CODE_INVALID){
                    // After an expired code, the same button, relabelled by verifyThenLogin, opens
                    // CaptureActivity for a new scan and closes this screen.
                    Intent invalidIntent = new Intent(ScanLoginActivity.this, CaptureActivity.class);
                    startActivity(invalidIntent);
                    finish();
                }
            }
        });
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setBackgroundResource(R.mipmap.agree_btn_bg);
        bottomLayout.addView(confirmButton,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        cancelButton = new TextView(this);
        cancelButton.setTextSize(18);
        cancelButton.setTextColor(0xFF979797);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel skips verification and sends state 3 directly.
                if(loginState==ScanLoginActivity.LoginState.WAITING){
                    showLoading(null);
                    loginState=ScanLoginActivity.LoginState.CANCLE;
                    loginPc(3);
                }else if(loginState==ScanLoginActivity.LoginState.CODE_INVALID){
                    finish();
                }
            }
        });
        cancelButton.setGravity(Gravity.CENTER);
        bottomLayout.addView(cancelButton,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,30,0,0));

        Intent intent=getIntent();
        if(intent!=null){
            // The code is read after the listeners are built; they can only run after createView
            // returns, so they see it.
            qrCode= (QRCode) intent.getSerializableExtra("QRCode");
        }

        return rootLayout;
    }

    /**
     * Checks the scanned result with verifyQRCode before login. On success the loading dialog
     * stays up until loginPc's reply dismisses it. On failure the screen switches to CODE_INVALID,
     * whose buttons offer a rescan or exit. Nothing is sent when qrCode is null.
     */
    private void verifyThenLogin(QRCode qrCode,final int state){
        if(qrCode!=null){
            ApplicationLoader.apiClient.verifyQRCode(qrCode.getResult(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if(result.isOk()){
                        //验证通过
                        titleText.setText("登录中...");
                        loginPc(state);
                    }else {
                        //二维码过期了，验证不通过
                        dissLoading();
                        loginState=ScanLoginActivity.LoginState.CODE_INVALID;
                        titleText.setText("二维码已过期");
                        confirmButton.setText("重试");
                    }
                }
            });
        }
    }

    //用于登录和取消操作 2确认登录 3取消登录
    private void loginPc(final int state){
        ApplicationLoader.apiClient.loginPcByQRCode(state, qrCode.getResult(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                dissLoading();
                // Success finishes the screen in both cases; the state becomes LOGIN_SUCCESS or
                // CANCLE_SUCCESS depending on which button started the request.
                if(result.isOk()){
                    if(loginState==ScanLoginActivity.LoginState.LOGINING){
                        loginState=ScanLoginActivity.LoginState.LOGIN_SUCCESS;
                    }
                    if(loginState==ScanLoginActivity.LoginState.CANCLE){
                        loginState=ScanLoginActivity.LoginState.CANCLE_SUCCESS;
                    }
                    finish();
                }else {
                    // State 2 shows a login failure message, and any other state shows a network
                    // error text. loginState returns to WAITING so either button works again.
                    loginState=ScanLoginActivity.LoginState.WAITING;
                    titleText.setText(state==2?"登录失败":"网络异常");
                }
            }
        });
    }

    @Override
    public String getActionBarTitle() {
        return "扫码登录";
    }
}
