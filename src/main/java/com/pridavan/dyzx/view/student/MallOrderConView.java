/*
 * Builds an order confirmation screen entirely in code: a vertical column holds a scrolling body
 * above a bottom bar that stays in place. The body stacks the address block, then a rounded card
 * with the item list and the coupon and delivery rows, then a payment card with three rows that
 * each end in a selection icon. Every constructor goes through init into createView, which creates
 * every child and assigns the public fields. This class sets no price, count or fee text and
 * attaches no listeners, so other code must fill and wire these fields after construction.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.student.cart.GoodOrderAddress;
import com.pridavan.dyzx.view.student.shopping.MRecyclerView;

import www.yishanxiang.R;

/**
 * @function 商品订单确认
 */

public class MallOrderConView extends FrameLayout {
    /**
     * Handles into the built tree: price and num sit in the bottom bar, pointNum sits beside the
     * 学点支付 label, and the three ImageViews are the right-hand selection icons of the payment rows.
     */
    public TextView price;
    public TextView pointNum;
    public TextView sendMoney;
    public TextView couponButton;
    /**
     * Holds the 提交订单 TextView; createView also declares a local LinearLayout named pay for the
     * payment card, so inside that method this field has to be reached as this.pay.
     */
    public TextView pay;
    public TextView num;
    public LinearLayout layoutPoint;
    public LinearLayout alipay;
    public LinearLayout wechat;
    public ImageView pointImg;
    public ImageView aliImg;
    public ImageView wxImg;

    /**
     * mRecycler is the first child of the first card, and couponLlay is the row that holds the 优惠券
     * label and couponButton.
     */
    public MRecyclerView mRecycler;
    public GoodOrderAddress address;
    public FrameLayout couponLlay;

    /**
     * Must be set before createView runs, because every child view is constructed from it.
     */
    private Context mContext;

    public MallOrderConView(Context context) {
        super(context);
        init(context);
    }

