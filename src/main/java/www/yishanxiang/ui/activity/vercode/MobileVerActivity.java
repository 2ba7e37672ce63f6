/*
 * Builds the screen where a user types the verification code sent to a phone number, and turns a
 * completed code into a login. createView lays out the views and wires the listeners.
 * startInitData reads the phone number from the bundle and writes it into the hint line, so it has
 * to run after tv exists. Taps and input go to MobileVerPresenter, and its replies come back
 * through the MobileVerView callbacks: setData expects a LoginResult, onError maps status codes to
 * alerts, and pwdSucc, pwdfailed and voiceCode report on resends.
 */
package www.yishanxiang.ui.activity.vercode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import www.yishanxiang.MainActivity;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.OpenInstallController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.LoginResult;
import www.yishanxiang.model.OpenInstallInfo;
import www.yishanxiang.model.User;
import www.yishanxiang.model.VerifyCode;
import www.yishanxiang.ui.activity.referrer.ReferrerActivity;
import www.yishanxiang.ui.component.BiggerVerificationCodeInput;
import www.yishanxiang.ui.component.VoiceMessageDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;
import www.yishanxiang.utils.CountDownTextTimer;
import www.yishanxiang.utils.LogUtils;

public class MobileVerActivity extends BaseActivity implements MobileVerView {

    /**
     * Same object as this activity, kept so the anonymous listeners can build views and dialogs
     * with it.
     */
    private Context mContext;
    private int codeLength = 4;//验证码长度
    private MobileVerPresenter presenter;
    private BiggerVerificationCodeInput codeInput;//验证码输入框
    private TextView time;
    /**
     * Shared countdown on the time label; it is started once in createView and restarted by each
     * accepted resend tap.
     */
    private CountDownTextTimer countDownTimer;
    private SimpleDateFormat dateFormat;
    private TextView tv;
    /**
     * Set in startInitData; if the bundle lookup throws, it stays null and the listeners pass null
     * to the presenter.
     */
    private String phone; //电话号
    private TextView voiceButton;
    /**
     * Filled asynchronously by the install info callback; it stays null until that callback
     * answers, or if it returns null info.
     */
    private String inviterCode; //推荐码

