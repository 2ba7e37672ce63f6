/*
 * Builds, in code, a screen that shows the current login phone number and offers to change it. The
 * root is a vertical LinearLayout holding a strip view and a NestedScrollView that fills the
 * remaining height. Inside the scroll view, a horizontally centred column holds a card and then a
 * button. The card contains a country/region row and a phone number row, each followed by a
 * divider, and ends with a small hint line. Each row puts its label on the start side and its
 * value at the end. All four constructors go through init, which stores the context before
 * createView builds these children.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

/**
 * The button gets the id R.id.set_phone_btn_tv3 in createView, so it can be found by id as well as
 * through the public btnTv field.
 */
public class VerifyPhoneView extends LinearLayout {
    //描述
    public TextView contextTv2;
    //提交按钮
    public TextView btnTv;
    //底部提示
    public TextView bottomPrTv;
    //验证码输入
    public EditText smsCodeTv;
    //发送验证码
    public TextView sendSmsCodeTv;
    //父布局
    public LinearLayout parentLlay;
    /**
     * Set by init before createView, which reads resources and creates every child from it.
     */
    private Context mContext;

    public VerifyPhoneView(Context context) {
        super(context);
        init(context);
    }

    //创建View
    private void createView() {
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        LayoutParams lp;
        // The strip and the in-card dividers are all built by
        // LayoutParamsUtils.linearLayoutParamsWithMargins. The strip passes 10 where the dividers
        // pass 1; the remaining arguments 0, 15, 0, 0 are the same.
        View toptv = new View(mContext);
        toptv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        lp = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 15, 0, 0);
        addView(toptv, lp);
        // The scroll view is MATCH_PARENT tall and is the second child of the vertical root, so it
        // takes the space under the strip and lets the form scroll when it does not fit.
        NestedScrollView vvv = new NestedScrollView(mContext);
        vvv.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        lp = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(vvv, lp);
        //父布局
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // CENTER_HORIZONTAL gravity centres any child narrower than the column. The card and the
        // button are full width with side margins, so they fill the column minus those margins.
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        vvv.addView(parentLlay, LayoutParamsUtils.frameLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //Infolayout
        final LinearLayout phoneLlay = new LinearLayout(mContext);
        LinearLayout.LayoutParams  linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The card is inset on the sides with key 16 and from the top with key 40, and has no
        // bottom margin.
        linearParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(16),0);
        phoneLlay.setLayoutParams(linearParams);
        phoneLlay.setOrientation(LinearLayout.VERTICAL);
        phoneLlay.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        parentLlay.addView(phoneLlay);

        // Each row is a RelativeLayout so that a label and a value can share one line.
        RelativeLayout phoneRely = new RelativeLayout(mContext);
        lp = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 16, 16, 0);
        phoneLlay.addView(phoneRely,lp);

        View topLineView = new View(mContext);
        topLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
        lp = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 15, 0, 0);
        phoneLlay.addView(topLineView, lp);

        TextView accountTY = new TextView(mContext);
        accountTY.setTextColor(mContext.getResources().getColor(R.color.black));
        accountTY.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        accountTY.setText("国家/地区");
        RelativeLayout.LayoutParams relsparam = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        relsparam.addRule(RelativeLayout.START_OF,RelativeLayout.TRUE);
        phoneRely.addView(accountTY,relsparam);
        //国家/地区
        TextView accountStv = new TextView(mContext);
        accountStv.setTextColor(mContext.getResources().getColor(R.color.black));
        // setTextSize without a unit uses SP, so this value matches the 15 sp label on the same
        // row.
        accountStv.setTextSize(15);
        accountStv.setText("中国（+86）");
        // The margins 0, 0, 10, 0 and ALIGN_PARENT_END are the same as for the phone value, so the
        // two values line up at the end of their equally wide rows.
        RelativeLayout.LayoutParams rr = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,0,10,0);
        rr.addRule(RelativeLayout.START_OF,RelativeLayout.TRUE);
        rr.addRule(RelativeLayout.ALIGN_PARENT_END);
        phoneRely.addView(accountStv,rr);
        //手机号码
        RelativeLayout passwordRely = new RelativeLayout(mContext);
        lp = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 16, 16, 16);
        phoneLlay.addView(passwordRely,lp);

        View liview = new View(mContext);
        liview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
        lp = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 15, 0, 0);
        phoneLlay.addView(liview, lp);

        TextView phoneNumber = new TextView(mContext);
        phoneNumber.setTextColor(mContext.getResources().getColor(R.color.black));
        phoneNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        phoneNumber.setText("手机号码");
        RelativeLayout.LayoutParams relsparam2 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        relsparam2.addRule(RelativeLayout.START_OF,RelativeLayout.TRUE);
        passwordRely.addView(phoneNumber,relsparam2);

        // phoneEdt and contextTv2 refer to the same TextView. Text set later through contextTv2
        // replaces the number shown in this row.
        TextView phoneEdt = contextTv2 = new TextView(mContext);
        contextTv2.setTextColor(mContext.getResources().getColor(R.color.black));
        contextTv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contextTv2.setText("19900000000");

        RelativeLayout.LayoutParams relsparam3 = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,0,10,0);
        relsparam3.addRule(RelativeLayout.START_OF,RelativeLayout.TRUE);
        relsparam3.addRule(RelativeLayout.ALIGN_PARENT_END);
        passwordRely.addView(phoneEdt,relsparam3);
        //提示
        TextView hintTv = new TextView(mContext);
        hintTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        hintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hintTv.setText("*更换后，原手机号将不能用于登录");
        RelativeLayout.LayoutParams relsparam4= LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relsparam4.addRule(RelativeLayout.START_OF,RelativeLayout.TRUE);
        relsparam4.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(48));
        phoneLlay.addView(hintTv,relsparam4);
        //提交按钮
        btnTv = new TextView(mContext);
        btnTv.setId(R.id.set_phone_btn_tv3);
        btnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Single-line text with CENTER gravity keeps the label on one line in the middle of the
        // full-width button. The button's height comes from the text plus the top and bottom
        // padding from key 12.
        btnTv.setSingleLine();
        btnTv.setGravity(Gravity.CENTER);
        btnTv.setText("更换登录手机号");
        btnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        btnTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        // The button is added to the outer column, not the card, so it follows the card and
        // scrolls with it.
        lp = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,20,2,20,0);
        parentLlay.addView(btnTv, lp);
    }

    public void setiSetOnClickListener() {

    }

    /**
     * Runs from every constructor. The context has to be stored before createView because
     * createView reads it on its first lines.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }


    public VerifyPhoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerifyPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This constructor calls the four-argument View constructor, which exists only from API level
     * 21.
     */
    public VerifyPhoneView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
