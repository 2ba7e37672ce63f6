/*
 * Builds a full-width vertical header whose only child is a card (topLayout) holding a title row,
 * a content text below it, and a bottom line with a count on the start side and a date on the end
 * side. Every child view is a public field, so callers fill in text and image after construction;
 * the view sets no text itself. Placement inside the card relies on RelativeLayout BELOW rules
 * that point at the ids given to the title row and the content text.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.NoScrollTextView;

import www.yishanxiang.R;

public class AiWriteHeadView extends LinearLayout {
    public RelativeLayout topLayout;
    public LinearLayout linearLayout;
    public TextView titleText,contentText,countText,dateText;
    public ImageView imageView;
    public AiWriteHeadView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        topLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TrackingCodes.dpSizes.get(16),TrackingCodes.dpSizes.get(16),TrackingCodes.dpSizes.get(16),TrackingCodes.dpSizes.get(16));
        topLayout.setLayoutParams(layoutParams);
        topLayout.setBackgroundResource(R.drawable.home_work_info_bg);
        topLayout.setPadding(TrackingCodes.dpSizes.get(15),TrackingCodes.dpSizes.get(15),TrackingCodes.dpSizes.get(15),TrackingCodes.dpSizes.get(16));
        addView(topLayout);

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // contentText's BELOW rule refers to this id; if the id changes or is removed, the content
        // text falls to the top of the card over the title row.
        linearLayout.setId(R.id.tv_study_class_homework_title);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // topMargin is measured in pixels, so this raw 8 is not taken from TrackingCodes.dpSizes
        // like the other spacing.
        layoutParams1.topMargin = 8;
        imageView.setLayoutParams(layoutParams1);
        imageView.setImageResource(R.mipmap.icon_home_work_right);

        linearLayout.addView(imageView);
        titleText = new NoScrollTextView(context);
        // Width 0 with weight 1 gives the title all the row width left after the icon, so a long
        // title wraps beside the icon instead of pushing it out.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1);
        titleText.setLayoutParams(layoutParams2);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        titleText.setPadding(TrackingCodes.dpSizes.get(4),0,0,0);
        titleText.setTextSize(15);
        // Title and content are selectable so their text can be copied; count and date are not.
        titleText.setTextIsSelectable(true);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout.addView(titleText);

        topLayout.addView(linearLayout);

        contentText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(0,TrackingCodes.dpSizes.get(8),0,0);
        layoutParams3.addRule(RelativeLayout.BELOW,R.id.tv_study_class_homework_title);
        contentText.setLayoutParams(layoutParams3);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        contentText.setTextSize(13);
        contentText.setTextIsSelectable(true);
        // countText and dateText both anchor below this id, which puts them on the same line under
        // the content.
        contentText.setId(R.id.tv_study_class_homework_content);
        topLayout.addView(contentText);

        countText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins(0,TrackingCodes.dpSizes.get(10),0,0);
        layoutParams4.addRule(RelativeLayout.BELOW,R.id.tv_study_class_homework_content);
        countText.setLayoutParams(layoutParams4);
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
        countText.setTextSize(13);
        // With empty text the count still takes the minimum width from
        // TrackingCodes.dpSizes.get(20).
        countText.setMinWidth(TrackingCodes.dpSizes.get(20));
        topLayout.addView(countText);

        dateText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(0,TrackingCodes.dpSizes.get(10),0,0);
        layoutParams5.addRule(RelativeLayout.BELOW,R.id.tv_study_class_homework_content);
        // ALIGN_PARENT_END pushes the date to the card's end edge, while countText has no
        // horizontal rule and stays at the start, so the two share one line.
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_END);
        dateText.setLayoutParams(layoutParams5);
        dateText.setMinWidth(TrackingCodes.dpSizes.get(20));
        dateText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        dateText.setTextSize(13);
        topLayout.addView(dateText);

    }
}
