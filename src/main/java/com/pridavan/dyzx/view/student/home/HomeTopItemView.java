/*
 * Builds a tile with a fixed-size image centred horizontally near the top and a bold one-line
 * label, both inside a RelativeLayout. The label is placed only by its top margin and has no rule
 * relative to the image, so its position does not follow the image's size. All three constructors
 * store the context before calling init, because init builds every child with it.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class HomeTopItemView extends LinearLayout {
    public ImageView bgImage;
    public TextView expertView;
    private Context context;

    public HomeTopItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Sets its own layout params. A parent that calls setLayoutParams afterwards, as
        // HomeTopKingKongItemView does, replaces them.
        setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);


        RelativeLayout bgRelative = new RelativeLayout(context);
        bgRelative.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(bgRelative);

        bgImage = new ImageView(context);
        // The image has a fixed size of 55 by 63, taken from dpInPixels. FIT_XY stretches any
        // picture to exactly that box, ignoring its aspect ratio.
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(55), TrackingCodes.dpInPixels.get(63));
        bgParams.topMargin = ScreenUtils2.dp2px(context,10);
        bgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bgImage.setLayoutParams(bgParams);
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        bgRelative.addView(bgImage);

        expertView = new TextView(context);
        // The same id is used for the label in HomeTopItemView2, so a lookup by this id finds
        // whichever variant is searched.
        expertView.setId(R.id.tv_home_icon_list_item_title);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The only vertical placement for the label. It is measured from the RelativeLayout's top,
        // not from the image.
        textViewParams.topMargin= TrackingCodes.dpInPixels.get(60);
        expertView.setLayoutParams(textViewParams);
        expertView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        expertView.setTextColor(context.getResources().getColor(R.color.black));
        expertView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The label spans the full width and is centred in it. Text longer than one line ends in
        // an ellipsis.
        expertView.setGravity(Gravity.CENTER);
        expertView.setMaxLines(1);
        expertView.setEllipsize(TextUtils.TruncateAt.END);
        bgRelative.addView(expertView);
    }

    /**
     * attrs reaches only the superclass. init reads no attributes.
     */
    public HomeTopItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public HomeTopItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
}
