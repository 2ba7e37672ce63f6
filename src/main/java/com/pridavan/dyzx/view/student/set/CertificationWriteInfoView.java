/*
 * Builds the real-name verification form in code as a white RelativeLayout. It holds a vertical
 * container with a grey gap strip, a name field, an ID-number field, thin dividers and a submit
 * TextView. A centred note is pinned to the bottom of the outer layout. The ID field accepts only
 * digits and X, is capped at 18 characters and shows lowercase x as X. Callers reach the views
 * through the public fields and the assigned view ids, and they hook per-keystroke callbacks
 * through edtInputTextListener.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.ReplacementTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.ICertificationOnClickListener;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 实名认证 - 认证内容 - 提交资料
 */
public class CertificationWriteInfoView extends RelativeLayout {

    /**
     * Set by init before createView runs, because every view factory call below needs it.
     */
    private Context mContext;

    public LinearLayout parentLlay;// 父容器
    public TextView submitBtn;// 提交资料按钮

    /**
     * Every constructor calls init, so the whole view tree exists as soon as the object is built,
     * whether it is created in code or inflated from XML.
     */
    public CertificationWriteInfoView(Context context) {
        super(context);
        init(context);
    }

    public CertificationWriteInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CertificationWriteInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CertificationWriteInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    // 初始化
    private void init(Context context) {
        this.mContext = context;

        createView();
    }

    // 创建视图
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        parentLlay = new LinearLayout(mContext);
        parentLlay.setId(R.id.mine_set_certifica_input_llay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // The container fills the width, wraps its height and keeps a bottom margin of 13 units.
        addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0, 0, 13));

        View gap = new View(mContext);
        gap.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));
        parentLlay.addView(gap, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 0, 0, 0));

        // 真实姓名输入框
        inputBoxView(parentLlay, R.drawable.shape_round_box_e3e3e3_5, R.id.mine_set_certifica_input_name_edt,
                R.string.certification_content_submit_input_name_text1, 0);

        View divide1 = new View(mContext);
        divide1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        parentLlay.addView(divide1, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, 1, 16, 0, 16, 0));

        // 身份证号输入框
        inputBoxView(parentLlay, R.drawable.shape_round_box_e3e3e3_5, R.id.mine_set_certifica_input_idno_edt,
                R.string.certification_content_submit_input_idno_text, 1);

        View divide2 = new View(mContext);
        divide2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        parentLlay.addView(divide2, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, 1, 16, 0, 16, 0));

        /* ---------------- 提交按钮 ----------------*/
        submitBtn = new TextView(mContext);
        // The fixed id lets owning code find the button with findViewById as well as through the
        // field.
        submitBtn.setId(R.id.mine_set_certifica_submit_btn);
        // The button starts grey on the default background; nothing here changes that style after
        // the fields are filled.
        submitBtn.setBackgroundResource(R.drawable.shape_cert_submit_default_bg);
        submitBtn.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        submitBtn.setTextSize(15);
        submitBtn.setText("保存实名认证信息");
        submitBtn.setGravity(Gravity.CENTER);
        submitBtn.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        parentLlay.addView(submitBtn, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                15, 40, 15, 40));

        /* ---------------- 认证用途说明 ----------------*/
        TextView content = new TextView(mContext);
        content.setTextColor(mContext.getResources().getColor(R.color.color_bcbcbc));
        content.setTextSize(13);
        content.setText(R.string.certification_content_use_goal_text);
        content.setGravity(Gravity.CENTER);
        content.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(30));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        content.setLayoutParams(layoutParams);
        addView(content);
    }

    // 输入框视图
    private void inputBoxView(LinearLayout parentLlay, int bgResId, int eidtId, int hintStrId, int switchInputType) {
        RelativeLayout inputRlay = new RelativeLayout(mContext);
        parentLlay.addView(inputRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                15, 0, 15, 0));

        final EditText input = new EditText(mContext);
        input.setId(eidtId);
        input.setTag("");
        // Drops the default EditText background, so only the divider views mark the field edges.
        input.setBackground(null);
        input.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        input.setTextSize(15);
        input.setHint(hintStrId);
        input.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        input.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(12));

        // Only the ID-number row passes 1; the name row passes 0 and keeps the default keyboard
        // and no length limit.
        if (switchInputType == 1) { // 输入法类型为数字，并且可以输入字母X
            // Characters outside this set are rejected as they are typed, so spaces and other
            // letters never reach the filter as keystrokes.
            input.setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));// 设置只能输入数字和X
            // 设置限制最大输入长度（18位）、可以粘贴
            input.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    try {
                        // 粘贴时去掉空格并截取前18位
                        if (source.length() > 1) {
                            String pasted = source.toString().trim().replaceAll(" ", "");
                            return pasted.length() > 18 ? StringUtils.substring(pasted, 0, 18) : pasted;
                        }
                        // The room left is 18 minus what stays of the old text after the replaced
                        // range is removed. For example, with 17 characters and nothing selected,
                        // keep is 1.
                        int keep = 18 - (dest.length() - (dend - dstart));
                        // The field is full, so the inserted text is replaced by nothing and the
                        // edit is discarded.
                        if (keep <= 0) {
                            return "";
                        }
                        // Returning null accepts the source unchanged. With keep 1, a single typed
                        // character fits.
                        if (keep >= end - start) {
                            return null;
                        }
                        int cut = keep + start;
                        // If the cut would split a surrogate pair, the lone high surrogate is
                        // dropped. If that leaves nothing, the insert becomes empty.
                        if (Character.isHighSurrogate(source.charAt(cut - 1)) && --cut == start) {
                            return "";
                        }
                        return source.subSequence(start, cut);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }});
            // This changes only the displayed glyphs; getText still returns a lowercase x if one
            // was typed.
            input.setTransformationMethod(new AllCapTransformationMethod());// 设置小写X转为大写
        }

        inputRlay.addView(input, LayoutParamsUtils.relativeLayoutParamsSize(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // 监听EditText输入变化
    public void edtInputTextListener(final EditText editText, final ICertificationOnClickListener onClickListener) {
        // A null argument silently attaches no watcher.
        if (editText == null || onClickListener == null) {
            return;
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The callback fires after every committed change, including ones shortened by the
                // filter. It receives the EditText itself, so one listener can tell the name and
                // ID fields apart by id.
                onClickListener.mOnClickListener(editText, s);
            }
        });
    }

    /**
     * The two arrays pair by index, mapping each 'x' to 'X' at draw time.
     */
    private class AllCapTransformationMethod extends ReplacementTransformationMethod {

        @Override
        protected char[] getOriginal() {
            char[] aa = {'x'};
            return aa;
        }

        @Override
        protected char[] getReplacement() {
            char[] cc = {'X'};
            return cc;
        }

    }

}
