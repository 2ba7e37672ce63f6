/*
 * Builds a white, full-width vertical row in code. titleRlay wraps a vertical layout with side
 * margins of dpInPixels.get(16) and top and bottom margins of 8, which holds one horizontal line
 * of number, title and two status badges. Every view is created and styled in the constructor;
 * callers fill the text and toggle the badges through the public fields or by id.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 课程任务 竖版样式 课程表线下
 */
public class CourseOffLineClasTaskVerticalView extends LinearLayout {


    /**
     * This carries the same id as subRlay in CourseTaskVerticalView, and the number, title and
     * badge views share ids with that class too. A lookup by these ids therefore finds the same
     * role in either view.
     */
    public RelativeLayout titleRlay ;
    public TextView titleText ;
    public TextView priceText ;
    public TextView priceText1 ;
    public View topLineView ;

    public CourseOffLineClasTaskVerticalView(Context context) {
        super(context);
        ScreenUtils2.dp2px(context, 1);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT  , ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(context , R.color.white));
        setOrientation(LinearLayout.VERTICAL);
        titleRlay = new RelativeLayout(context);
        titleRlay.setId(R.id.tv_study_class_directory_vertical_sublay);
        LinearLayout.LayoutParams titleRlayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleRlay.setLayoutParams(titleRlayParams);
        addView(titleRlay);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        titleRlay.addView(linearLayout);
        LinearLayout linearLayout2 = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout2.setLayoutParams(linearLayoutParams2);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(linearLayout2);
        // The number text has no field, so it is reached through its id.
        TextView subTitleTextNum = new TextView(context);
        subTitleTextNum.setId(R.id.tv_study_class_directory_vertical_num);
        subTitleTextNum.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        subTitleTextNum.setTextSize(15);
        subTitleTextNum.setTextColor(ContextCompat.getColor(context , R.color.black));
        linearLayout2.addView(subTitleTextNum);
        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_class_directory_vertical_title);
        // Zero width with weight 1 makes the title take whatever width the number and the visible
        // badges leave. The badges stay at the end, and a long title wraps instead of pushing them
        // out.
        titleText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT , 1));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(15);
        linearLayout2.addView(titleText);

        priceText = new TextView(context);
        priceText.setId(R.id.tv_study_class_directory_vertical_price);
        // A fixed size from dpInPixels 30 by 17, with an image background and no text. It starts
        // GONE, so it takes no space until shown.
        LinearLayout.LayoutParams priceTestParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(17));
        priceText.setLayoutParams(priceTestParams);
        priceText.setBackgroundResource(R.mipmap.icon_dialog_free);
        priceText.setVisibility(View.GONE);
        linearLayout2.addView(priceText);

        // The second badge is a grey pill with the fixed text "已提交" and padding of 5 by 2. It also
        // starts GONE, and the two badges are toggled independently.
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
