/*
 * Builds one centred row for a gift message: a grey tip label, a gift icon, and a count label that
 * starts empty, placed left to right. Everything is built once in the constructor. The three
 * children are public fields, so callers change the tip text, icon or count after construction.
 */
package com.pridavan.dyzx.view.student.im;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 礼物自定义消息view
 */
public class GiftMessageView extends LinearLayout{
    private LinearLayout.LayoutParams giftParams;

    public TextView giftText, giftNumText;
    public ImageView giftImage;

    private Context context;

    public GiftMessageView(Context context) {
        super(context);
        // The context is stored before init runs, because init creates every child view with it.
        this.context = context;
        init();
    }


    private void init() {
        // The row fills the parent's width. Its top and bottom margins come from entries 18 and 6
        // of TrackingCodes.dpInPixels and are applied as pixels.
        LinearLayout.LayoutParams  params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin= TrackingCodes.dpInPixels.get(18);
        params.bottomMargin=TrackingCodes.dpInPixels.get(6);
        setLayoutParams(params);
        // CENTER gravity centres the three wrap-content children as one group within the
        // full-width row.
        setGravity(Gravity.CENTER);

        giftText = new TextView(context);
        LinearLayout.LayoutParams  itemParams=new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        giftText.setLayoutParams(itemParams);
        giftText.setTextSize(12);
        giftText.setTextColor(getResources().getColor(R.color.color_999999));
        giftText.setText(R.string.im_gift_tip);

        giftImage = new ImageView(context);
         // The icon is a square whose width and height both come from entry 20 of the same table.
         // Entry 8 gives the gap from the tip label.
         itemParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20),  TrackingCodes.dpInPixels.get(20));
         itemParams.leftMargin=TrackingCodes.dpInPixels.get(8);
        // CENTER_CROP fills the square without stretching, cropping whatever overflows.
        giftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        giftImage.setLayoutParams(itemParams);
        giftImage.setImageResource(R.mipmap.home_wenda_icon);

        giftNumText=new TextView(context);
        itemParams=new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.leftMargin=TrackingCodes.dpInPixels.get(8);
        giftNumText.setLayoutParams(itemParams);
        giftNumText.setTextSize(12);
        giftNumText.setTextColor(getResources().getColor(R.color.study_tv_apply_end_color));
        // The count starts empty, so only the tip and icon show until a caller sets a value.
        giftNumText.setText("");

        // The order of the addView calls sets the order on screen: tip, icon, count.
        addView(giftText);
        addView(giftImage);
        addView(giftNumText);
    }
}
