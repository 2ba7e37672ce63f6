/*
 * Builds, entirely in code, one row of a study-class list: a vertical LinearLayout with a hidden
 * divider on top of a horizontal strip that holds a small tag label and then a bold title. Both
 * constructors store the context and then run init, which calls createViewStyle, so every child
 * exists once construction returns. Callers fill the title and show the divider through the public
 * fields. The tag label is kept in no field, so it can only be found through its resource id.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class EvaPropStudyClassItemView extends LinearLayout {

    /**
     * Read by createViewStyle to build every child, so both constructors assign it before calling
     * init.
     */
    private Context context;


    public EvaPropStudyClassItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Wraps to at most two lines and ends with an ellipsis; callers set its text after
     * construction.
     */
    public TextView titleText;
    /**
     * Starts GONE, so a row draws no divider until a caller makes this view visible.
     */
    public View lineView;

    private void createViewStyle() {
        setOrientation(VERTICAL);
        // Every instance sets these same ids, so a findViewById lookup only finds the right child
        // when it is made on one row, not on a list holding many rows.
        setId(R.id.ll_study_class_item);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        lineView.setVisibility(View.GONE);
        // The divider is 0.8 dp tall, converted with ScreenUtils2.dp2px and spanning the full
        // width.
        LayoutParams lineparams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
        // The divider's side margins and the row's horizontal padding below both use index 10 of
        // TrackingCodes.dpInPixels, so the divider lines up with the row content.
        lineparams.leftMargin =  TrackingCodes.dpInPixels.get(10);
        lineparams.rightMargin = TrackingCodes.dpInPixels.get(10);
        lineView.setLayoutParams(lineparams);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f4eae1));
        addView(lineView);

        LinearLayout bottomLayout = new LinearLayout(context);
        // Horizontal padding uses index 10, so the text lines up with the divider margins;
        // vertical padding uses index 14.
        bottomLayout.setPadding(TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(14),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(14));
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.setOrientation(HORIZONTAL);
        addView(bottomLayout);

        // Tag label with white 9 sp text on the rounded background drawable; callers reach it
        // through tv_study_list_tag.
        TextView downTime = new TextView(context);
        downTime.setId(R.id.tv_study_list_tag);
        downTime.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        downTime.setBackgroundResource(R.drawable.shape_ruond_8c4c9a_8);
        downTime.setTextColor(ContextCompat.getColor(context, R.color.white));
        downTime.setTextSize(9);
        downTime.setPadding(TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(3));
        bottomLayout.addView(downTime);

        titleText = new TextView(context);
        // The index 3 left margin keeps the title from touching the tag.
        LayoutParams titleTextParms = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTextParms.leftMargin = TrackingCodes.dpInPixels.get(3);
        titleText.setLayoutParams(titleTextParms);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(14);
        titleText.setMaxLines(2);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        bottomLayout.addView(titleText);
    }

    private void init() {
        createViewStyle();
    }


    /**
     * attrs are passed to the superclass, but createViewStyle then sets orientation and layout
     * params in code, so those settings always take effect.
     */
    public EvaPropStudyClassItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

}
