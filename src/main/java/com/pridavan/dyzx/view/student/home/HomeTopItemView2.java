/*
 * Builds a smaller tile variant: a 35 by 35 icon with a bold label stacked below it in a vertical
 * LinearLayout. Because the two are stacked, the label always follows the icon's real height plus
 * a margin of 8. Unlike HomeTopItemView, the label wraps to two lines in a narrow column. All
 * three constructors store the context first and then run init.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class HomeTopItemView2 extends LinearLayout {
    public ImageView bgImage;
    public TextView expertView;
    private Context context;

    public HomeTopItemView2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
       int width = ScreenUtils2.getScreenWidth(context);
        setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);


        // This inner container is a vertical LinearLayout, despite its name. It centres the icon
        // and the label horizontally.
        LinearLayout bgRelative = new LinearLayout(context);
        bgRelative.setGravity(Gravity.CENTER);
        bgRelative.setOrientation(LinearLayout.VERTICAL);
        bgRelative.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(bgRelative);

        bgImage = new ImageView(context);
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // A fixed square of 35 on each side, 10 dp below the top. FIT_XY stretches the picture to
        // fill it.
        LinearLayout.LayoutParams bgParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(35), TrackingCodes.dpInPixels.get(35));
        bgParams.topMargin = ScreenUtils2.dp2px(context,10);
        bgParams.gravity = Gravity.CENTER_HORIZONTAL;
        bgImage.setLayoutParams(bgParams);
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        bgRelative.addView(bgImage);

        expertView = new TextView(context);
        expertView.setGravity(Gravity.CENTER);
        // The same id is used for the label in HomeTopItemView.
        expertView.setId(R.id.tv_home_icon_list_item_title);
        // Wrap-content width lets the max-ems limit below set how wide the label gets. The
        // container's centre gravity then centres it under the icon.
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.topMargin= TrackingCodes.dpInPixels.get(8);
        expertView.setLayoutParams(textViewParams);
        expertView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        expertView.setTextColor(context.getResources().getColor(R.color.black));
        expertView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Caps the width at about four ems, so text wraps after roughly four full-width
        // characters. A six-character label shows four characters on the first line and two on the
        // second. Anything past two lines is cut with an ellipsis.
        expertView.setMaxEms(4);
        expertView.setMaxLines(2);
        expertView.setEllipsize(TextUtils.TruncateAt.END);
        bgRelative.addView(expertView);
    }

    /**
     * attrs reaches only the superclass. init reads no attributes.
     */
    public HomeTopItemView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public HomeTopItemView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
}
