/*
 * Builds the phone login/register screen in code and asks a presenter to send a verification code
 * to the entered number. A text watcher keeps the send button enabled only while the field holds
 * exactly 11 digits that pass BankCardUtils.checkMobile. A click shows a loading indicator and
 * passes the text to LoginPresenter.getDataFromServer. Results come back through the VerfyView
 * callbacks: failed hides the loading and shows a toast, and setData hides it and opens
 * MobileVerActivity with the phone number and the returned validateCode.
 */
package www.yishanxiang.ui.activity.register;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.model.VerifyCode;
import www.yishanxiang.ui.activity.agreement.ArgumentActivity;
import www.yishanxiang.ui.activity.vercode.MobileVerActivity;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.BankCardUtils;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.SpanTextBuilder;

public class PhoneLoginActivity extends BaseActivity implements VerfyView {
    private Context mContext;
    private Button codeButton;
    private EditText editText;
    private LoginPresenter presenter;
    private String TAG = PhoneLoginActivity.class.getSimpleName();
    private ImageView delete;

    @Override
    public View createView() {
        // The base action bar is hidden because this screen draws its own back row as the first
        // child of mainLin.
        actionBarView.setVisibility(View.GONE);
        mContext = this;
        FrameLayout fr = new FrameLayout(mContext);
        ImageView imageView = new ImageView(mContext);
        // Takes the top 255 units of the root frame; mainLin is added to the same frame later, so
        // it is drawn on top of this image.
        fr.addView(imageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 255f));

