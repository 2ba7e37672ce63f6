/*
 * Builds a white, scrollable phone-binding form entirely in code, with no layout XML or attribute
 * values read. The form has a picture, a prompt, a phone-number line, a row for a four-digit SMS
 * code with a send link, a hidden ID-number row, a divider, a confirm button and a bottom note.
 * Every constructor goes through init, which stores the context before createView runs, because
 * createView reads mContext for every child. The children are public fields, so the owning screen
 * fills phoneTv, shows VirtualLlay and attaches listeners to the views that carry ids.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.ReplacementTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class SetPhoneView extends LinearLayout {
    /**
     * Set once in init and then used as the context for every child view and for every colour
     * lookup.
     */
    private Context mContext;

    public LinearLayout parentLlay;
    public TextView prTv;
    public TextView phoneTv;
    public LinearLayout smsCodeLlay;
    public EditText smsCodeTv;
    public TextView sendSmsCodeTv;
    public LinearLayout VirtualLlay;
    public EditText idCodeTv;
    public TextView btnTv;
    public TextView bottomPrTv;


    public SetPhoneView(Context context) {
        super(context);
        init(context);
    }

    public SetPhoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SetPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SetPhoneView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Must assign mContext before createView, otherwise each child would be built with a null
     * context.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // The scroll view fills the whole root, so the form can scroll on small screens;
        // over-scroll is turned off, so there is no glow or bounce at the edges.
        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        this.addView(scrollView, LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        //第一子控件
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // The content uses FrameLayout parameters because NestedScrollView extends FrameLayout,
        // and it lays out its single child with that type.
        FrameLayout.LayoutParams parentFrameParams = LayoutParamsUtils.frameLayoutParamsSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        scrollView.addView(parentLlay, parentFrameParams);

        ImageView topIconIv = new ImageView(mContext);
        topIconIv.setImageResource(R.mipmap.set_phone_top_icon);
        LinearLayout.LayoutParams topIconParams = LayoutParamsUtils.linearLayoutParamsWithMargins(192, 185,
                0, 18, 0, 0);
        parentLlay.addView(topIconIv, topIconParams);

        prTv = new TextView(mContext);
        prTv.setTextColor(mContext.getResources().getColor(R.color.black));
        prTv.setTextSize(15f);
        prTv.setText(R.string.set_phone_top_pr_text);
        LinearLayout.LayoutParams prParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 21, 0, 0);
        parentLlay.addView(prTv, prParams);

        phoneTv = new TextView(mContext);
        phoneTv.setTextColor(mContext.getResources().getColor(R.color.black));
        phoneTv.setTextSize(24f);
        // Left empty here; the owning screen writes the number into this public field after
        // construction.
        phoneTv.setText("");
        LinearLayout.LayoutParams phoneParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 21, 0, 0);
        parentLlay.addView(phoneTv, phoneParams);


        smsCodeLlay = new LinearLayout(mContext);
        smsCodeLlay.setOrientation(LinearLayout.HORIZONTAL);
        smsCodeLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        smsCodeLlay.setGravity(Gravity.CENTER_VERTICAL);
        // Both input rows use the same 16 and 10 padding pair, so the SMS row and the ID row line
        // up when the hidden one is shown.
        smsCodeLlay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));

        LinearLayout.LayoutParams smsLlayParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 40, 0, 0);
        parentLlay.addView(smsCodeLlay, smsLlayParams);

        smsCodeTv = new EditText(mContext);
        smsCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        smsCodeTv.setTextSize(16f);
        smsCodeTv.setSingleLine();
        smsCodeTv.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] smsMinuteFilters = new InputFilter[1];
        // The filter caps the SMS code at four characters: a fifth typed digit is dropped, and
        // pasted text is cut to its first four characters.
        smsMinuteFilters[0] = new InputFilter.LengthFilter(4);
        smsCodeTv.setFilters(smsMinuteFilters);
        smsCodeTv.setHint("输入验证码");
        smsCodeTv.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_8c8c8c));
        // A null background removes the default EditText underline; the divider added below stands
        // in for it.
        smsCodeTv.setBackground(null);
        // Turning off long-click stops the long-press text menu on this field.
        smsCodeTv.setLongClickable(false);
        // Weight 1 lets the code field take all the width left after the send link, which keeps
        // only the space its own text and padding need.
        LinearLayout.LayoutParams smsTvParams = LayoutParamsUtils.linearLayoutParamsWithWeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        smsCodeLlay.addView(smsCodeTv, smsTvParams);

        sendSmsCodeTv = new TextView(mContext);
        // The id lets a single click handler tell this view apart from btnTv and bottomPrTv.
        sendSmsCodeTv.setId(R.id.set_phone_send_smscode_tv);
        sendSmsCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        sendSmsCodeTv.setTextSize(14f);
        sendSmsCodeTv.setSingleLine();
        sendSmsCodeTv.setText(R.string.set_phone_send_smscode_btn_text);
        sendSmsCodeTv.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        LinearLayout.LayoutParams smsSendParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        smsCodeLlay.addView(sendSmsCodeTv, smsSendParams);


        VirtualLlay = new LinearLayout(mContext);
        // GONE rather than INVISIBLE, so while hidden the row takes no space and the divider sits
        // directly under the SMS row.
        VirtualLlay.setVisibility(GONE);
        VirtualLlay.setOrientation(LinearLayout.HORIZONTAL);
        VirtualLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        VirtualLlay.setGravity(Gravity.CENTER_VERTICAL);
        VirtualLlay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams idLlayParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 40, 0, 0);
        parentLlay.addView(VirtualLlay, idLlayParams);

        idCodeTv = new EditText(mContext);
        idCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        idCodeTv.setTextSize(16f);
        idCodeTv.setSingleLine();
        idCodeTv.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Set after setInputType, so this listener decides which keys are accepted: the ten digits
        // and X in either case.
        idCodeTv.setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));
        InputFilter[] idCodeFilters = new InputFilter[1];
        // Eighteen characters is the longest ID the field accepts; extra input is dropped.
        idCodeFilters[0] = new InputFilter.LengthFilter(18);
        idCodeTv.setFilters(idCodeFilters);
        // Changes only what is drawn. Typing "11010x" shows "11010X", but getText still returns
        // the lowercase x, so callers that need the capital must convert it themselves.
        idCodeTv.setTransformationMethod(new AllCapTransformationMethod());
        idCodeTv.setHint("输入身份证号码");
        idCodeTv.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_8c8c8c));
        idCodeTv.setBackground(null);
        LinearLayout.LayoutParams idTvParams = LayoutParamsUtils.linearLayoutParamsWithWeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        VirtualLlay.addView(idCodeTv, idTvParams);


        //分隔线
        View view = new View(mContext);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        // A one-pixel-high line with 16 of side margin on each side, sitting under whichever input
        // row is visible.
        LinearLayout.LayoutParams viewParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT, 1,
                16, 0, 16, 0);
        parentLlay.addView(view, viewParams);


        btnTv = new TextView(mContext);
        btnTv.setId(R.id.set_phone_btn_tv);
        btnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTv.setTextSize(15f);
        btnTv.setSingleLine();
        btnTv.setGravity(Gravity.CENTER);
        btnTv.setText(R.string.sure);
        // The drawable supplies the button's look; its text stays white, and vertical padding of
        // 12 sets the height because the height is WRAP_CONTENT.
        btnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        btnTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        LinearLayout.LayoutParams btnParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 20, 50, 20, 0);
        parentLlay.addView(btnTv, btnParams);


        bottomPrTv = new TextView(mContext);
        // Has an id like the send link and the button, so clicks on the bottom note can be handled
        // by the same listener.
        bottomPrTv.setId(R.id.set_phone_callphone_tv);
        bottomPrTv.setTextColor(mContext.getResources().getColor(R.color.color_797979));
        bottomPrTv.setTextSize(12f);
        bottomPrTv.setText(R.string.set_phone_bottom_pr_text);
        bottomPrTv.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams bottomPrParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 11, 0, 0);
        parentLlay.addView(bottomPrTv, bottomPrParams);


    }


    public void setiSetOnClickListener() {

    }

    /**
     * 将小写 x 显示为大写 X
     */
    private class AllCapTransformationMethod extends ReplacementTransformationMethod {

        @Override
        protected char[] getOriginal() {
            // Each character in this array is replaced by the character at the same index in
            // getReplacement, so the two arrays must stay the same length. Only 'x' is listed,
            // because the key listener rejects every other letter.
            char[] aa = {'x'};
            return aa;
        }

        @Override
        protected char[] getReplacement() {
            // Paired by position with 'x' in getOriginal; adding a mapping means appending to both
            // arrays in the same order.
            char[] cc = {'X'};
            return cc;
        }
    }

}