    public MallOrderConView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallOrderConView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MallOrderConView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors call this method, so construction from code and from XML attributes
     * produce the same tree; mContext is assigned first because createView reads it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }


    private void createView() {
        LinearLayout con = new LinearLayout(mContext);
        con.setOrientation(LinearLayout.VERTICAL);
        con.setBackgroundResource(R.color.color_f6f8fa);
        addView(con);

        NestedScrollView scroll = new NestedScrollView(mContext);
        // A height of 0 with weight 1 gives the scroll view all the height left over after
        // bottom_btn, which is added to con later, so the bar stays at the bottom while the body
        // scrolls.
        con.addView(scroll, LayoutParamsUtils.LinearLayoutParamsWithWeight(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(mContext);
        bottom.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is looked up in TrackingCodes.dpValues under key 24 and leaves room
        // below the last card inside the scroll.
        bottom.setPadding(0, 0, 0, TrackingCodes.dpValues.get(24).intValue());
        scroll.addView(bottom, LayoutParamsUtils.LinearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        address = new GoodOrderAddress(mContext);
        bottom.addView(address, LayoutParamsUtils.LinearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 16, 8, 16, 0));

        LinearLayout coupon = new LinearLayout(mContext);
        coupon.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setRoundedBackground(coupon, 8, 8, 8, 8, -1);
        bottom.addView(coupon, LayoutParamsUtils.LinearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 16, 8, 16, 0));

        mRecycler = new MRecyclerView(mContext);
        coupon.addView(mRecycler, LayoutParamsUtils.LinearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A vertical LinearLayoutManager is attached at once, because the list lays out no rows
        // until it has a layout manager.
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);

        couponLlay = new FrameLayout(mContext);
        coupon.addView(couponLlay, LayoutParamsUtils.LinearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 12, 14, 12, 0));

        TextView textView = new TextView(mContext);
        textView.setTextColor(0xff666666);
        textView.setText("优惠券");
        textView.setTextSize(14f);
        textView.setTypeface(RippleUtils.secondaryTypeface);
        // The label and the value view share one FrameLayout: the label sits at the start and the
        // value at the right, both vertically centred.
        couponLlay.addView(textView, LayoutParamsUtils.FrameLayoutParamsWithGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        couponButton = new TextView(mContext);
        couponButton.setTypeface(RippleUtils.secondaryTypeface);
        couponButton.setTextSize(13f);
        couponButton.setTextColor(0x66000000);
        couponButton.setCompoundDrawablePadding(TrackingCodes.dpValues.get(4).intValue());
        // The relative setter puts right_black_arrow at the end side, so it moves to the left in
        // right-to-left layouts. The gap between the text and the arrow comes from dpValues key 4.
        couponButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.right_black_arrow, 0);
        couponLlay.addView(couponButton, LayoutParamsUtils.FrameLayoutParamsWithGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        FrameLayout sendWay = new FrameLayout(mContext);
        coupon.addView(sendWay, LayoutParamsUtils.LinearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 12, 14, 10, 16));

        textView = new TextView(mContext);
        textView.setTextColor(0xff666666);
        textView.setText("配送方式");
        textView.setTextSize(14f);
        textView.setTypeface(RippleUtils.secondaryTypeface);
        sendWay.addView(textView, LayoutParamsUtils.FrameLayoutParamsWithGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Only the typeface is set here; sendMoney keeps the TextView's default size and colour
        // unless other code changes them.
        sendMoney = new TextView(mContext);
        sendMoney.setTypeface(RippleUtils.secondaryTypeface);
        sendWay.addView(sendMoney, LayoutParamsUtils.FrameLayoutParamsWithGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));


        // This local pay hides the field of the same name until the method ends, which is why the
        // submit button below is written as this.pay.
        LinearLayout pay = new LinearLayout(mContext);
        pay.setOrientation(LinearLayout.VERTICAL);
        pay.setGravity(Gravity.CENTER_VERTICAL);
        AndroidUtilities.setRoundedBackground(pay, 5, 5, 5, 5, -1);
        bottom.addView(pay, LayoutParamsUtils.LinearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 15, 15, 15, 0));

        textView = new TextView(mContext);
        textView.setText("请选择支付方式");
        textView.setTextColor(0xff333333);
        textView.setTextSize(16f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        pay.addView(textView, LayoutParamsUtils.LinearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 12, 16, 0, 12));

        layoutPoint = new LinearLayout(mContext);
        layoutPoint.setOrientation(LinearLayout.HORIZONTAL);
        layoutPoint.setGravity(Gravity.CENTER_VERTICAL);
        // The row's tag starts as Boolean false. This class never reads or changes the tag, so any
        // reader has to cast it to Boolean.
        layoutPoint.setTag(false);
        // All three payment rows are 44 high. Each row is icon, label, a weighted spacer, then a
        // selection icon.
        pay.addView(layoutPoint, LayoutParamsUtils.LinearLayoutParams(LayoutParams.MATCH_PARENT, 44));

        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.pay_scholarship);
        layoutPoint.addView(imageView, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(18, 18, Gravity.CENTER_VERTICAL, 12, 0, 0, 0));

        textView = new TextView(mContext);
        textView.setText("学点支付");
        textView.setTextSize(14f);
        textView.setTypeface(RippleUtils.secondaryTypeface);
        textView.setTextColor(0xff333333);
        layoutPoint.addView(textView, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));

        pointNum = new TextView(mContext);
        pointNum.setTextSize(13f);
        pointNum.setTextColor(0xffff8700);
        pointNum.setTypeface(RippleUtils.secondaryTypeface);
        layoutPoint.addView(pointNum, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        View view = new View(mContext);
        // A zero-width view with weight 1 takes up the free space in the row, which pushes
        // pointImg to the right edge.
        layoutPoint.addView(view, LayoutParamsUtils.LinearLayoutParamsWithWeight(0, 0, 1));

        pointImg = new ImageView(mContext);
        // pointImg and wxImg start with select_coupon_default_icon, while aliImg starts with
        // pay_check3, so the Alipay row first looks different from the other two.
        pointImg.setImageResource(R.mipmap.select_coupon_default_icon);
        layoutPoint.addView(pointImg, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(16, 16, Gravity.CENTER_VERTICAL, 0, 0, 12, 0));

        wechat = new LinearLayout(mContext);
        // The wechat and alipay rows keep LinearLayout's default horizontal orientation. Their
        // leading offset of 12 is passed to the row itself, whereas layoutPoint passes it to its
        // icon.
        pay.addView(wechat, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT, 44, Gravity.CENTER_VERTICAL, 12, 0, 0, 0));

        ImageView wcImv = new ImageView(mContext);
        wechat.addView(wcImv, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(18, 18, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        wcImv.setImageResource(R.mipmap.pay_wx_bg);

        textView = new TextView(mContext);
        wechat.addView(textView, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
        textView.setText("微信支付");
        textView.setTextSize(14f);
        textView.setTypeface(RippleUtils.secondaryTypeface);
        textView.setTextColor(0xff333333);

        view = new View(mContext);
        wechat.addView(view, LayoutParamsUtils.LinearLayoutParamsWithWeight(0, 0, 1));

        wxImg = new ImageView(mContext);
        wxImg.setImageResource(R.mipmap.select_coupon_default_icon);
        wechat.addView(wxImg, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(16, 16, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 12, 0));


        alipay = new LinearLayout(mContext);
        pay.addView(alipay, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT, 44, Gravity.CENTER_VERTICAL, 12, 0, 0, 5));

        ImageView alImv = new ImageView(mContext);
        alipay.addView(alImv, LayoutParamsUtils.LinearLayoutParamsGravity(18, 18, Gravity.CENTER_VERTICAL));
        alImv.setImageResource(R.mipmap.pay_ali_bg);

        textView = new TextView(mContext);
        alipay.addView(textView, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
        textView.setText("支付宝支付");
        textView.setTextSize(14f);
        textView.setTypeface(RippleUtils.secondaryTypeface);
        textView.setTextColor(0xff333333);

        view = new View(mContext);
        alipay.addView(view, LayoutParamsUtils.LinearLayoutParamsWithWeight(0, 0, 1));

        aliImg = new ImageView(mContext);
        aliImg.setImageResource(R.mipmap.pay_check3);
        alipay.addView(aliImg, LayoutParamsUtils.LinearLayoutParamsGravityAndMargins(16, 16, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 12, 0));

        // Background for the bottom bar: white fill, a light grey stroke and a corner radius of
        // 20. GradientDrawable reads stroke width and radius as raw pixels, so they do not scale
        // with screen density.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xffffffff);
        shape.setStroke(1, 0xfff0f0f0);
        shape.setCornerRadius(20);                    //设置圆角角度
        shape.setShape(GradientDrawable.RECTANGLE);

        RelativeLayout bottom_btn = new RelativeLayout(mContext);
        bottom_btn.setId(View.generateViewId());
        bottom_btn.setBackgroundDrawable(shape);        //设置背景
        // Added to con after the scroll view, so the bar always comes below the scrolling body.
        con.addView(bottom_btn, LayoutParamsUtils.LinearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        price = new TextView(mContext);
        price.setTypeface(Typeface.DEFAULT_BOLD);
        price.setTextSize(14f);
        // price has no text colour set here, so it shows the TextView default until other code
        // sets one.
        bottom_btn.addView(price, LayoutParamsUtils.RelativeLayoutParamsWithRuleAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 16, 15, 0, 0, 0));

        this.pay = new TextView(mContext);
        // The id has to be set before num's layout rule reads this.pay.getId(); without an id the
        // LEFT_OF rule would have no anchor.
        this.pay.setId(R.id.btn);
        this.pay.setText("提交订单");
        this.pay.setTextColor(0xffffffff);
        this.pay.setTypeface(RippleUtils.secondaryTypeface);
        this.pay.setTextSize(15f);
        this.pay.setTypeface(Typeface.DEFAULT_BOLD);
        this.pay.setGravity(Gravity.CENTER);
        this.pay.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // The 130 by 40 button is aligned to the parent's right edge, so it anchors the right end
        // of the bar.
        bottom_btn.addView(this.pay, LayoutParamsUtils.RelativeLayoutParamsWithRuleAndMargins(130, 40, 8, 8, 16, 8, RelativeLayout.ALIGN_PARENT_RIGHT));

        num = new TextView(mContext);
        num.setTypeface(Typeface.DEFAULT_BOLD);
        num.setTextSize(12f);
        num.setTextColor(0xff999999);
        RelativeLayout.LayoutParams params = LayoutParamsUtils.RelativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // num is placed just left of the submit button and vertically centred. This gives the
        // order price, then count, then button along the bar.
        params.addRule(RelativeLayout.LEFT_OF, this.pay.getId());
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        bottom_btn.addView(num, params);
    }


}
