/*
 * Builds a recommendation card entirely in code and fills it from a GoodsDetailRoot recommend-list
 * entry. The constructor nests a CardView inside this vertical LinearLayout and a vertical
 * LinearLayout inside the card. It then stacks a cover image, a title, a description and a
 * RelativeLayout row holding a price and a points label, and keeps the four changing views in
 * fields. setData writes one bean's values into those views, so it must run after construction and
 * can run again to show another bean.
 */
package com.pridavan.dyzx.bean.student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.RippleUtils;

import www.yishanxiang.R;

public class RecommendBookItem extends LinearLayout {

    private ImageView book;
    /**
     * Created once in the constructor and rewritten by each setData call; title and desc show
     * placeholder text until then.
     */
    private TextView title, desc, price, point;


    public RecommendBookItem(Context context) {
        super(context);

        setOrientation(VERTICAL);

        CardView cardView = new CardView(context);
        cardView.setLayoutParams(LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 2, 16, 2, 2));
        // Converts 8 to pixels with ScreenUtils2.dp2px because setRadius takes a pixel value; the
        // elevation on the next line is passed as a raw 2.
        cardView.setRadius(ScreenUtils2.dp2px(context, 8.0F));
        cardView.setCardElevation(2);
        addView(cardView);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        layout.setLayoutParams(LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));
        cardView.addView(layout);

        setLayoutParams(LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));

        book = new ImageView(context);
        layout.addView(book, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        title = new TextView(context);
        title.setTypeface(RippleUtils.secondaryTypeface);
        title.setTextSize(14);
        title.setTextColor(0xff4E4E4E);
        title.setText("title");
        // Caps the title at 9 ems of width and two lines; the description below is capped at 10
        // ems and one line.
        title.setMaxEms(9);
        title.setMaxLines(2);
        layout.addView(title, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 13, 10, 0));


        desc = new TextView(context);
        desc.setTypeface(RippleUtils.secondaryTypeface);
        desc.setTextSize(12);
        desc.setTextColor(0xffB3B3B3);
        desc.setText("张三");
        desc.setMaxEms(10);
        desc.setMaxLines(1);
        layout.addView(desc, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 8, 10, 0));

        RelativeLayout layout1 = new RelativeLayout(context);
        layout.addView(layout1, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10.0F, 8.0F, 10.0F, 10.0F));


        price = new TextView(context);
        price.setTypeface(Typeface.DEFAULT_BOLD);
        price.setTextSize(13);
        price.setTextColor(0xffFF002C);
        layout1.addView(price, LayoutParamsUtils.relativeLayoutParamsWithRulePair(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_LEFT, 15));

        point = new TextView(context);
        point.setTypeface(RippleUtils.secondaryTypeface);

        point.setTextSize(13);
        point.setTextColor(0xffB3B3B3);
        point.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sign_pay, 0, 0, 0);
        point.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5).intValue());
        layout1.addView(point, LayoutParamsUtils.relativeLayoutParamsWithRulePair(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT, 15));


    }

    /**
     * The bean must not be null, since its getters are called directly; the cover is loaded
     * through GlideImageUtils without an animation into the book view.
     */
    public void setData(GoodsDetailRoot.DataBean.RecommendListBean bean) {
        GlideImageUtils.getInstance().loadImageNoAnimation(getContext(), bean.getListCoverImg(), book);
        title.setText(bean.getGoodsName());
        desc.setText(bean.getGoodsBriefIntroduction());
        // Prefixes the price with the yuan sign as given, so a getGoodsPrice of 39.9 shows as
        // ¥39.9 with no rounding or formatting.
        price.setText("¥" + bean.getGoodsPrice());
        // Only an isAblePoint of exactly 1 shows the points label, so a pointPrice of 200 reads
        // 200学点; any other value hides the label with GONE, which also frees its space. Both
        // branches set visibility, so calling setData again on the same item shows the label even
        // after an earlier bean had hidden it.
        if (bean.getIsAblePoint() == 1) {
            point.setText(bean.getPointPrice() + "学点");
            point.setVisibility(VISIBLE);
        } else {
            point.setVisibility(GONE);
        }
    }
}
