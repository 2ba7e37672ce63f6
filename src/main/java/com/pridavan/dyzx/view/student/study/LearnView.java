/*
 * Builds a full-height vertical screen in two parts. At the top is a row of five equal-width
 * entries, each an icon above a two-line caption. Below it is a ScrollView that fills the
 * remaining height and holds one ImageView. Everything is created in the single constructor, and
 * each entry comes from addTextView. The five entries and the image view are public fields so the
 * owner can attach click handlers and load the image, since the view itself registers no
 * listeners.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class LearnView extends LinearLayout {


    /**
     * Read by addTextView, so the constructor sets it before building the entries.
     */
    private Context context;

    public LearnView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        // The padding is 15 dp on the sides and 20 dp above and below, converted with
        // ScreenUtils2.dp2px.
        LinearLayout topLayout = new LinearLayout(context);
        topLayout.setOrientation(HORIZONTAL);
        topLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLayout.setPadding(ScreenUtils2.dp2px(context, 15), ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 15), ScreenUtils2.dp2px(context, 20));
        addView(topLayout);


        goodLayout = addTextView(R.mipmap.excellent_parents, "卓越父母课");
        wiseLayout = addTextView(R.mipmap.smart_parents, "卓越家族培养计划");
        excellenceLayout = addTextView(R.mipmap.brilliant_parents, "卓越家族");
        vipLayout = addTextView(R.mipmap.zhonggvip, "中关VIP");
        studyLayout = addTextView(R.mipmap.study_class, "研修课");


        topLayout.addView(goodLayout);
        topLayout.addView(wiseLayout);
        topLayout.addView(excellenceLayout);
        topLayout.addView(vipLayout);
        topLayout.addView(studyLayout);

        // Width 0 with weight 1 splits the row into five equal columns. This one params object is
        // shared by all five entries, so changing it later changes every entry.
        LayoutParams params1 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params1.weight = 1.0f;
        goodLayout.setLayoutParams(params1);
        wiseLayout.setLayoutParams(params1);
        excellenceLayout.setLayoutParams(params1);
        vipLayout.setLayoutParams(params1);
        studyLayout.setLayoutParams(params1);


        ScrollView scrollView = new ScrollView(context);
        // Height 0 with weight 1 lets the scroll view take whatever height the top row leaves.
        LayoutParams params12 = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params12.weight = 1.0f;
        params12.setMargins(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5));
        scrollView.setLayoutParams(params12);
        // Turns off the overscroll effect at the ends of the scroll.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(scrollView);

        LinearLayout imageLayout = new LinearLayout(context);
        imageLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView.addView(imageLayout);

        imageView = new ImageView(context);
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio. The
        // view has no params of its own, so it gets the parent layout's defaults.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageLayout.addView(imageView);
    }


    public ImageView imageView;
    public LinearLayout goodLayout;
    public LinearLayout wiseLayout;
    public LinearLayout excellenceLayout;
    public LinearLayout vipLayout;
    public LinearLayout studyLayout;


    /**
     * Returns a centered vertical column holding the icon above the caption. The weighted params
     * set here are replaced by params1 once the constructor adds the column.
     */
    private LinearLayout addTextView(final int iconRes, String content) {
        TextView textView = new TextView(context);


        LinearLayout imageLayout = new LinearLayout(context);
        imageLayout.setOrientation(VERTICAL);
        LayoutParams tetLayout = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        imageLayout.setLayoutParams(tetLayout);

        //文字
        LinearLayoutCompat.LayoutParams textLayout = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textLayout);
        textView.setTextSize(12);
        textView.setTextColor(context.getResources().getColor(R.color.black_text));
        textView.setText(content);
        textView.setGravity(Gravity.CENTER);
        // setLines(2) fixes every caption at two lines, so entries with one-line and two-line
        // captions keep their icons aligned. setMaxEms(4) caps the width so longer captions wrap
        // onto the second line.
        textView.setMaxLines(2);
        textView.setLines(2);
        textView.setMaxEms(4);


        //图片
        ImageView thumbImage = new ImageView(context);
        // Icon size comes from index 40 of TrackingCodes.dpInPixels, with a 20 dp floor
        // set below.
        LinearLayout.LayoutParams imargin = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),
                TrackingCodes.dpInPixels.get(40));
        // The 10 dp bottom margin separates the icon from the caption.
        imargin.bottomMargin = ScreenUtils2.dp2px(context, 10);
        thumbImage.setLayoutParams(imargin);
        thumbImage.setImageResource(iconRes);
        thumbImage.setMinimumHeight(ScreenUtils2.dp2px(context, 20));
        thumbImage.setMinimumWidth(ScreenUtils2.dp2px(context, 20));
        // Centers both the icon and the caption horizontally inside the column.
        imageLayout.setGravity(Gravity.CENTER);

        imageLayout.addView(thumbImage);
        imageLayout.addView(textView);


        return imageLayout;
    }

}
