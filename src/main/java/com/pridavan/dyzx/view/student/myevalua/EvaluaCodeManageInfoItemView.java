/*
 * Builds one rounded white card in code: a bold title at the top start, a share button at the top
 * end, and below them an expiry line and a tinted pill holding a code label and a copy action.
 * Tapping the copy action takes the label's text after its last full-width colon and passes it to
 * copyContent, which puts it on the clipboard and shows a toast on success. The public fields
 * evaluacodeLlay, expireTimeTv and useTv are what the owner can fill or toggle. The title and code
 * labels are reached only through their ids.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.RoundRelativeLayout;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

public class EvaluaCodeManageInfoItemView extends RoundRelativeLayout {
    /**
     * The pill that holds the code label and the copy action.
     */
    public RelativeLayout evaluacodeLlay;
    private Context mContext;
    /**
     * useTv starts hidden and sits at the end edge, vertically centered in the card.
     */
    public TextView expireTimeTv,useTv;

    public EvaluaCodeManageInfoItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView(){
        // The card sets its own params: full width, wrapped height, margins of 16 on start, top
        // and end and none at the bottom.
        RelativeLayout.LayoutParams allLlayLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 16, 16, 0);
        setBackgroundResource(R.color.white);
        setRectAdius(TrackingCodes.dpInPixels.get(8));
        // There is no bottom padding; the code pill's bottom margin of 16 supplies that space.
        setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        setLayoutParams(allLlayLayoutParams);

        //关系
        TextView relationshipTv = new TextView(mContext);
        relationshipTv.setId(R.id.evalua_code_manage_info_title_tv);
        relationshipTv.setTextColor(mContext.getResources().getColor(R.color.black));
        relationshipTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        relationshipTv.setTextSize(15);
        relationshipTv.setText("亲子关系40问题");
        RelativeLayout.LayoutParams relationshipParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The right margin keeps the title clear of the share button, which sits at the top end of
        // the same parent.
        relationshipParams.rightMargin = TrackingCodes.dpInPixels.get(60);
        addView(relationshipTv, relationshipParams);

        //容器
        RelativeLayout containerRlay = new RelativeLayout(mContext);
        containerRlay.setId(R.id.evalua_code_manage_info_content_rlay);
        RelativeLayout.LayoutParams containerParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the content under the title through the resource id set on the title above.
        containerParams.addRule(BELOW, R.id.evalua_code_manage_info_title_tv);
        addView(containerRlay, containerParams);


        //左侧布局
        LinearLayout llay = new LinearLayout(mContext);
        llay.setOrientation(LinearLayout.VERTICAL);
        llay.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams llayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centers the left column vertically within the content container.
        llayParams.addRule(CENTER_VERTICAL,RelativeLayout.TRUE);
        containerRlay.addView(llay, llayParams);
        //到期时间
        expireTimeTv = new TextView(mContext);
        expireTimeTv.setId(R.id.evalua_code_manage_info_time_tv);
        expireTimeTv.setTextSize(12);
        expireTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        expireTimeTv.setText("到期时间：2021-10-31");
        RelativeLayout.LayoutParams expireTimeParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 4, 0, 16);
        llay.addView(expireTimeTv, expireTimeParams);
        //测评码
        evaluacodeLlay = new RelativeLayout(mContext);
        evaluacodeLlay.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
        RelativeLayout.LayoutParams evaluacodeLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        evaluacodeLlayParams.addRule(BELOW,expireTimeTv.getId());
        evaluacodeLlayParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        llay.addView(evaluacodeLlay, evaluacodeLlayParams);
        // final so the copy listener reads this label's current text at click time, not the sample
        // text set here.
        final TextView evaluaCodeBtnTv = new TextView(mContext);
        evaluaCodeBtnTv.setId(R.id.evalua_code_manage_info_code_tv);
        evaluaCodeBtnTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        evaluaCodeBtnTv.setTextSize(13);
        evaluaCodeBtnTv.setText("测评码：213546");
        RelativeLayout.LayoutParams evaluaCodeBtnTvParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 12, 7, 0, 7);
        evaluacodeLlay.addView(evaluaCodeBtnTv, evaluaCodeBtnTvParams);
        TextView copyTv = new TextView(mContext);
        copyTv.setId(R.id.copy_code_manage_info_code_tv);
        copyTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        copyTv.setTextSize(13);
        copyTv.setText("复制");
        copyTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        copyTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copybtnbg,0,0,0);
        // Aligns the copy action to the pill's right edge, with the margins passed here.
        RelativeLayout.LayoutParams copyTvParams = LayoutParamsUtils.relativeLayoutParamsWithRuleAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 7, 16, 7, RelativeLayout.ALIGN_PARENT_RIGHT);
        evaluacodeLlay.addView(copyTv, copyTvParams);
        //复制按钮
        copyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Keeps only what follows the last full-width colon, so a label ending in
                // "：213546" yields "213546". StringUtils.substringAfterLast returns an empty
                // string when the colon is missing or comes last, and then nothing is copied.
                String codeStr = StringUtils.substringAfterLast(evaluaCodeBtnTv.getText().toString().trim(), "：");
                if (TextUtils.isEmpty(codeStr)){
                    return;
                }
                copyContent(mContext, codeStr);
            }
        });

        //分享按钮
        TextView shareBtnTv = new TextView(mContext);
        shareBtnTv.setId(R.id.evalua_code_manage_info_share_btn_tv);
        shareBtnTv.setTextColor(mContext.getResources().getColor(R.color.white));
        shareBtnTv.setTextSize(14);
        shareBtnTv.setText(R.string.evaluatiocode_manage_info_share_btn);
        shareBtnTv.setTypeface(Typeface.DEFAULT_BOLD);
        shareBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        shareBtnTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(5));
        RelativeLayout.LayoutParams shareBtnTvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligns the share button to the top end of the card, level with the title.
        shareBtnTvParams.addRule(ALIGN_PARENT_END,RelativeLayout.TRUE);
        addView(shareBtnTv, shareBtnTvParams);

        useTv = new TextView(mContext);
        useTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        useTv.setTextSize(15);
        useTv.setText(R.string.evaluatiocode_manage_use_hint);
        RelativeLayout.LayoutParams useTvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        useTvParams.addRule(ALIGN_PARENT_END,RelativeLayout.TRUE);
        // Centers it vertically in the whole card, at the end edge, 8 in from the side.
        useTvParams.addRule(CENTER_VERTICAL,RelativeLayout.TRUE);
        useTvParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        useTv.setVisibility(GONE);
        addView(useTv, useTvParams);
    }


    public EvaluaCodeManageInfoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluaCodeManageInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EvaluaCodeManageInfoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    //复制内容到剪贴板
    private void copyContent(Context context,String content){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Any exception from building or setting the clip is caught and printed, and the success
        // toast is skipped because it follows setPrimaryClip.
        try {
            // The label is null; only the content text goes on the clipboard.
            ClipData clipData = ClipData.newPlainText(null,content);
            clipboardManager.setPrimaryClip(clipData);
            ToastHelper.showTipToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //点击事件
    private void mOnClickLisitener(final TextView tv) {
        if (tv == null) return;
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                String codeStr = StringUtils.substringAfterLast(tv.getText().toString().trim(), "：");
                if (TextUtils.isEmpty(codeStr)){
                    return;
                }
                copyContent(mContext, codeStr);
            }
        });
    }
}
