/*
 * Builds one row of an evaluation record list in code as a vertical stack: a tag-style title, a
 * topic line and a boxed option line, each starting as the placeholder "--". The container and the
 * three text views are public so an adapter or other caller can fill in each record's text. Every
 * constructor runs init, which stores the context before createView needs it. All spacing and
 * padding come from entries of TrackingCodes.pixelSizes rather than literal numbers.
 */
package com.pridavan.dyzx.view.student.myevalua;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

/**
 * 评估记录条目
 */
public class XyPlanEvaluaRecordNewItemView extends RelativeLayout {

    private Context mContext;

    /**
     * Holds all three text rows; horizontal padding from entry 16 insets them from the row's
     * edges.
     */
    public LinearLayout parentLay;
    public TextView titleTv;
    public TextView topicTv;
    public TextView optionTv;


    public XyPlanEvaluaRecordNewItemView(Context context) {
        super(context);
        init(context);
    }

    public XyPlanEvaluaRecordNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XyPlanEvaluaRecordNewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public XyPlanEvaluaRecordNewItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        createView();
    }

    private void createView() {
        parentLay = new LinearLayout(mContext);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // Params are set on the view itself, so the single-argument addView below keeps this
        // MATCH_PARENT width instead of falling back to default params.
        parentLay.setLayoutParams(layoutParams);
        parentLay.setPadding(TrackingCodes.pixelSizes.get(16).intValue(), 0, TrackingCodes.pixelSizes.get(16).intValue(), 0);
        addView(parentLay);
        titleTv = new TextView(mContext);
        // WRAP_CONTENT width lets the rounded background hug the title text like a tag instead of
        // spanning the row.
        LinearLayout.LayoutParams titleParams = LayoutParamsUtils.linearLayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // The top margin from entry 16 separates each record from the one above, because the
        // container has no top padding of its own.
        titleParams.topMargin = TrackingCodes.pixelSizes.get(16).intValue();
        titleParams.bottomMargin = TrackingCodes.pixelSizes.get(3).intValue();
        titleTv.setLayoutParams(titleParams);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        titleTv.setTextSize(12);
        titleTv.setBackgroundResource(R.drawable.shape_round_e73832_tl_br_6);
        // Placeholder shown until a caller sets the real title.
        titleTv.setText("--");
        titleTv.setPadding(TrackingCodes.pixelSizes.get(8).intValue(), TrackingCodes.pixelSizes.get(4).intValue(), TrackingCodes.pixelSizes.get(8).intValue(), TrackingCodes.pixelSizes.get(4).intValue());
        parentLay.addView(titleTv);

        topicTv = new TextView(mContext);
        LinearLayout.LayoutParams topicParams = LayoutParamsUtils.linearLayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        topicParams.topMargin = TrackingCodes.pixelSizes.get(16).intValue();
        topicTv.setLayoutParams(topicParams);
        topicTv.setTextColor(mContext.getResources().getColor(R.color.black));
        topicTv.setTextSize(14);
        topicTv.setText("--");
        parentLay.addView(topicTv);

        optionTv = new TextView(mContext);
        // MATCH_PARENT width, unlike the title and topic, so the light rounded box stretches
        // across the row's full inner width.
        LinearLayout.LayoutParams optionParams = LayoutParamsUtils.linearLayoutParams(MATCH_PARENT, WRAP_CONTENT);
        optionParams.topMargin = TrackingCodes.pixelSizes.get(8).intValue();
        optionTv.setLayoutParams(optionParams);
        optionTv.setTextColor(mContext.getResources().getColor(R.color.color_50000000));
        optionTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        optionTv.setTextSize(12);
        optionTv.setText("--");
        optionTv.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_8);
        // Padding keeps the bold option text off the edges of its box: entry 11 on the sides,
        // entry 8 on top and bottom.
        optionTv.setPadding(TrackingCodes.pixelSizes.get(11).intValue(), TrackingCodes.pixelSizes.get(8).intValue(), TrackingCodes.pixelSizes.get(11).intValue(), TrackingCodes.pixelSizes.get(8).intValue());
        parentLay.addView(optionTv);
    }
}