    @Override
    public View createView() {
        // The action bar is made transparent, with no divider and no title, so only the large
        // heading below shows.
        actionBarView.setBackGraound(Color.TRANSPARENT);
        actionBarView.showDivLine(false);
        actionBarView.getTitleView().setVisibility(View.GONE);
        mContext = this;

        FrameLayout frameLayout = new FrameLayout(mContext);

        LinearLayout rootLin = new LinearLayout(mContext);
        frameLayout.addView(rootLin, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY, 0f, 10f, 0f, 0f));
        rootLin.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(mContext);
        rootLin.addView(textView,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,15f,40f,0f,0f));
        textView.setTextSize(30);
        textView.setTypeface(AppFonts.titleFont);
        textView.setTextColor(Color.BLACK);
        textView.setText("输入验证码");


        // Hint line; it stays empty until startInitData fills it with the phone number.
        tv = new TextView(mContext);
        rootLin.addView(tv,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,15f,15f,0f,0f));

        tv.setTextSize(12);
        tv.setTypeface(AppFonts.bodyFont);
        tv.setTextColor(0xff828282);

        codeInput = new BiggerVerificationCodeInput(mContext);
        // The number of boxes comes from codeLength, which is 4.
        codeInput.setEtNumber(codeLength);
        codeInput.setNumber(true);
        rootLin.addView(codeInput, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 55, 15f, 30f, 22f, 0f));

        //验证码计时器
        time = new TextView(mContext);
        time.setTextColor(0xffff7800);
        time.setTextSize(16);
        time.setTypeface(AppFonts.bodyFont);
        rootLin.addView(time, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 12, 0, 0));
        dateFormat = new SimpleDateFormat("HH:mm:ss");
        // Started at once because the hint states the SMS code has already been sent; the timer
        // drives the time label passed in.
        countDownTimer = new CountDownTextTimer(60000L, 1000L, time, mContext);
        countDownTimer.start();
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the gate. A tap does something only when the label reads
                // 重新获取验证码: it requests a new SMS code, shows a loading dialog that pwdSucc or
                // pwdfailed dismisses, and restarts the countdown. With any other text the tap
                // does nothing.
                String timeTxt = time.getText().toString();
                if (timeTxt.equals("重新获取验证码")) {
                    showLoading("获取验证码");
                    presenter.pwdverCode(phone);
                    countDownTimer.start();
                }
            }
        });


        //收不到短信

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        rootLin.addView(linearLayout1, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 42, 0, 0));

        TextView smsDelay = new TextView(mContext);
        smsDelay.setTextSize(14);
        smsDelay.setTypeface(AppFonts.bodyFont);
        smsDelay.setTextColor(0xff2c66bd);
        smsDelay.setText(SpanTextBuilder.getBuilder(mContext, "收不到验证码").create());
        linearLayout1.addView(smsDelay, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        smsDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only explains why an SMS may not arrive: a blocked message, or more than 10
                // codes today. No select listener is set and there is no cancel option, so closing
                // it triggers nothing.
                VoiceMessageDialog voiceMessageDialog = new VoiceMessageDialog(mContext);
                voiceMessageDialog.setTitle("如下情况收不到验证码", "1.短信验证码被拦截\n" +
                        "2.今天接收验证码超过10次");
                voiceMessageDialog.setShowCancle(false);
                voiceMessageDialog.show();
            }
        });

        // Thin separator between the two links; like voiceButton, it starts as GONE and so takes
        // no space in the row.
        View divView = new View(mContext);
        linearLayout1.addView(divView, LayoutHelper.createLinear(AndroidUtilities.px(0.3f), 18, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));
        divView.setVisibility(View.GONE);
        divView.setBackgroundColor(0xff2c66bd);

        voiceButton = new TextView(mContext);
        voiceButton.setVisibility(View.GONE);
        voiceButton.setTextSize(14);
        voiceButton.setTypeface(AppFonts.bodyFont);
        voiceButton.setTextColor(0xff2c66bd);
        voiceButton.setText(SpanTextBuilder.getBuilder(mContext, "使用语音验证").create());

        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceMessageDialog voiceMessageDialog = new VoiceMessageDialog(mContext);
                voiceMessageDialog.setTitle("温馨提示", "系统将通过电话语音告知验证码，请注意接听");
                voiceMessageDialog.setOnSelectListener(new VoiceMessageDialog.OnSelectListener() {
                    @Override
                    public void ok() {
                        // Confirming asks the server for a voice call with the code; voiceCode
                        // later reports whether sending worked.
                        presenter.voiceVerCode(phone);
                        // Each confirmation builds a new timer on voiceButton itself, with the
                        // labels "" and 使用语音验证. This timer is separate from countDownTimer.
                        CountDownTextTimer countDownTextTimer = new CountDownTextTimer(60000L, 1000L, voiceButton, mContext, "", "使用语音验证");
                        countDownTextTimer.start();
                    }

                    @Override
                    public void cancle() {
                    }
                });
                voiceMessageDialog.show();
            }
        });
        linearLayout1.addView(voiceButton, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 5f, 0f, 0f, 0f));

        // Created after the listeners are attached; the listeners read presenter only when they
        // fire, and by then it is set.
        presenter = new MobileVerPresenter(this, null);

        // The inviter code lookup runs while the user types; if login completes first, inviterCode
        // is still null and is sent as null.
        OpenInstallController.getIntance().getInstallInfo(new OpenInstallController.OnOpenResultListener() {
            @Override
            public void onResult(OpenInstallInfo installInfo) {
              if(installInfo!=null){
                  inviterCode=installInfo.getInviterCode();
              }
            }
        });

        codeInput.setInputCompleteListener(new BiggerVerificationCodeInput.InputCompleteListener() {
            @Override
            public void inputComplete() {

                String verCode=codeInput.getInputContent();
                // A login is requested only when exactly four characters were entered; the reply
                // comes back through setData or onError.
                if(verCode.length()==4) {
                    presenter.getLoginServer(phone, verCode, inviterCode);
                }


            }

            @Override
            public void deleteContent() {

            }
        });
        return frameLayout;
    }


    @Override
    public void success(Object result) {

    }

    @Override
    public void setData(Object data) {
        if (data != null) {
            // Builds a User from the login reply, then marks the account controller as logged in
            // with the access token before leaving the screen.
            LoginResult loginResult = (LoginResult) data;
            User user = new User();
            user.setNickName(loginResult.getNickName());
            user.setUserNo(loginResult.getUserNo());
            user.setAccountTel(loginResult.getAccountTel());
            AccountController.getInstance().setUser(user);
            AccountController.getInstance().setIsLogin(true);
            AccountController.getInstance().setAccessToken(loginResult.getAccessToken());
            // Login type 0 with no inviter code opens ReferrerActivity. For example, type 0 with
            // code ABC, or type 1 with no code, goes to MainActivity instead.
            if(loginResult.getLoginType()==0 && TextUtils.isEmpty(inviterCode)) {
                startPage(new ReferrerActivity());
            }else{
                Intent intent = new Intent(MobileVerActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the existing task, so Back from
                // MainActivity cannot return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onError(int state) {
        // Codes -2004, -2005 and -2006 get their own messages: illegal registration type, illegal
        // account format, and code check failed. Code 1 and every other value show the network
        // error text.
        switch (state) {
            case -2004:
                showAlterDialog("注册类型非法", null);
                break;
            case -2005:
                showAlterDialog("注册账号格式非法", null);
                break;

            case -2006:
                showAlterDialog("验证码校验失败", null);
                break;
            case 1:
                showAlterDialog("网络异常,请检查网络后重试!", null);
                break;
            default:
                showAlterDialog("网络异常,请检查网络后重试!", null);
                break;
        }

    }

    @Override
    public void startInitData() {
        // A null bundle, or tv not yet built, throws here; the exception is caught and logged, and
        // phone keeps its old value.
        try {

            Bundle bundle = getBundle();
            phone = bundle.getString("phone");
            tv.setText("短信验证码已发送至 "+phone);
            // Replaces the plain text set just above with spans: the prefix in black and the phone
            // number in orange.
            tv.setText(SpanTextBuilder.getBuilder(mContext, "短信验证码已发送至").setForegroundColor(0xff000000).append(phone).setForegroundColor(0xffff8700).create());

        } catch (Exception e) {
            LogUtils.e("login", e);
        }
    }

    @Override
    public String getActionBarTitle() {
        return "";
    }

    @Override
    public void pwdSucc(VerifyCode dismiss) {
        // Closes the loading dialog opened by the resend tap; the server reply itself is not
        // shown.
        dissLoading();
    }

    @Override
    public void pwdfailed(String message) {
        // Resend failure only closes the loading dialog; the message is not shown to the user.
        dissLoading();
    }

    @Override
    public void voiceCode(int state) {
        // 2000 is the only status treated as sent; every other value shows the retry toast.
        if (state == 2000) {
            showToast("语音验证码已发送");
        } else {
            showToast("语音验证码发送失败，请重试");
        }
    }
}
