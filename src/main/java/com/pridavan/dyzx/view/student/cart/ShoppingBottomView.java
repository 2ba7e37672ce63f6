/*
 * The constructor builds three tappable areas: a select-all row, a delete button and a pay button.
 * Each one forwards its tap to a single ShopCartBottomListener. The view keeps no selection or
 * total state of its own. The caller pushes state back in through setDeleteMode or setInfo to set
 * the check icon, and through setInfo, setPriceText, setTvJifen and setPayText to set the labels.
 * Taps only report intent, and the screen that owns this bar decides the new state and calls back
 * in.
 */
package com.pridavan.dyzx.view.student.cart;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.RippleUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import www.yishanxiang.R;

/**
 * Cart bottom bar. Select-all sits on the left. The right side shows either the delete button or
 * the total and pay area, switched by setDeleteMode.
 */
public class ShoppingBottomView extends FrameLayout {

    private Context activity;

    private ImageView img;
    private final TextView tvJifen;
    private final TextView pay;
    private LinearLayout right;
    private TextView delete;
    private TextView price;
    private TextView textView;
    /**
     * Every click handler checks this for null, so taps made before setOnShopCartBottomListener
     * are silently ignored.
     */
    private ShopCartBottomListener mShopCartBottomListener;

    public ShoppingBottomView(@NonNull Context context) {
        super(context);
        activity = context;
        setBackgroundColor(0xffffffff);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.HORIZONTAL);
        // The whole row is the click target, so tapping either the icon or the label calls
        // allSelect. The icon is not toggled here; it only changes when the caller reports the
        // result through setDeleteMode or setInfo.
        addView(left, LayoutParamsUtils.frameLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, 56, 16, 0, 0, 0));
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler first passes the click to the GrowingIO autotrack injector, and
                // only then calls the listener.
                ViewClickInjector.viewOnClick(this, v);
                if (mShopCartBottomListener != null) {
                    mShopCartBottomListener.allSelect();
                }
            }
        });
        // The check icon. setDeleteMode and setInfo each swap it between the default icon and the
        // accomplish_state icon.
        img = new ImageView(context);
        img.setImageResource(R.mipmap.select_coupon_default_icon);
        left.addView(img, LayoutParamsUtils.linearLayoutParamsGravity(20, 20, Gravity.CENTER_VERTICAL));
        TextView all = new TextView(context);
        all.setText("全选");
        all.setTypeface(RippleUtils.secondaryTypeface);
        all.setTextSize(14f);
        all.setTextColor(0xff333333);
        left.addView(all, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 6, 0, 0, 0));


        /**
         * 删除
         */
        delete = new TextView(context);
        // Starts hidden. It shares the RIGHT|CENTER_VERTICAL gravity with the total-and-pay area,
        // so both sit in the same spot and setDeleteMode must keep exactly one of them visible.
        delete.setBackgroundResource(R.mipmap.shop_delete);
        delete.setTextColor(0xffffffff);
        delete.setText("删除");
        delete.setTextSize(16f);
        delete.setTypeface(RippleUtils.secondaryTypeface);
        delete.setGravity(Gravity.CENTER);
        delete.setVisibility(GONE);
        addView(delete, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 13, 15, 13));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (mShopCartBottomListener != null) {
                    mShopCartBottomListener.delectAny();
                }
            }
        });
        /**
         * 结算
         */
        right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        addView(right, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, 56, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 10, 16, 10));
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        right.addView(ll, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Stays without text until setInfo or setTvJifen runs. Both write the amount between the
        // same two fixed Chinese strings.
        tvJifen = new TextView(context);
        tvJifen.setTypeface(RippleUtils.secondaryTypeface);
        tvJifen.setTextSize(12f);
        tvJifen.setTextColor(0xfff92c1b);
        tvJifen.setBackgroundResource(R.drawable.shape_1af92c1b_2_ff50b9_bg);
        tvJifen.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(1));
        ll.addView(tvJifen, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));

        LinearLayout ll1 = new LinearLayout(context);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        ll.addView(ll1, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));

        textView = new TextView(context);
        textView.setText("合计（含运费）：");
        textView.setTypeface(RippleUtils.secondaryTypeface);
        textView.setTextSize(12f);
        textView.setTextColor(0xff000000);
        ll1.addView(textView, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2, 0, 0, 0));


        // Stays empty until setInfo or setPriceText sets it. Both prefix the text with "¥".
        price = new TextView(context);
        price.setTypeface(Typeface.DEFAULT_BOLD);
        price.setTextSize(17f);
        price.setTextColor(0xffeb4035);
        ll1.addView(price, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        pay = new TextView(context);
        pay.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        pay.setTextColor(0xffffffff);
        pay.setText("去支付");
        pay.setTextSize(15f);
        pay.setTypeface(Typeface.DEFAULT_BOLD);

        pay.setGravity(Gravity.CENTER);
        // The pay button is a child of right, so it disappears whenever setDeleteMode hides right.
        right.addView(pay, LayoutParamsUtils.linearLayoutParamsWithMargins(100, 40, 5, 8, 0, 8));
        pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (mShopCartBottomListener != null) {
                    mShopCartBottomListener.goPay();
                }
            }
        });
    }

    /**
     * Returns the current label: the initial "去支付" unless setPayText has replaced it.
     */
    public String getPayText() {
        return pay.getText().toString();
    }

    /**
     * When is is true, the delete button is shown and the total-and-pay area is hidden. When
     * false, the reverse happens and the check icon is also forced visible; the true branch leaves
     * the icon's visibility unchanged. allSelect picks the icon on its own, whichever mode is
     * chosen.
     */
    public void setDeleteMode(boolean is, boolean allSelect) {
        if (is) {
            delete.setVisibility(VISIBLE);
            right.setVisibility(GONE);
        } else {
            img.setVisibility(VISIBLE);
            delete.setVisibility(GONE);
            right.setVisibility(VISIBLE);
        }
        if (allSelect) {
            img.setImageResource(R.mipmap.accomplish_state);
        } else {
            img.setImageResource(R.mipmap.select_coupon_default_icon);
        }
    }

    /**
     * Updates the price, the deduction label and the check icon together; the delete/pay mode is
     * not touched. selectConut is not read here.
     */
    public void setInfo(boolean isAllSelect, BigDecimal amount, double
            selectConut, BigDecimal subScores) {
        //价格保留小数后两位
        DecimalFormat df = new DecimalFormat("0.00");
        // DecimalFormat rounds half-even by default. For example, 12.345 becomes "12.34" and 12.5
        // becomes "12.50", which is shown as ¥12.50.
        String priceTemp = df.format(amount);
        price.setText("¥" + priceTemp);
        //抵扣学点
        DecimalFormat df1 = new DecimalFormat("0");
        // The "0" pattern drops the fraction, also rounding half-even. For example, 3.5 becomes
        // "4" and 2.5 becomes "2", so 3.5 points is shown with 4 between the two fixed strings.
        String str1 = df1.format(subScores);
        tvJifen.setText("抵扣" + str1 + "学点");
        if (isAllSelect) {
            img.setImageResource(R.mipmap.accomplish_state);
        } else {
            img.setImageResource(R.mipmap.select_coupon_default_icon);
        }

    }

    /**
     * Replaces any earlier listener. Passing null turns off all three callbacks.
     */
    public void setOnShopCartBottomListener(ShopCartBottomListener listener) {
        mShopCartBottomListener = listener;
    }

    /**
     * One callback per tappable area: the select-all row, the delete button and the pay button, in
     * that order.
     */
    public interface ShopCartBottomListener {
        void allSelect();

        void delectAny();

        void goPay();
    }

    /**
     * Sets the label that getPayText later returns.
     */
    public void setPayText(String text) {
        pay.setText(text);
    }

    /**
     * Unlike setInfo, no rounding or formatting is done here. The caller passes finished text and
     * only "¥" is added in front.
     */
    public void setPriceText(String text) {
        price.setText("¥" + text);
    }

    /**
     * Uses the same fixed wording as setInfo, but writes the text as given with no whole-number
     * rounding.
     */
    public void setTvJifen(String text) {
        tvJifen.setText("抵扣" + text + "学点");
    }
}
