/*
 * Builds a white panel containing a rounded box with a multi-line EditText limited to
 * MAX_INPUT_NMB characters and an "n/500" counter at the bottom end. Every constructor funnels
 * into init, which stores the context and builds the view tree in code. A TextWatcher on the
 * EditText rewrites the counter on each change, and textEdt is public so the entered text can be
 * read from outside.
 */
package com.pridavan.dyzx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class IntroduceRecordView extends RelativeLayout {

    public EditText textEdt;
    private Context mContext;
    /**
     * Shared by the input LengthFilter and the counter's denominator, so both always state the
     * same limit.
     */
    private final int MAX_INPUT_NMB = 500;

    public IntroduceRecordView(Context context) {
        super(context);
        init(context);
    }

    public IntroduceRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IntroduceRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public IntroduceRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

    @SuppressLint("WrongConstant")
    private void createView() {
        //内容背景和高度设置
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        int height = ScreenUtils2.getScreenHeight(mContext);
        // The box height is one third of the screen height; e.g. a 2400 px screen gives 800 px,
        // which px2dp turns into dp before it is passed to LayoutParamsUtils.
        int edtBaseHeight = (int) ScreenUtils2.px2dp(mContext, height / 3);

        //内容布局
        RelativeLayout contentParentRlay = new RelativeLayout(mContext);
        contentParentRlay.setId(R.id.mine_family_rocord_parent_rlay);
        contentParentRlay.setBackgroundResource(R.drawable.shape_family_edit_bg);
        contentParentRlay.setPadding(TrackingCodes.dpInPixels.get(13), 0, TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(13));
        // Margins of 13, 20, 13, 13 go through LayoutParamsUtils together with the third-of-screen
        // height.
        addView(contentParentRlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, edtBaseHeight, 13, 20, 13, 13));
        //内容布局容器
        RelativeLayout contentRlay = new RelativeLayout(mContext);
        contentParentRlay.addView(contentRlay, LayoutParamsUtils.frameLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //编辑内容框
        textEdt = new EditText(mContext);
        textEdt.setId(R.id.mine_family_rocord_edit);
        // Typed or pasted text beyond 500 characters is cut off, so the counter never shows more
        // than 500.
        textEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});//设置最大输入范围
        // TOP gravity starts the text at the upper edge of the tall box instead of centring it
        // vertically.
        textEdt.setGravity(Gravity.TOP);
        textEdt.setHint(R.string.family_add_record_edt_hint);
        textEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        textEdt.setTextSize(15);
        textEdt.setBackground(null);
        // Adds 1 px and multiplies by 1.1 to widen line spacing slightly.
        textEdt.setLineSpacing(1f, 1.1f);
        textEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        //文字字数提示Tv
        TextView nmbTv = new TextView(mContext);
        // The id must be set here because the edit field's ABOVE rule refers to it.
        nmbTv.setId(R.id.mine_family_rocord_nmb_tv);
        nmbTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        nmbTv.setTextSize(12);
        nmbTv.setText("0" + "/" + MAX_INPUT_NMB);
        RelativeLayout.LayoutParams editPar = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 8);
        //将输入框设置在字数提示Tv的上方
        editPar.addRule(RelativeLayout.ABOVE, R.id.mine_family_rocord_nmb_tv);
        contentRlay.addView(textEdt, editPar);
        RelativeLayout.LayoutParams nmbTvPar = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        nmbTvPar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nmbTvPar.addRule(RelativeLayout.ALIGN_PARENT_END);
        contentRlay.addView(nmbTv, nmbTvPar);
        //输入框变化开始--文本监听
        textEdtInputLinister(nmbTv, textEdt);
    }

    /**
     * 输入框变化开始--文本监听
     *
     * @param nmbTv
     * @param edt
     */
    private void textEdtInputLinister(TextView nmbTv, EditText edt) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts UTF-16 characters of the whole field; e.g. typing "你好" shows "2/500".
                String el = edt.getText().toString();
                nmbTv.setText(el.length() + "/" + MAX_INPUT_NMB);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
