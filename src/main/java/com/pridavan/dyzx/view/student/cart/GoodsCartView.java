/*
 * A shopping-cart icon with a small white-text badge pinned toward its right edge. The badge
 * starts hidden, and setGoodsCount only toggles whether it is visible.
 */
package com.pridavan.dyzx.view.student.cart;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

public class GoodsCartView extends FrameLayout {
    /**
     * The badge, drawn on the shopping_cart_num_bg image at text size 7 and centred.
     */
    private final TextView countTv;

    public GoodsCartView(@NonNull Context context) {
        super(context);
        ImageView img = new ImageView(context);
        img.setImageResource(R.mipmap.shopping_cart);
        addView(img, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        countTv = new TextView(context);
        countTv.setBackgroundResource(R.mipmap.shopping_cart_num_bg);
        countTv.setVisibility(View.GONE);
        countTv.setTextSize(7f);
        countTv.setGravity(Gravity.CENTER);
        countTv.setTextColor(0xffffffff);
        addView(countTv, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(5, 5, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 15, 0, 0, 6));
    }

    /**
     * A count of 1 or more shows the badge. Zero or a negative count hides it. Only the visibility
     * depends on count.
     */
    public void setGoodsCount(int count) {
        if (count > 0) {
            countTv.setVisibility(View.VISIBLE);
        } else {
            countTv.setVisibility(View.GONE);
        }
    }


}
