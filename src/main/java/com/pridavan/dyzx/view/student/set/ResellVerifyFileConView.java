/*
 * Builds in code a bottom-anchored card with a bold title row and a close icon, a web view, and a
 * full-width agree button beneath it. The card is laid out here but gets no title text, no web
 * content and no click handlers. Callers fill titleTv, load mWeb and attach listeners to closeIv
 * and agreeBtn through the public fields. Every constructor goes through init, which stores the
 * context before createView uses it.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MWebView;

import www.yishanxiang.R;

public class ResellVerifyFileConView extends RelativeLayout {
    public RelativeLayout parentLlay;
    public TextView titleTv;
    public LinearLayout viewLlay;
    private Context mContext;
    public ImageView closeIv;
    public TextView   agreeBtn;
    public MWebView mWeb;
    public ResellVerifyFileConView(Context context) {
        super(context);
        init(context);
    }

    public ResellVerifyFileConView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ResellVerifyFileConView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ResellVerifyFileConView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Nesting: parentLlay fills this view, viewLlay is the card pinned to its bottom, and inside
     * the card a vertical column holds the title row and then the content area.
     */
    private void createView() {
        parentLlay = new RelativeLayout(mContext);
        LayoutParams mainLP = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        addView(parentLlay, mainLP);
        viewLlay = new LinearLayout(mContext);
        viewLlay.setOrientation(LinearLayout.VERTICAL);
        viewLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams viewLP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        viewLP.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        viewLlay.setBackgroundResource(R.drawable.shape_round_color_ffffff_tl_tr_10);
        // Pinning to the parent bottom with a wrap-content height makes the card rise from the
        // bottom edge only as far as its content needs, leaving the rest of parentLlay empty.
        viewLP.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        parentLlay.addView(viewLlay, viewLP);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(CENTER_HORIZONTAL);
        viewLlay.addView(linearLayout, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        RelativeLayout titleLlay = new RelativeLayout(mContext);
        linearLayout.addView(titleLlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        titleTv = new TextView(mContext);
        titleTv.setTextSize(18);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(13));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        LayoutParams titleLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLlay.addView(titleTv, titleLp);
        closeIv = new ImageView(mContext);
        LayoutParams closeIvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Right-aligned in the title row; it gets the same padding as the title, so both take the
        // same height in the row and the icon gets a larger tap area.
        closeIvLp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeIv.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(13));
        closeIv.setLayoutParams(closeIvLp);
        closeIv.setImageResource(R.mipmap.agree_close_icon);
        titleLlay.addView(closeIv);

        RelativeLayout contentLlay = new RelativeLayout(mContext);
        contentLlay.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(contentLlay);

        /*底部栏*/
        LinearLayout buttonLlay = new LinearLayout(mContext);
        // The web view's ABOVE rule below needs this id; without it the web view would not be held
        // above the button and could cover it.
        buttonLlay.setId(R.id.bottom_btn_lay);
        LayoutParams buttonLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonLp.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        contentLlay.addView(buttonLlay, buttonLp);

        agreeBtn = new TextView(mContext);
        // Spans the bottom bar minus its side margins, with its height and margins converted by
        // ScreenUtils2.dp2px; the text size is given explicitly in SP units.
        LinearLayout.LayoutParams agreeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 43));
        agreeLp.leftMargin = ScreenUtils2.dp2px(mContext, 30);
        agreeLp.rightMargin = ScreenUtils2.dp2px(mContext, 30);
        agreeLp.topMargin = ScreenUtils2.dp2px(mContext, 16);
        agreeLp.bottomMargin = ScreenUtils2.dp2px(mContext, 16);
        agreeBtn.setText("我已知晓并同意");
        agreeBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        agreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        agreeBtn.setBackgroundResource(R.drawable.shape_round_color_dbdbdb_50);
        agreeBtn.setGravity(Gravity.CENTER);
        buttonLlay.addView(agreeBtn, agreeLp);
        mWeb = new MWebView(mContext);
        mWeb.setId(R.id.m_web_view);
        // Turns off the edge overscroll effect for the web content.
        mWeb.setOverScrollMode(OVER_SCROLL_NEVER);
        LayoutParams webLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the content area down to the top of the bottom bar, so the page scrolls inside the
        // web view while the agree button stays visible below it.
        webLp.addRule(ABOVE, R.id.bottom_btn_lay);
        contentLlay.addView(mWeb, webLp);
    }
}
