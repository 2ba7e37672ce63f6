/*
 * Builds a 48 dp tall banner on a background image: three captions, each with an icon drawn above
 * its text, then a flexible spacer, then a VIP button made of a diamond icon and a one-line text.
 * The caller supplies the button text through setVipText, which picks the font size from the
 * text's length before setting it. The button container stays private, so vipText is the only part
 * of the button open to direct change.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class StudyClassVipView extends LinearLayout {
    private LinearLayout vipLayout;

    public TextView vipText;

    public  StudyClassVipView(Context context){
        super(context);

        setBackgroundResource(R.mipmap.study_class_vip_bg);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,48)));
        setPadding(Dimens.dpInPixels.get(10),0,Dimens.dpInPixels.get(10),0);

        TextView privateTitleText = new TextView(context);
        privateTitleText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        privateTitleText.setCompoundDrawablePadding(Dimens.dpInPixels.get(4));
        // A top drawable places the icon above the caption, with a gap of key 4 between them.
        privateTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.study_class_vip_family,0, 0);
        privateTitleText.setTextSize(10);
        privateTitleText.setTextColor(ContextCompat.getColor(context,R.color.study_class_vip_text));
        privateTitleText.setText("专属定制");
        privateTitleText.setGravity(Gravity.CENTER);
        addView(privateTitleText);

        TextView hugeTitleText = new TextView(context);
        LayoutParams hugeTitleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        hugeTitleTextParams.leftMargin = Dimens.dpInPixels.get(10);
        hugeTitleText.setLayoutParams(hugeTitleTextParams);
        hugeTitleText.setCompoundDrawablePadding(Dimens.dpInPixels.get(4));
        hugeTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.study_class_vip_huge,0, 0);
        hugeTitleText.setTextSize(10);
        hugeTitleText.setTextColor(ContextCompat.getColor(context,R.color.study_class_vip_text));
        hugeTitleText.setText(context.getString(R.string.study_class_vip_huge));
        hugeTitleText.setGravity(Gravity.CENTER);
        addView(hugeTitleText);

        TextView longTitleText = new TextView(context);
        // This reuses hugeTitleTextParams instead of a new object, so the caption shares the same
        // left margin of key 10. Any later change to those params affects both captions.
        longTitleText.setLayoutParams(hugeTitleTextParams);
        longTitleText.setCompoundDrawablePadding(Dimens.dpInPixels.get(4));
        longTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.study_class_vip_course,0, 0);
        longTitleText.setTextSize(10);
        longTitleText.setTextColor(ContextCompat.getColor(context,R.color.study_class_vip_text));
        longTitleText.setText(context.getString(R.string.study_class_vip_long));
        longTitleText.setGravity(Gravity.CENTER);
        addView(longTitleText);

        View viewTwo = new View(context);
        // Zero width with weight 1 lets this empty view take all the free width, which pushes the
        // VIP button to the right end of the banner.
        LayoutParams viewTwoParams = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        viewTwoParams.weight = 1;
        viewTwo.setLayoutParams(viewTwoParams);
        addView(viewTwo);


        //VIP按钮
        vipLayout = new LinearLayout(context);
        LayoutParams vipLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        vipLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        vipLayout.setLayoutParams(vipLayoutParams);
        vipLayout.setOrientation(HORIZONTAL);
        vipLayout.setGravity(Gravity.CENTER);
        // Side padding of key 12 keeps the diamond icon and the text off the edges of the button's
        // background image.
        vipLayout.setPadding(Dimens.dpInPixels.get(12),0,Dimens.dpInPixels.get(12),0);
        vipLayout.setBackgroundResource(R.mipmap.study_class_vip_button);
        addView(vipLayout);

        ImageView diamondImage = new ImageView(context);
        diamondImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        diamondImage.setImageResource(R.mipmap.study_class_vip_diamond);
        vipLayout.addView(diamondImage);

        vipText = new TextView(context);
        vipText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        // This is only the starting size; setVipText overwrites it with 11 or 13.
        vipText.setTextSize(12);
        vipText.setMaxLines(1);
        // The text is limited to one line; text too wide for the button ends in an ellipsis.
        vipText.setEllipsize(TextUtils.TruncateAt.END);
        vipText.setTextColor(ContextCompat.getColor(context,R.color.study_class_vip_name_text));
        vipText.setPadding(Dimens.dpInPixels.get(3),0,0,0);
        vipLayout.addView(vipText);
    }

    public void setVipText(String vipTextStr){
        // Length counts UTF-16 chars. A 9-char label such as "ABCDEFGHI" gets 11 sp, while 8 or
        // fewer chars get 13 sp, so longer labels shrink before the one-line ellipsis cuts them. A
        // null argument throws NullPointerException here, before any text is set.
        if (vipTextStr.length() > 8){
            vipText.setTextSize(11);
        }else {
            vipText.setTextSize(13);
        }
        vipText.setText(vipTextStr);
    }
}
