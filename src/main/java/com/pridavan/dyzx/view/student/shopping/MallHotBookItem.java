/*
 * Builds a card for one mall goods row: a shadowed white panel holding a cover image, a bold
 * two-line name, a one-line brief, and a bottom row with the price on the left and an optional
 * points price with an icon on the right. The constructor creates and styles all the views once.
 * setData fills them from a row bean and can be called again to refill the same card.
 */
package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.student.MallPageRoot;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ShadowDrawable;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class MallHotBookItem extends LinearLayout {

    private  RoundedImagView book;
    private  TextView title;
    private  TextView desc;
    private  TextView price;
    private  final TextView point;

    public MallHotBookItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Draws the white rounded background and a translucent shadow through ShadowDrawable, with
        // both radii taken from dpToPxRound(4).
        ShadowDrawable.applyTo(this,Color.parseColor("#ffffff"),AndroidUtilities.dpToPxRound(4),Color.parseColor("#128C312A"),AndroidUtilities.dpToPxRound(4),0,0,false);
        // Inner padding keeps the content inside the shadowed background.
        setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4));
        book=new RoundedImagView(context);
        book.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only the top corners of the cover are rounded.
        book.setCornerTopLeftRadius(5);
        book.setCornerTopRightRadius(5);
        book.setCornerBottomLeftRadius(0);
        book.setCornerBottomRightRadius(0);
        // The cover is a fixed square, centred horizontally, with both sides taken from
        // TrackingCodes.dpInPixels.get(45).
        addView(book,LayoutParamsUtils.linearLayoutParamsGravity(TrackingCodes.dpInPixels.get(45), TrackingCodes.dpInPixels.get(45), Gravity.CENTER));
        title=new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(14);
        title.setTextColor(0xff333333);
        title.setMaxLines(2);
        addView(title,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 10, 8, 10, 0));
        desc=new TextView(context);
        desc.setTypeface(RippleUtils.secondaryTypeface);
        desc.setTextSize(12);
        desc.setTextColor(0xff999999);
        desc.setMaxLines(1);
        // Limits the brief to one line no wider than 10 ems.
        desc.setMaxEms(10);
        addView(desc,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 10, 2, 10, 0));
        RelativeLayout relativeLayout=new RelativeLayout(context);
        addView(relativeLayout,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 10, 8, 10, 8));
        price=new TextView(context);
        // The price needs an id because the points text aligns its top and bottom to it through
        // RelativeLayout rules, and those rules refer to views by id.
        price.setId(R.id.tv_original_price);
        price.setTypeface(Typeface.DEFAULT_BOLD);
        price.setTextSize(13);
        price.setTextColor(0xfff03a3a);
        relativeLayout.addView(price,LayoutParamsUtils.relativeLayoutParamsWithRulePair(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,  RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.CENTER_VERTICAL));
        point=new TextView(context);
        RelativeLayout.LayoutParams spLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT);
        // Aligning top and bottom to the price gives the points text the same height as the price,
        // and CENTER_VERTICAL gravity then centres it on that line.
        spLayoutParams.addRule(RelativeLayout.ALIGN_TOP, price.getId());
        spLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, price.getId());
        point.setTypeface(RippleUtils.secondaryTypeface);
        point.setTextSize(13);
        point.setTextColor(0xff999999);
        point.setGravity(Gravity.CENTER_VERTICAL);
        // The icon sits to the left of the text, separated from it by dpInPixels.get(4).
        point.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sign_pay, 0, 0, 0);
        point.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        relativeLayout.addView(point,spLayoutParams);
    }

    public void setData(MallPageRoot.DataBean.RowsBean data) {
        // The decode width is half the real display width minus dpInPixels.get(42); e.g. on a
        // display 1080 pixels wide, with that call returning 126, the width is 540 - 126 = 414.
        int size=AndroidUtilities.getRealDisplaySize().x/2- TrackingCodes.dpInPixels.get(42);
        // The image is requested at that width and at dpInPixels.get(115) high, not at the view's
        // 45 square, and FIT_XY then scales it into the view.
        GlideImageUtils.getInstance().loadImageWithOverride(getContext(),data.getListCoverImg(),size, TrackingCodes.dpInPixels.get(115),book);

        title.setText(data.getGoodsName());
        desc.setText(data.getGoodsBriefIntroduction());
        // The price text is the currency prefix followed by the price number, with a relative size
        // of 1.3 set after the number is added.
        SpannableBuilderUtil.SpannableBuilder priceBuilder = SpannableBuilderUtil.newBuilder(getContext(), "¥ ");
        priceBuilder.setText(String.valueOf(data.getGoodsPrice()));
        priceBuilder.setRelativeSize(1.3f);
        price.setText(priceBuilder.build());
        // Only the value 1 shows the points price; any other value hides the view with GONE so it
        // takes no space. Both branches set visibility, so a refilled card never keeps the
        // previous row's state.
        if (data.getIsAblePoint()==1){
            point.setText(data.getPointPrice());
            point.setVisibility(VISIBLE);
        }else {
            point.setVisibility(GONE);
        }
    }


}
