/*
 * Builds, in code, a white phone-binding form: a vertical column holding a spacer strip, a
 * phone-number row, a divider, a verification-code row, another divider and a "完成" button, plus a
 * hidden hint text pinned to the bottom of the outer RelativeLayout. Every constructor stores the
 * context and builds the whole view tree through init, so all public fields are filled once
 * construction returns. inputBoxView builds both input rows and, by its vcode flag, sets countryTv
 * and countryArrowIv for the phone row or sendText for the code row. Callers find the two
 * EditTexts by the ids passed in, and edtInputTextListener forwards each edit's text to a listener
 * after every change.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.ReplacementTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.ICertificationOnClickListener;

import www.yishanxiang.R;

public class bindPhoneView extends RelativeLayout {
    /**
     * Assigned in init before createView runs, because createView and inputBoxView read it for
     * every view they create.
     */
    private Context mContext;
    /**
     * Public so callers can reach the form rows; it is the first child of this RelativeLayout, and
     * the hint is added after it.
     */
    public LinearLayout parentLlay;

    /**
     * Set only when inputBoxView runs with vcode 1, that is, while the verification-code row is
     * built.
     */
    public TextView sendText;
    /**
     * Set only for the phone row (vcode 0), together with countryArrowIv.
     */
    public TextView countryTv;
    public ImageView countryArrowIv;
    /**
     * Starts with grey text on the default submit background; nothing in this class attaches a
     * click listener or changes its look.
     */
    public TextView submitBtn;

    public bindPhoneView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        parentLlay = new LinearLayout(mContext);
        // The id lets outside code look up the form column with findViewById.
        parentLlay.setId(R.id.mine_set_certifica_input_llay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams relativeLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 0, 0, 0, 13);
        addView(parentLlay, relativeLayoutParams);

        View lineView = new View(mContext);
        lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));
        // A full-width strip 10.0f high in a light colour that separates the form from whatever is
        // above it.
        parentLlay.addView(lineView, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 10.0f,
                0, 0, 0, 0));

        // 输入框
        inputBoxView(parentLlay, R.drawable.shape_round_box_e3e3e3_5, R.id.mine_set_certifica_input_name_edt,
                R.string.login_input_phone_num, 0);

        // Thin divider between the phone row and the code row, inset by 16 on both sides.
        View lineView2 = new View(mContext);
        lineView2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        parentLlay.addView(lineView2, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1.0f,
                16, 0, 16, 0));
        // 输入框
        inputBoxView(parentLlay, R.drawable.shape_round_box_e3e3e3_5, R.id.mine_set_certifica_input_idno_edt,
                R.string.login_input_code, 1);

        View lineView3 = new View(mContext);
        lineView3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        parentLlay.addView(lineView3, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1.0f,
                16, 0, 16, 0));


        // 完成
        submitBtn = new TextView(mContext);
        submitBtn.setId(R.id.mine_set_certifica_submit_btn);
        submitBtn.setBackgroundResource(R.drawable.shape_cert_submit_default_bg);
        submitBtn.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        submitBtn.setTextSize(15);
        submitBtn.setText("完成");
        submitBtn.setGravity(Gravity.CENTER);
        // Only top and bottom padding is set; the width comes from MATCH_PARENT minus the 15
        // margins passed below.
        submitBtn.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));

        LinearLayout.LayoutParams inputLayoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 15, 40, 15, 40);
        parentLlay.addView(submitBtn, inputLayoutParams);

        // hint
        TextView hinText = new TextView(mContext);
        // The hint is a local without an id, so outside code can reach it only by walking this
        // view's children to make it visible.
        hinText.setVisibility(View.GONE);
        hinText.setTextColor(mContext.getResources().getColor(R.color.color_bcbcbc));
        hinText.setTextSize(13);
        hinText.setText("为防止账号丢失及方便找回请绑定手机号，注册即视为同意服务条款");
        hinText.setGravity(Gravity.CENTER);
        hinText.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(30));
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The hint is aligned to the bottom of the outer RelativeLayout, not placed inside
        // parentLlay, so it stays at the bottom whatever the column's height.
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        hinText.setLayoutParams(relativeParams);
        addView(hinText);

    }

    /**
     * Shared by all four constructors; it must set mContext before calling createView.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * Builds one row inside ll: a label, a numeric EditText with id editId and hint text, and a
     * side view chosen by vcode (0 gives the country code and arrow, 1 gives the "验证码" label and
     * the send-code text). Any other vcode gives a bare row with an empty label and the
     * 11-character limit.
     */
    private void inputBoxView(LinearLayout ll, int drawable, int editId, int hint, int vcode) {
        RelativeLayout inputParentLlay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams inputLayoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 15, 0, 15, 0);
        ll.addView(inputParentLlay, inputLayoutParams);

        // Label at the row start; it only gets text for the code row, while the phone row shows
        // countryTv in the same spot.
        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams rl_lpv = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rl_lpv.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        textView.setLayoutParams(rl_lpv);
        textView.setBackground(null);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        textView.setTextSize(14);
        inputParentLlay.addView(textView);

        // 手机号编辑
        EditText phoneEdit = new EditText(mContext);
        // Callers find each edit through this id, since the EditText is not kept in a field.
        phoneEdit.setId(editId);
        phoneEdit.setTag("");
        phoneEdit.setBackground(null);
        phoneEdit.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        phoneEdit.setTextSize(15);
        phoneEdit.setHint(hint);
        phoneEdit.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        phoneEdit.setPadding(TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(12));
        // Limits the keyboard and input to digits.
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Eleven characters is the phone-number limit used for the phone row.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        phoneEdit.setFilters(filters);
        if (vcode == 1) {
            textView.setText("验证码");

            InputFilter[] filters2 = {new InputFilter.LengthFilter(6)};
            // setFilters replaces the whole filter array, so the code row ends up with only the
            // 6-character limit, not both limits.
            phoneEdit.setFilters(filters2);
        }
        RelativeLayout.LayoutParams textParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The left margin leaves room at the row start for the label or the "+86" text, which are
        // drawn in the same RelativeLayout and would otherwise sit under the typed text.
        textParams.leftMargin = TrackingCodes.dpInPixels.get(50);
        inputParentLlay.addView(phoneEdit, textParams);

        // 中国国家
        if (vcode == 0) {
            countryTv = new TextView(mContext);
            countryTv.setId(R.id.login_country_tv);
            RelativeLayout.LayoutParams countryParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            countryParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            countryParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            countryTv.setLayoutParams(countryParams);
            countryTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            countryTv.setTextSize(14);
            // The country code text is fixed here; nothing in this class changes it.
            countryTv.setText("+86  | ");
            inputParentLlay.addView(countryTv);

            // 国家箭头
            countryArrowIv = new ImageView(mContext);
            RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The arrow is pinned to the row end and centred vertically, overlaying the right side
            // of the full-width EditText.
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            arrowParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            countryArrowIv.setLayoutParams(arrowParams);
            countryArrowIv.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
            countryArrowIv.setImageResource(R.mipmap.down_arrows_country_icon);
            inputParentLlay.addView(countryArrowIv);
        }

        // 获取验证码
        if (vcode == 1) {
            sendText = new TextView(mContext);
            sendText.setId(R.id.login_send_tv);
            RelativeLayout.LayoutParams countryParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Pinned to the row end like the country arrow in the phone row.
            countryParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            countryParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            sendText.setLayoutParams(countryParams);
            sendText.setBackground(null);
            sendText.setTextColor(ContextCompat.getColor(mContext, R.color.color_e73832));
            sendText.setTextSize(14);
            sendText.setText(R.string.regist_get_code);
            inputParentLlay.addView(sendText);
        }
    }

    /**
     * Does nothing if either argument is null. Each call adds another TextWatcher, so calling it
     * twice for the same edit delivers every change twice.
     */
    public void edtInputTextListener(EditText textView, ICertificationOnClickListener listener) {
        if (textView != null && listener != null) {
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Passes both the edit and its current Editable. It runs after every change,
                    // including text set from code.
                    listener.mOnClickListener(textView, s);
                }
            });
        }
    }

    /**
     * 将小写 x 显示为大写 X
     */
    private class AllCapTransformationMethod extends ReplacementTransformationMethod {

        @Override
        protected char[] getOriginal() {
            // ReplacementTransformationMethod pairs the two arrays by index, so a typed 'x' is
            // displayed as 'X' while the stored text keeps the lowercase letter.
            char[] aa = {'x'};
            return aa;
        }

        @Override
        protected char[] getReplacement() {
            char[] cc = {'X'};
            return cc;
        }
    }

    /**
     * The attributes go only to the superclass; the content is built by init exactly as in the
     * one-argument constructor.
     */
    public bindPhoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public bindPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public bindPhoneView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


}
