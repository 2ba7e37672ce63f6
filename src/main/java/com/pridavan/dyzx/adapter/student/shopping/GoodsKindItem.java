/*
 * Builds a pill-shaped row entirely in code. A horizontal LinearLayout has a rounded, light-grey
 * GradientDrawable background and holds a small rounded frame with an icon, followed by a text
 * label. The drawable and label are kept in fields so changeBack can restyle the same objects
 * after construction, with an orange stroke, a pale pink fill and orange text.
 */
package com.pridavan.dyzx.adapter.student.shopping;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.GetMoney;
import com.pridavan.dyzx.utils.AndroidUtilities;

public class GoodsKindItem extends FrameLayout {

    private LinearLayout linearLayout;
    private final TextView ruleView;
    private ImageView imageView;
    private GradientDrawable drawable;

    public GoodsKindItem(@NonNull Context context) {
        super(context);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        drawable = new GradientDrawable();
        drawable.setColor(0xFFF5F5F5);
        // The 1-pixel stroke starts in the fill colour, so the border is invisible until
        // changeBack swaps the stroke to orange.
        drawable.setStroke(1,0xFFF5F5F5);
        // The radius here and the image padding below come from TrackingCodes.dpInPixels.
        // That list must have at least four entries, or get throws.
        drawable.setCornerRadius(TrackingCodes.dpInPixels.get(3).intValue());
        drawable.setShape(GradientDrawable.RECTANGLE);
        linearLayout.setBackgroundDrawable(drawable);
        FrameLayout frameLayout = new FrameLayout(context);
        // The icon frame gets its own rounded grey background, with 3 on every corner, drawn
        // behind the image.
        AndroidUtilities.setRoundedBackground(frameLayout,3,3,3,3,0xFFEBEBEB);
        // The frame has a fixed size of 19 by 19, is centred vertically in the row and has 2 on
        // every margin, in whatever units LayoutParamsUtils applies.
        linearLayout.addView(frameLayout,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(19,19, Gravity.CENTER_VERTICAL,2,2,2,2));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Horizontal padding uses entry 2 of dpInPixels and vertical padding uses entry 1, which
        // shrinks the image inside the frame.
        imageView.setPadding(TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(1));
        // The image area is 15 wide and 17 tall, centred in the 19 by 19 frame.
        frameLayout.addView(imageView,LayoutParamsUtils.frameLayoutParamsWithGravity(15,17,Gravity.CENTER));
        ruleView = new TextView(context);
        ruleView.setTextSize(13);
        ruleView.setTextColor(0xFF4E4E4E);
        ruleView.setText("孩子我该怎么去爱你");
        // The label fills the rest of the row's width and is pushed 10 away from the icon frame by
        // its left margin.
        linearLayout.addView(ruleView,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,10,0,0,0));

    }

    private void changeBack() {
        // The same drawable object is changed and set again as the background, so the new stroke
        // and fill take effect on this row.
        drawable.setStroke(1,0xFFFF7000);
        drawable.setColor(0xFFFFF6F7);
        linearLayout.setBackgroundDrawable(drawable);
        ruleView.setTextColor(0xFFFF7000);
    }

    public void setData(GetMoney getMoney, int position, int itemCount) {

    }
}
