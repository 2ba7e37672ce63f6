/*
 * Bottom purchase bar: a divider of height 1, then a horizontal row with cart and service icon
 * items on the left and the add-to-cart and buy buttons in a fixed-width block on the right. Each
 * of the four tappable parts first calls ViewClickInjector.viewOnClick and then the matching
 * BottomViewClickListener method, if a listener is set. A badge layered over the cart icon shows a
 * count through badgeVis.
 */
package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.student.DivLinView;

import www.yishanxiang.R;

/**
 * 商品详情购买面板
 */
public class GoodsDetailBottomView extends LinearLayout
{
    /**
     * Count bubble over the cart icon. It starts hidden with the text 0 until badgeVis shows it.
     */
    private TextView badge;
    /**
     * Null until setBottomViewClickListener is called, so earlier taps reach only the
     * ViewClickInjector call.
     */
    private BottomViewClickListener bottomViewClickListener;

    public GoodsDetailBottomView(@NonNull Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        addView(new DivLinView(context), LayoutParamsUtils.linearParams(LayoutParams.MATCH_PARENT, 1));
        // This row keeps LinearLayout's default horizontal orientation.
        LinearLayout linearLayout = new LinearLayout(context);
        addView(linearLayout, LayoutParamsUtils.linearParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 2 is the only weight in the row, so this icon group takes all the
        // width left after the 230-wide button block.
        linearLayout.addView(linearLayout2, LayoutParamsUtils.linearParamsWithWeight(0,
                LayoutParams.MATCH_PARENT, 2));
        // The FrameLayout stacks the badge on top of the cart item.
        FrameLayout frameLayout = new FrameLayout(context);
        linearLayout2.addView(frameLayout, LayoutParamsUtils.linearParamsWithWeightGravityMargins(0,
                LayoutParams.WRAP_CONTENT, 1, Gravity.CENTER, 18, 0, 0, 0));
        MyItem carItem = new MyItem(context);
        carItem.setInfo(R.mipmap.shopping_cart, "购物车");
        frameLayout.addView(carItem, LayoutParamsUtils.frameParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, 0));
        carItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (bottomViewClickListener != null){
                    bottomViewClickListener.shopCart();
                }
            }
        });
        badge = new TextView(context);
        // The badge is top-centred in the frame and shifted by a left margin of 13, so it sits off
        // the icon's centre.
        frameLayout.addView(badge, LayoutParamsUtils.frameParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 13, 0, 0, 0));
        badge.setBackgroundResource(R.mipmap.shopping_cart_num_bg);
        badge.setText("0");
        badge.setVisibility(GONE);
        badge.setTextSize(7);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(Color.WHITE);
        MyItem kfItem = new MyItem(context);
        kfItem.setInfo(R.mipmap.gf_kf, "客服");
        // The service item has weight 1, like the cart frame, so the two share the icon group
        // equally.
        linearLayout2.addView(kfItem, LayoutParamsUtils.linearParamsWithWeightGravityMargins(0,
                LayoutParams.WRAP_CONTENT, 1,
                Gravity.CENTER, 0, 0, 18, 0));
        kfItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (bottomViewClickListener != null){
                    bottomViewClickListener.shopService();
                }
            }
        });
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        // Fixed width of 230 and no weight; its two buttons split this width.
        linearLayout.addView(linearLayout3, LayoutParamsUtils.linearParamsWithMargins(230, LayoutParams.WRAP_CONTENT,
                0, 7, 16, 7));

        TextView addTv = new TextView(context);
        addTv.setText("加入购物车");
        addTv.setTextColor(Color.WHITE);
        addTv.setBackgroundResource(R.drawable.shape_add_new_cat_btn_bg);
        addTv.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        addTv.setTextSize(15);
        addTv.setTypeface(RippleUtils.secondaryTypeface);
        addTv.setGravity(Gravity.CENTER);
        // Both buttons have width 0 and weight 1, so the add and buy buttons get equal halves of
        // the block.
        linearLayout3.addView(addTv, LayoutParamsUtils.linearParamsWithWeightGravity(0,
                LayoutParams.WRAP_CONTENT, 1,
                Gravity.CENTER_VERTICAL));
        addTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (bottomViewClickListener != null){
                    bottomViewClickListener.shopAdd();
                }
            }
        });
        TextView buyTv = new TextView(context);
        buyTv.setText("立即购买");
        buyTv.setTextColor(Color.WHITE);
        buyTv.setTextSize(15);
        buyTv.setGravity(Gravity.CENTER);
        buyTv.setBackgroundResource(R.drawable.shape_family_new_add_btn_bg);
        buyTv.setPadding(0,TrackingCodes.dpInPixels.get(10),0, TrackingCodes.dpInPixels.get(10));
        buyTv.setTypeface(RippleUtils.secondaryTypeface);
        linearLayout3.addView(buyTv, LayoutParamsUtils.linearParamsWithWeightGravity(0,
                LayoutParams.WRAP_CONTENT, 1,
                Gravity.CENTER_VERTICAL));
        buyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (bottomViewClickListener != null){
                    bottomViewClickListener.shopBuy();
                }
            }
        });
    }

    /**
     * With isShow true the count is shown as given, so 3 shows "3". With false the badge is hidden
     * and keeps its old text.
     */
    public void badgeVis(boolean isShow, int badgeNum){
        if (isShow){
            badge.setText(String.valueOf(badgeNum));
            badge.setVisibility(VISIBLE);
        }else{
            badge.setVisibility(GONE);
        }
    }

    public void setBottomViewClickListener(BottomViewClickListener bottomViewClickListener) {
        this.bottomViewClickListener = bottomViewClickListener;
    }

    public interface BottomViewClickListener{
        void shopCart();
        void shopService();
        void shopAdd();
        void shopBuy();
    }
    /**
     * Vertical item with the icon above the label. The constructor leaves both empty, so setInfo
     * must be called to give it an image and text.
     */
    class MyItem extends LinearLayout
    {
        private ImageView imageView;
        private TextView textView;
        public MyItem(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            imageView = new ImageView(context);
            addView(imageView, LayoutParamsUtils.linearParamsWithGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL));
            textView = new TextView(context);
            textView.setTextSize(11);
            textView.setTypeface(RippleUtils.secondaryTypeface);
            textView.setTextColor(Color.BLACK);
            addView(textView, LayoutParamsUtils.linearParamsWithGravityMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL,0,2,0,0));
        }
        public void setInfo(int pic, String text){
            imageView.setImageResource(pic);
            textView.setText(text);
        }
    }
}