        TextView bl = new TextView(mContext);
        // The label is hidden, and its click only opens the "not yet available" dialog built by
        // comingSoonListener.
        bl.setVisibility(View.GONE);
        bl.setText("手机号申诉");
        bl.setTextColor(0xff004395);
        bl.setTypeface(AppFonts.regularTypeface);
        bl.setTextSize(14f);
        bl.setGravity(Gravity.CENTER);
        // comingSoonListener is an instance field initializer, so it is already assigned when
        // createView runs and can be referenced here.
        bl.setOnClickListener(comingSoonListener);
        fr.addView(bl, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0f, 0f, 0f, 27f));
        LinearLayout mainLin = new LinearLayout(mContext);
        fr.addView(mainLin, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 0f, 0f, 0f, 0f));
        mainLin.setOrientation(LinearLayout.VERTICAL);

        FrameLayout backLay = new FrameLayout(mContext);
        mainLin.addView(backLay, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        ImageView back = new ImageView(mContext);
        back.setImageResource(R.mipmap.back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setBackgroundDrawable(AppFonts.createBarSelectorDrawable());
        backLay.addView(back, LayoutHelper.createFrame(40, 40, Gravity.CENTER_VERTICAL));

        TextView textView = new TextView(mContext);
        mainLin.addView(textView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 15f, 40f, 0f, 0f));
        textView.setTextSize(30f);
        textView.setTypeface(AppFonts.boldTypeface);
        textView.setTextColor(Color.BLACK);
        textView.setText("登录/注册");

        LinearLayout lin = new LinearLayout(mContext);
        lin.setOrientation(LinearLayout.HORIZONTAL);
        mainLin.addView(lin, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, WRAP_CONTENT));
        FrameLayout frameLayout = new FrameLayout(mContext);
        // This frame holds the country and number row and also the delete icon, which is overlaid
        // at its right edge.
        lin.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER, 15, 20, 27, 0));
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        frameLayout.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER, 15, 0, 27, 0));
        TextView country = new TextView(mContext);
        country.setText("+86");
        country.setTextSize(16);
        country.setTextColor(0xffff7800);
        country.setTypeface(AppFonts.regularTypeface);

        linearLayout.addView(country, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        ImageView imageView1 = new ImageView(mContext);
        imageView1.setImageResource(R.mipmap.down_triangle);
        linearLayout.addView(imageView1, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));
        editText = new EditText(mContext);
        editText.setHint("请输入正确的手机号");
        editText.setTextColor(0xff4e4e4e);
        editText.setTextSize(18f);
        // Caps input at 11 characters, which matches the length check in onTextChanged, so length
        // 11 means a complete number.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        editText.setHintTextColor(0xffb3b3b3);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setTypeface(AppFonts.regularTypeface);
        // Removes the EditText's own underline; the 1-unit grey View added below the row draws the
        // separator line instead.
        editText.setBackground(null);
        AndroidUtilities.setCursorDrable(editText, R.drawable.cursor_back);
        linearLayout.addView(editText, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 10f, 0f, 0f, 0f));

        delete = new ImageView(mContext);
        delete.setImageResource(R.mipmap.search_close);
        // Stays hidden until the field has text; onTextChanged toggles it.
        delete.setVisibility(View.GONE);
        frameLayout.addView(delete, LayoutHelper.createFrame(17, 17, Gravity.RIGHT | Gravity.CENTER_VERTICAL));


        View view = new View(mContext);
        view.setBackgroundColor(0xffe4e4e4);
        mainLin.addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1, 15f, 2f, 15f, 0f));
        codeButton = new Button(mContext);
        codeButton.setBackgroundResource(R.mipmap.rectangle_empty);
        codeButton.setText("发送验证码");
        codeButton.setTextSize(18);
        // Starts disabled because the field starts empty, and only onTextChanged enables it.
        codeButton.setEnabled(false);
        codeButton.setTextColor(Color.WHITE);
        codeButton.setTypeface(AppFonts.regularTypeface);
        mainLin.addView(codeButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, WRAP_CONTENT, 15f, 30f, 15f, 0f));

        LinearLayout llLayout = new LinearLayout(mContext);
        llLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLin.addView(llLayout, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 23, 0, 0));

        TextView agreement = new TextView(mContext);
        agreement.setTextColor(0xffb3b3b3);
        String str = "点击按钮表示同意并遵守示例应用的";
        agreement.setText(SpanTextBuilder.getBuilder(mContext, str).setProportion(1.2f).create());
        agreement.setTextSize(12f);
        llLayout.addView(agreement, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 8, 3, 0, 0, 0));

        TextView gui = new TextView(mContext);
        gui.setText(SpanTextBuilder.getBuilder(mContext, "《").setForegroundColor(0xffff7800).setProportion(1.2f).
                append("用户协议").setForegroundColor(0xffff7800).setProportion(1.2f)
                .append("》").setForegroundColor(0xffff7800).create());
        // Opens ArgumentActivity with a Transfer whose pointRules is "userRegisterContracts",
        // passed under the "transfer" key for the agreement page to read.
        gui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Transfer transfer = new Transfer();
                transfer.setPointRules("userRegisterContracts");
                bundle.putSerializable("transfer", transfer);
                startPage(new ArgumentActivity(), bundle);
            }
        });
        llLayout.addView(gui, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 8, 3, 0, 0, 0));
        // Created after the views and before the listeners that call it. The screen passes itself
        // so the presenter can call back into success, failed and setData.
        presenter = new LoginPresenter(this, null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while there is something to clear.
                if (s.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                    delete.setEnabled(true);
                } else {
                    delete.setVisibility(View.GONE);
                    delete.setEnabled(false);
                }
                // Example: after 10 digits the button keeps the empty background and stays
                // disabled. The 11th digit runs checkMobile; if that fails, a toast is shown and
                // the button stays disabled. Deleting one digit goes back to the else branch.
                if (s.length() == 11) {
                    codeButton.setBackgroundResource(R.mipmap.rectangle_completed);
                    if (BankCardUtils.checkMobile(s.toString())) {
                        updateSendButtonBackground(true);
                        codeButton.setEnabled(true);
                    } else {
                        // Fires on each text change that leaves 11 digits failing the check, not
                        // only once.
                        showToast("请输入正确的电话号码");
                        updateSendButtonBackground(false);
                        codeButton.setEnabled(false);
                    }
                } else {
                    codeButton.setBackgroundResource(R.mipmap.rectangle_empty);
                    codeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is dismissed in failed and in setData.
                showLoading("请稍等...");
                // The button is enabled only while the text is 11 valid digits, so this sends the
                // number that passed the check.
                presenter.getDataFromServer(editText.getText().toString());
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with length 0, which hides this icon and
                // disables the send button.
                editText.setText("");
            }
        });
        return fr;
    }

    /**
     * Shared click handler for features not yet available: it shows an alert whose button only
     * dismisses it.
     */
    private View.OnClickListener comingSoonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showAlterDialog("该功能暂未开放", new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    dismissAlterDialog();
                }
            });
        }
    };

    /**
     * Picks the filled background for a valid number and the empty one otherwise.
     */
    private void updateSendButtonBackground(boolean phoneValid) {
        if (phoneValid) {
            codeButton.setBackgroundResource(R.mipmap.rectangle_completed);
        } else {
            codeButton.setBackgroundResource(R.mipmap.rectangle_empty);
        }
    }

    @Override
    protected boolean showDarkStatus() {
        return true;
    }

    /**
     * Kept empty; the verification-code result is handled in setData.
     */
    @Override
    public void success(Object o) {

    }

    @Override
    public void failed(String s) {
        // Hides the loading indicator first. When the presenter's message is the
        // network-connection failure string, a network retry toast is shown; any other message
        // gets a generic send-failed toast.
        dissLoading();
        if (s.equals("网络连接失败")) {
            showToast("网络错误请重试");
        } else {
            showToast("发送失败,请重试");
        }
    }

    @Override
    public void setData(Object object) {
        dissLoading();
        if (object != null) {
            VerifyCode result = (VerifyCode) object;
            Bundle bundle = new Bundle();
            // Reads the field again when the result arrives, so the phone passed on is whatever
            // the field holds at that moment.
            bundle.putString("phone", editText.getText().toString());
            bundle.putString("validateCode", result.getValidateCode());
            startPage(new MobileVerActivity(), bundle);
        }
    }

    @Override
    public void onError(int code) {
        // Only logs the error code under the class's simple-name tag.
        LogUtils.e(TAG, "-onError->" + code);
    }
}
