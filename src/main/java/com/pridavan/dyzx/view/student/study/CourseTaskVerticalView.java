/*
 * Builds a white, full-width vertical task row in code from three stacked parts: a thin divider, a
 * heading block that starts hidden, and a line holding a number, a title and two status badges.
 * The constructor creates and styles everything; callers set text and visibility through the
 * public fields or by id. Unlike CourseOffLineClasTaskVerticalView, it adds the divider and the
 * heading, uses 14sp instead of 15sp on the line, and has no top margin above that line.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 课程任务 竖版样式
 */
public class CourseTaskVerticalView extends LinearLayout {

    public LinearLayout stairTitleLay ;
    public TextView firstTitleText ;
    public TextView firstSubTitleText ;
    public RelativeLayout subRlay ;
    public TextView titleText ;
    public TextView priceText ;
    public TextView priceText1 ;
    public View topLineView ;

    public CourseTaskVerticalView(Context context) {
        super(context);
        ScreenUtils2.dp2px(context, 1);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT  , ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(context , R.color.white));
        setOrientation(LinearLayout.VERTICAL);

        // The divider is dpInPixels.get(1) high and inset by 16 on both sides. It is added first,
        // so it sits at the top of the row.
        topLineView = new View(context);
        LinearLayout.LayoutParams topLineViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        topLineViewParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        topLineViewParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        topLineView.setBackgroundColor(ContextCompat.getColor(context , R.color.color_e4e8ea));
        topLineView.setLayoutParams(topLineViewParams);
        addView(topLineView);

        // The heading block has 16 padding on every side. Because it is GONE, it adds no height
        // until a caller shows it.
        stairTitleLay = new LinearLayout(context);
        stairTitleLay.setId(R.id.tv_study_class_directory_vertical_firstlay);
        LinearLayout.LayoutParams stairTitleLParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stairTitleLay.setLayoutParams(stairTitleLParams);
        stairTitleLay.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16) ,TrackingCodes.dpInPixels.get(16));
        stairTitleLay.setOrientation(LinearLayout.VERTICAL);
        stairTitleLay.setVisibility(GONE);
        addView(stairTitleLay);

        // The bold 16sp heading is the only child added to stairTitleLay.
        firstTitleText = new TextView(context);
        firstTitleText.setId(R.id.tv_study_class_directory_vertical_firsttitle);
        LinearLayout.LayoutParams firstTitleTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstTitleText.setLayoutParams(firstTitleTextParams);
        firstTitleText.setTextColor(ContextCompat.getColor(context , R.color.black));
        firstTitleText.setTextSize(16);
        firstTitleText.setTypeface(Typeface.DEFAULT_BOLD);
        stairTitleLay.addView(firstTitleText);

        // This shares its id with titleRlay in CourseOffLineClasTaskVerticalView, as do the
        // number, title and badge ids below, so lookups by these ids work on either view.
        subRlay = new RelativeLayout(context);
        subRlay.setId(R.id.tv_study_class_directory_vertical_sublay);
        LinearLayout.LayoutParams titleRlayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subRlay.setLayoutParams(titleRlayParams);
        addView(subRlay);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of 0 puts the line directly under the divider or the shown heading, and a
        // bottom margin of 16 leaves space beneath it.
        linearLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        subRlay.addView(linearLayout);
        LinearLayout linearLayout2 = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout2.setLayoutParams(linearLayoutParams2);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(linearLayout2);
        // The number text has no field, so it is found through its id.
        TextView subTitleTextNum = new TextView(context);
        subTitleTextNum.setId(R.id.tv_study_class_directory_vertical_num);
        subTitleTextNum.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        subTitleTextNum.setTextSize(14);
        subTitleTextNum.setTextColor(ContextCompat.getColor(context , R.color.black));
        linearLayout2.addView(subTitleTextNum);
        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_class_directory_vertical_title);
        // Zero width with weight 1 gives the title all the width that the number and the visible
        // badges leave, which keeps the badges at the end of the line.
        titleText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT , 1));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(14);
        linearLayout2.addView(titleText);

        // Both badges start GONE and take no space. priceText is a fixed dpInPixels 30 by 17
        // image, and priceText1 is a grey pill with the fixed text "已提交".
        priceText = new TextView(context);
        priceText.setId(R.id.tv_study_class_directory_vertical_price);
        LinearLayout.LayoutParams priceTestParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(17));
        priceText.setLayoutParams(priceTestParams);
        priceText.setBackgroundResource(R.mipmap.icon_dialog_free);
        priceText.setVisibility(View.GONE);
        linearLayout2.addView(priceText);

        priceText1 = new TextView(context);
        priceText1.setId(R.id.tv_study_class_directory_vertical_price1);
        LinearLayout.LayoutParams priceTestParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        priceText1.setLayoutParams(priceTestParams1);
        priceText1.setBackgroundResource(R.drawable.shape_round_f6f8fa_e2e2e2_50);
        priceText1.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2) , TrackingCodes.dpInPixels.get(5) , TrackingCodes.dpInPixels.get(2));
        priceText1.setGravity(Gravity.CENTER);
        priceText1.setTextColor(ContextCompat.getColor(context , R.color.color_a5a5a5));
        priceText1.setTextSize(10);
        priceText1.setText("已提交");
        priceText1.setVisibility(View.GONE);
        linearLayout2.addView(priceText1);
    }
}
