/*
 * Builds, in code, a grey header row for a group of evaluation results: a bold grey title with an
 * icon at its start. Every constructor calls init, which stores the context and runs createView,
 * so titleTv exists once construction ends, and callers change its text through that field.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MyEvaluationAnalyseItemHeadView extends RelativeLayout {

    public LinearLayout answerLlay;
    public TextView titleTv;
    private Context mContext;


    public MyEvaluationAnalyseItemHeadView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluationAnalyseItemHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationAnalyseItemHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationAnalyseItemHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        createView();
    }

    private void createView(){
        final LinearLayout parentLlay = new LinearLayout(mContext);
        parentLlay.setId(R.id.my_evaluation_parent_llay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setBackgroundResource(R.color.color_f7f7f7);
        // The start padding is larger than the top and bottom padding, indenting the title from
        // the edge; the end padding is zero.
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(12),
                0,TrackingCodes.dpInPixels.get(12));
        // The four trailing margin values go to LayoutParamsUtils, which builds the RelativeLayout
        // params used to place the grey band.
        addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,0,0,0,10));

        titleTv = new TextView(mContext);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        titleTv.setTextSize(13);
        titleTv.setText("2021年9月16日测评");
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        // Centering vertically keeps the text level with the icon drawn beside it.
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        // The relative variant places the icon on the start side: the left in left-to-right
        // layouts, the right in right-to-left ones. The gap between icon and text comes from
        // setCompoundDrawablePadding above.
        titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_offline_class_time,0,0,0);
        parentLlay.addView(titleTv,LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
    }

}
