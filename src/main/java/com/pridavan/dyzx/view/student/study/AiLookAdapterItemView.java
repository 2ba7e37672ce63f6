/*
 * Builds one rounded white card in code: a top row with a play icon, a start-time text and a
 * subtitle, then a full-width hint line beneath. All four constructors go through init, which
 * stores the context before running initView. The three row views are public fields, but the hint
 * view is only local, so callers reach it through its id. The dashes are placeholder text that
 * stays until callers set real values.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class AiLookAdapterItemView extends LinearLayout {
    public TextView aiLookStartTimeTv;
    public TextView aiLookSubTitleTv;
    public ImageView playIconIv;

    /**
     * Stored before initView runs so the child views can be created with it.
     */
    private Context context;

    public AiLookAdapterItemView(Context context) {
        super(context);
        init(context);
    }

    public AiLookAdapterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AiLookAdapterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AiLookAdapterItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        initView();
    }
    private void initView(){

        setOrientation(VERTICAL);
        // The card sets its own params with side and bottom margins. These margins only hold if
        // the code that adds the card does not pass params of its own.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.shape_round_ffffff_8);
        setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));

        LinearLayout rootLayout = new LinearLayout(context);
        // A horizontal row, so the icon, time and subtitle sit side by side in that order.
        rootLayout.setOrientation(HORIZONTAL);

        rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        addView(rootLayout);

        playIconIv = new ImageView(context);
        playIconIv.setId(R.id.study_ai_look_start_play_iv);

        // A fixed square using dpInPixels for 12 on each side, with 4 above and 4 below, so its
        // slot in the row is 12 + 4 + 4 tall.
        LinearLayout.LayoutParams playIconIvLP = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12));
        playIconIvLP.topMargin = TrackingCodes.dpInPixels.get(4);
        playIconIvLP.bottomMargin = TrackingCodes.dpInPixels.get(4);
        playIconIv.setLayoutParams(playIconIvLP);
        playIconIv.setImageResource(R.mipmap.study_ailook_play_icon);
        rootLayout.addView(playIconIv);

        // Each row view gets an id so it can also be found with findViewById.
        aiLookStartTimeTv = new TextView(context);
        aiLookStartTimeTv.setId(R.id.study_ai_look_start_time_tv);
        LinearLayout.LayoutParams aiLookStartTimeTvLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        aiLookStartTimeTvLP.leftMargin = TrackingCodes.dpInPixels.get(5);
        aiLookStartTimeTv.setLayoutParams(aiLookStartTimeTvLP);
        aiLookStartTimeTv.setTextColor(ContextCompat.getColor(context,R.color.color_e87400));
        aiLookStartTimeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        aiLookStartTimeTv.setTextSize(14);
        // Placeholder shown until a caller sets the real start time.
        aiLookStartTimeTv.setText("---");
        rootLayout.addView(aiLookStartTimeTv);

        aiLookSubTitleTv = new TextView(context);
        aiLookSubTitleTv.setId(R.id.study_ai_look_sub_title_tv);
        // Neither row text has a weight, so the subtitle is measured with only the width left
        // after the icon and the time.
        LinearLayout.LayoutParams aiLookSubTitleTvLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        aiLookSubTitleTvLP.leftMargin = TrackingCodes.dpInPixels.get(8);
        aiLookSubTitleTv.setLayoutParams(aiLookSubTitleTvLP);
        aiLookSubTitleTv.setTextColor(ContextCompat.getColor(context,R.color.color_e87400));
        aiLookSubTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        aiLookSubTitleTv.setTextSize(14);
        aiLookSubTitleTv.setText("---------");
        rootLayout.addView(aiLookSubTitleTv);

        // Not kept as a field, so it must be reached with findViewById and
        // study_ai_look_sub_title_hint_tv. It is added to the card itself rather than to the row,
        // so it spans the width below the row.
        TextView aiLookSubTitleHintTv = new TextView(context);
        aiLookSubTitleHintTv.setId(R.id.study_ai_look_sub_title_hint_tv);
        LinearLayout.LayoutParams aiLookSubTitleHintTvLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        aiLookSubTitleHintTvLP.topMargin = TrackingCodes.dpInPixels.get(8);
        aiLookSubTitleHintTv.setLayoutParams(aiLookSubTitleHintTvLP);
        aiLookSubTitleHintTv.setTextColor(ContextCompat.getColor(context,R.color.color_696969));
        aiLookSubTitleHintTv.setText("---------------------------------");
        aiLookSubTitleHintTv.setTextSize(12);
        addView(aiLookSubTitleHintTv);

    }
}
