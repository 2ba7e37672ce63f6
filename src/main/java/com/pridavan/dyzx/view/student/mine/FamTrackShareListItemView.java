/*
 * Builds one horizontal statistics row. A weighted area holds a small label with, below it, a bold
 * count followed by the unit text "次", and a thin vertical divider sits at the right end. Every
 * constructor calls init, which stores the context and runs createView, so the row is built
 * whether it is made in code or from attributes. Callers fill tsTv and tsCountTv and can reach
 * tsLine through the public fields.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FamTrackShareListItemView extends LinearLayout {

    public TextView tsTv,tsCountTv;

    public View tsLine;

    private Context mContext;

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    // 创建
    private void createView() {
        // These params apply only until a parent adds the row with params of its own.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout layoutView = new LinearLayout(mContext);
        // Zero width with weight 1 lets the text area take all the width the divider leaves.
        LayoutParams layoutParams2 = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
        layoutParams2.weight = 1;
        layoutView.setLayoutParams(layoutParams2);
        layoutView.setOrientation(HORIZONTAL);
        layoutView.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10));
        layoutView.setGravity(Gravity.CENTER_VERTICAL);
        addView(layoutView);

        RelativeLayout textCountLay = new RelativeLayout(mContext);
        // The third argument is weight 1 inside layoutView, so the label block fills that width
        // and its children can centre horizontally.
        textCountLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,1));
        layoutView.addView(textCountLay);

        tsTv = new TextView(mContext);
        tsTv.setId(R.id.family_growth_gt_track_share_item_tv);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        tsTv.setLayoutParams(layoutParams3);
        tsTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_727272));
        tsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        textCountLay.addView(tsTv);

        // 添加次数布局
        LinearLayout tsCountLay = new LinearLayout(mContext);
        tsCountLay.setId(R.id.family_growth_gt_ts_count_lay);
        tsCountLay.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams tsCountLayParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tsCountLayParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        tsCountLayParams.topMargin = TrackingCodes.dpInPixels.get(3);
        // Places the count line under the label. This rule resolves through tsTv's id, so tsTv
        // must keep that id.
        tsCountLayParams.addRule(RelativeLayout.BELOW, R.id.family_growth_gt_track_share_item_tv);
        tsCountLay.setLayoutParams(tsCountLayParams);
        // Bottom gravity lines up the 20sp number and the 12sp unit on their lower edges; the
        // unit's extra 1-entry bottom margin nudges it up slightly.
        tsCountLay.setGravity(Gravity.BOTTOM);
        textCountLay.addView(tsCountLay);

        tsCountTv = new TextView(mContext);
        tsCountTv.setId(R.id.family_growth_gt_track_share_item_count_tv);
        LinearLayout.LayoutParams tsCountParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tsCountTv.setLayoutParams(tsCountParams);
        tsCountTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        tsCountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        tsCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tsCountLay.addView(tsCountTv);

        // 添加次单位
        TextView tsCountUnitTv = new TextView(mContext);
        LinearLayout.LayoutParams tsCountUnitParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tsCountUnitParams.leftMargin = TrackingCodes.dpInPixels.get(2);
        tsCountUnitParams.bottomMargin = TrackingCodes.dpInPixels.get(1);
        tsCountUnitTv.setLayoutParams(tsCountUnitParams);
        tsCountUnitTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        tsCountUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tsCountUnitTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tsCountUnitTv.setText("次");
        tsCountLay.addView(tsCountUnitTv);

        // 添加线
        tsLine = new View(mContext);
        // Width is 0.5dp via dp2px and height is the dpInPixels entry for 24; the row's
        // vertical-centre gravity places the divider midway.
        LinearLayout.LayoutParams tsLineParams = new LayoutParams(ScreenUtils2.dp2px(mContext,0.5f),TrackingCodes.dpInPixels.get(24));
        tsLine.setLayoutParams(tsLineParams);
        tsLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_d5d5d5));
        addView(tsLine);
    }

    public FamTrackShareListItemView(Context context) {
        super(context);
        init(context);
    }

    public FamTrackShareListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamTrackShareListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamTrackShareListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


}
