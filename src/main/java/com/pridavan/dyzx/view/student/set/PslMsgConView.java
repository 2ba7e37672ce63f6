/*
 * Builds the body of a bottom sheet in code: a panel with rounded top corners pinned to the bottom
 * of the view. The panel holds a bold centred title, a thin divider, a web view and a two-button
 * bar for cancel and confirm. It sets no title text, page content or click handlers of its own.
 * After construction, callers fill titleTv and mWeb and attach listeners to disAgreeBtn and
 * agreeBtn through the public fields.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MWebView;

import www.yishanxiang.R;

/**
 * All four constructors run the same init, so every public field is non-null once construction
 * returns.
 */
public class PslMsgConView extends RelativeLayout {
    private Context mContext;
    public RelativeLayout parentLlay;
    public LinearLayout viewLlay;
    public MWebView mWeb;
    public TextView titleTv;
    public TextView disAgreeBtn,agreeBtn;
    public PslMsgConView(Context context) {
        super(context);
        this.init(context);
    }

    public PslMsgConView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public PslMsgConView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public PslMsgConView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context);
    }

    private void init(Context context) {
        // createView reads mContext throughout, so it has to be assigned first.
        mContext = context;
        createView();
    }

    private void createView() {
        parentLlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        addView(parentLlay, params);
        // ALIGN_PARENT_BOTTOM with a WRAP_CONTENT height makes the panel hug its content against
        // the bottom edge. The part of parentLlay above it has no background of its own.
        viewLlay = new LinearLayout(mContext);
        viewLlay.setOrientation(LinearLayout.VERTICAL);
        viewLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams mParamsByLineLlay = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mParamsByLineLlay.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        viewLlay.setBackgroundResource(R.drawable.shape_round_color_ffffff_tl_tr_10);
        mParamsByLineLlay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        parentLlay.addView(viewLlay, mParamsByLineLlay);

        LinearLayout mConLlay = new LinearLayout(mContext);
        mConLlay.setOrientation(LinearLayout.VERTICAL);
        mConLlay.setGravity(14);
        viewLlay.addView(mConLlay, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        RelativeLayout mTitleRlay = new RelativeLayout(mContext);
        mConLlay.addView(mTitleRlay, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The padding gives the header its height, and Gravity.CENTER centres the text across the
        // full MATCH_PARENT width.
        titleTv = new TextView(mContext);
        titleTv.setTextSize(15f);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(13));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams mParamsIdentity = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mTitleRlay.addView(titleTv, mParamsIdentity);

        View lineView = new View(mContext);
        lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        // The divider is 0.8 dp tall through ScreenUtils2.dp2px and takes the full width.
        mConLlay.addView(lineView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext,0.8f)));

        // Holds both the web view and the button bar, so the web view can reference the bar by id
        // in its ABOVE rule; RelativeLayout rules only resolve among siblings.
        RelativeLayout mWebLlay = new RelativeLayout(mContext);
        mWebLlay.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mConLlay.addView(mWebLlay);

        // Bottom button bar: spacer, cancel, spacer, confirm, spacer
        LinearLayout mButtonLlay = new LinearLayout(mContext);
        // The id is what the web view's ABOVE rule points at, and ALIGN_PARENT_BOTTOM keeps the
        // bar at the bottom of mWebLlay.
        mButtonLlay.setId(R.id.bottom_btn_lay);
        mButtonLlay.setPadding(0,TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16));
        RelativeLayout.LayoutParams btnParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        mWebLlay.addView(mButtonLlay, btnParams);

        // Fixed spacers of 32, 24 and 32 dp frame the two buttons. Their 0.8 dp height only gives
        // them a size, since they have no background.
        View replaceBtnLeftView = new View(mContext);
        mButtonLlay.addView(replaceBtnLeftView, new LinearLayout.LayoutParams(ScreenUtils2.dp2px(mContext,32), ScreenUtils2.dp2px(mContext,0.8f)));
        disAgreeBtn = new TextView(mContext);
        // A width of 0 with weight 1 on both buttons splits whatever width the spacers leave
        // evenly. For example, a 360 dp bar minus 88 dp of spacers leaves 272 dp, giving each
        // button 136 dp.
        LinearLayout.LayoutParams dislpt = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(mContext,43),1);
        disAgreeBtn.setText(mContext.getString(R.string.cancel));
        disAgreeBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        disAgreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        disAgreeBtn.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        disAgreeBtn.setGravity(Gravity.CENTER);
        mButtonLlay.addView(disAgreeBtn,dislpt);

        View replaceBtnMidView = new View(mContext);
        mButtonLlay.addView(replaceBtnMidView, new LinearLayout.LayoutParams(ScreenUtils2.dp2px(mContext,24), ScreenUtils2.dp2px(mContext,0.8f)));

        agreeBtn = new TextView(mContext);
        LinearLayout.LayoutParams agreelpt = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(mContext,43),1);
        agreeBtn.setText(mContext.getString(R.string.sure));
        agreeBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        agreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        agreeBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        agreeBtn.setGravity(Gravity.CENTER);
        mButtonLlay.addView(agreeBtn,agreelpt);

        View replaceBtnRightView = new View(mContext);
        mButtonLlay.addView(replaceBtnRightView, new LinearLayout.LayoutParams(ScreenUtils2.dp2px(mContext,32), ScreenUtils2.dp2px(mContext,0.8f)));


        // Added after the bar but laid out above it because of the ABOVE rule; MATCH_PARENT height
        // lets it take the part of mWebLlay the bar does not use, and over-scroll effects are
        // turned off.
        mWeb = new MWebView(mContext);
        mWeb.setId(R.id.m_web_view);
        mWeb.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams lp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ABOVE, R.id.bottom_btn_lay);
        mWebLlay.addView(mWeb, lp);

    }


}
