/*
 * Second step of binding a bank card: it confirms the account phone with an SMS code and then
 * sends the bind request. createView reads a serialized Transfer from the bundle, maps its bank
 * name to a short code, shows the account phone and starts a 60-second resend countdown.
 * startInitData asks CardVerPresenter for a code, and the next button passes phone, typed code,
 * card name, card number and bank code to presenter.bindCard. The outcome returns through bindData
 * or bindSuce. The presenter, timer and input field are all created in createView, and the click
 * listeners and callbacks depend on them.
 */
package www.yishanxiang.ui.activity.cardVer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.BindBankCardSucc;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.model.User;
import www.yishanxiang.model.VerifyCode;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;
import www.yishanxiang.utils.CountDownTextTimer;

/**
 * 验证手机号,注: 在输入验证码之前已经获取验证码
 */
public class CardPhoneMessageActivity extends BaseActivity implements CardVerView {

    @Override
    public View createView() {
        // The activity keeps a reference to itself so the anonymous listeners below can use it as
        // their Context.
        self = this;
        LinearLayout vBody = new LinearLayout(self);
        vBody.setOrientation(LinearLayout.VERTICAL);
        vBody.setBackgroundColor(0xFFF0F0F0);
        bundle = getBundle();
        // The transfer may be absent. When it is null the bank code is never resolved, and the
        // next button shows an error toast instead of binding.
        transfer = (Transfer) bundle.getSerializable("transfer");
        if (transfer != null) {
            resolveBankCode(transfer);
        }
        LinearLayout vTitle = new LinearLayout(self);
        vTitle.setBackgroundColor(0xFFFFFFFF);
        vBody.addView(vTitle, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // The phone first comes from the cached user. When that is empty, getAccount is asked for
        // the account and its listener overwrites the field once the user arrives.
        phone = AccountController.getInstance().getUser().getAccountTel();
        if (TextUtils.isEmpty(phone)) {
            AccountController.getInstance().getAccount(new AccountController.OnAccountListener() {
                @Override
                public void onInfo(User user) {
                    phone = user.getAccountTel();
                }
            });
        }
        TextView tvTitle = new TextView(self);
        tvTitle.setTextSize(15);
        tvTitle.setGravity(Gravity.CENTER);
        // The builder colors the segment appended just before each color call: the prompt is grey,
        // the phone black, and the closing text grey.
        tvTitle.setText(SpanTextBuilder.getBuilder(self, "本次操作需要短信确认，请输入\n").setForegroundColor(0xFFB8B8B8).append(phone).setForegroundColor(0xFF000000).append("收到的短信效验码").setForegroundColor(0xFFB8B8B8).create());
        tvTitle.setTypeface(AppFonts.textTypeface);
        vTitle.addView(tvTitle, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 18, 0, 18));

        FrameLayout vInput = new FrameLayout(self);
        vInput.setBackgroundColor(0xFFFFFFFF);
        vBody.addView(vInput, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 50, 0.0F, 15.0F, 0.0F, 0.0F));
        TextView tv = new TextView(self);
        tv.setTextColor(0xFF000000);
        tv.setText("验证码");
        tv.setTypeface(AppFonts.textTypeface);
        tv.setTextSize(17);
        vInput.addView(tv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10.0F, 0.0F, 0.0F, 0.0F));
        editText = new EditText(self);
        editText.setBackground(null);
        AndroidUtilities.setCursorDrable(editText, R.drawable.cursor_back);
        editText.setHint("填写效验码");
        editText.setHintTextColor(0xFFB8B8B8);
        editText.setTextSize(17);
        editText.setSingleLine();
        editText.setTextColor(0xFF000000);
        // Only digits are accepted, capped at 4 characters by the filter; that cap is the same
        // length the watcher below checks.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        vInput.addView(editText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 120.0F, Gravity.CENTER_VERTICAL, 67.0F, 0.0F, 0.0F, 0.0F));
        TextView tvSMS = new TextView(self);
        tvSMS.setTextColor(0xFFFF7800);
        tvSMS.setTextSize(16);
        tvSMS.setTypeface(AppFonts.textTypeface);
        vInput.addView(tvSMS, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0.0F, 0.0F, 10.0F, 0.0F));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // Counts down 60000 ms in 1000 ms ticks, updating tvSMS, and starts at once because a code
        // is expected to have been sent already.
        smsTimer = new CountDownTextTimer(60 * 1000L, 1000L, tvSMS, self);
        smsTimer.start();

        // Tapping the countdown text requests a new code for the same phone and restarts the
        // timer.
        tvSMS.setOnClickListener(sendCodeListener);
        nextButton = new Button(self);
        nextButton.setTypeface(AppFonts.textTypeface);
        nextButton.setGravity(Gravity.CENTER);
        nextButton.setTextSize(17);
        nextButton.setBackgroundResource(R.mipmap.rectangle_empty);
        nextButton.setTextColor(Color.WHITE);
        nextButton.setText("下一步");
        vBody.addView(nextButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10.0F, 25.0F, 10.0F, 0.0F));
        nextButton.setOnClickListener(nextClickListener);
        //输入框监听

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button switches to its completed background once four digits are in.
                // Deleting digits afterwards does not switch it back.
                if (s.length() == 4) {
                    nextButton.setBackgroundResource(R.mipmap.rectangle_completed);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //收不到验证码
        TextView unReceive = new TextView(self);
        unReceive.setTextSize(14);
        unReceive.setTypeface(AppFonts.textTypeface);
        unReceive.setTextColor(0xFF2C66BD);
        unReceive.setGravity(Gravity.CENTER);
        unReceive.setText(SpanTextBuilder.getBuilder(self, "收不到验证码").setUnderline().create());
        vBody.addView(unReceive, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 13, 0, 0));
        // The presenter is created last; the click listeners and startInitData reach it only after
        // this method has returned.
        presenter = new CardVerPresenter(this, null);
        return vBody;
    }


    /**
     * 解析银行卡对应编码
     */
    private void resolveBankCode(Transfer transfer) {
        if (transfer.getBankCradName().equals("建设银行")) {
            bankCode = "CBC";
        } else if (transfer.getBankCradName().equals("农业银行")) {
            bankCode = "ABC";
        } else if (transfer.getBankCradName().equals("中国银行")) {
            bankCode = "BOC";
        } else if (transfer.getBankCradName().equals("工商银行")) {
            bankCode = "ICBC";
        }
    }

    /**
     * A code that is blank after trimming is flagged on the field and stops here. Otherwise the
     * bind is sent only when a transfer was supplied.
     */
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (editText.getText().toString().trim().isEmpty()) {
                editText.setError("请填写验证码");
                return;
            }
            if (transfer != null) {
                presenter.bindCard(phone, editText.getText().toString().trim(), transfer.getBankCradName(), transfer.getBankCardNo(), bankCode);
            } else {
                ToastUtils.show(self, "银行卡或电话号码信息信息有误");
            }
        }
    };

    private View.OnClickListener sendCodeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The same presenter call that startInitData makes; its result arrives in setData.
            presenter.getData(phone);
            smsTimer.start();
        }
    };

    @Override
    public void startInitData() {
        // The loading dialog stays up until setData or onError dismisses it.
        showLoading("请稍等...");
        presenter.getData(phone);
    }

    @Override
    public void setData(Object data) {
        dissLoading();
        // The cast assumes the presenter delivers a VerifyCode here.
        verifyCode = (VerifyCode) data;
    }

    @Override
    public void onError(int error) {
        dissLoading();
        // The same network toast is shown whatever the error code is.
        showToast("网络异常,请检查网络");
    }

    @Override
    public void bindData(BindBankCardSucc data) {

        // A non-null result shows a dialog that closes this screen when confirmed; a null result
        // shows nothing.
        bindResult = data;
        if (bindResult != null) {
            showAlterDialog("绑定成功,可以去提现了", new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        }
    }

    @Override
    public void bindSuce(boolean succ) {
        // Shows the failure toast without reading succ.
        showToast("绑定失败,请重试");
    }

    @Override
    public String getActionBarTitle() {
        return "验证手机号";
    }

    private Transfer transfer;
    private Button nextButton;
    private EditText editText;
    private Bundle bundle;
    private CardVerPresenter presenter;
    private CountDownTextTimer smsTimer;
    private VerifyCode verifyCode;
    private CardPhoneMessageActivity self;
    private BindBankCardSucc bindResult;
    private String phone;
    private String bankCode;

}
