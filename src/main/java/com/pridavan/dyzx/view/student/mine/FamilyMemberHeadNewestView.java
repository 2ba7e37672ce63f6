/*
 * Builds in code a horizontal bar over a background image. The bar is split into two equal cells
 * with a thin white divider between them. Each constructor stores the context and runs createView,
 * which adds the first cell, the divider and the second cell to this LinearLayout in that order.
 * It fills each cell with a bold 16sp label that has a leading icon. The second cell also holds a
 * hidden badge that a caller reveals through the public famiTrackCmarkTv field. Both cells are
 * public as well.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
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

public class FamilyMemberHeadNewestView extends LinearLayout {
    /**
     * Set by init before createView, which reads it for every child and resource lookup.
     */
    private Context mContext;

    /**
     * The two cells, each with width 0 and weight 1, so they split equally the width left after
     * the divider. Both fill the bar's height.
     */
    public RelativeLayout famGrowUpRlay,famTrackRlay;
    public TextView famiTrackCmarkTv;

    public FamilyMemberListItemView familyMemberListItemView;



    private void createView(){
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.mipmap.fam_member_fun_item_bg);


        famGrowUpRlay = new RelativeLayout(mContext);
        // With width 0, LinearLayout sizes the cell only from its weight share of the leftover
        // space, not from the label's width.
        LinearLayout.LayoutParams rlayLayLP = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
        rlayLayLP.weight = 1;
        famGrowUpRlay.setLayoutParams(rlayLayLP);
        // Gravity on a RelativeLayout centres its children horizontally as a group, which keeps
        // the label in the middle of its half.
        famGrowUpRlay.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(famGrowUpRlay);

        TextView famGrowUpTv = new TextView(mContext);
        RelativeLayout.LayoutParams growTvLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins and paddings are pixel values read from TrackingCodes.dpInPixels by
        // index.
        growTvLP.topMargin = TrackingCodes.dpInPixels.get(7);
        famGrowUpTv.setLayoutParams(growTvLP);
        famGrowUpTv.setPadding(0,TrackingCodes.dpInPixels.get(9),0,TrackingCodes.dpInPixels.get(9));
        famGrowUpTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        famGrowUpTv.setText("家庭成长");
        famGrowUpTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_member_grow_up_icon,0,0,0);
        famGrowUpTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        famGrowUpTv.setTextSize(16);
        famGrowUpTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        famGrowUpTv.setGravity(Gravity.CENTER_VERTICAL);
        famGrowUpRlay.addView(famGrowUpTv);

        View vView = new View(mContext);
        // The divider is 0.5 dp wide and 24 dp tall, converted with ScreenUtils2.dp2px for the
        // current density rather than taken from the index table. Its width is subtracted before
        // the two cells share the rest.
        LinearLayout.LayoutParams vViewLP = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(mContext,0.5f),ScreenUtils2.dp2px(mContext,24));
        vViewLP.topMargin = TrackingCodes.dpInPixels.get(15);
        vView.setLayoutParams(vViewLP);
        vView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
        addView(vView);


        famTrackRlay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams rlayLayLP1 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
        rlayLayLP1.weight = 1;
        famTrackRlay.setLayoutParams(rlayLayLP1);
        // Same gravity as the first cell. Here the label and the badge are centred together, so
        // showing the badge moves the label to the left.
        famTrackRlay.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(famTrackRlay);


        TextView famTrackTv = new TextView(mContext);
        // This id is what the badge's RIGHT_OF rule points at.
        famTrackTv.setId(R.id.mine_family_list_fami_track_tv);
        RelativeLayout.LayoutParams trackTVLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        trackTVLP.topMargin = TrackingCodes.dpInPixels.get(7);
        famTrackTv.setLayoutParams(trackTVLP);
        famTrackTv.setPadding(0,TrackingCodes.dpInPixels.get(9),0,TrackingCodes.dpInPixels.get(9));
        famTrackTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        famTrackTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_member_track_icon,0,0,0);
        famTrackTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        famTrackTv.setText("家庭足迹");
        famTrackTv.setTextSize(16);
        famTrackTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        famTrackTv.setGravity(Gravity.CENTER_VERTICAL);
        famTrackRlay.addView(famTrackTv);

        famiTrackCmarkTv = new TextView(mContext);
        famiTrackCmarkTv.setId(R.id.mine_family_list_fami_growup_cm_iv);
        RelativeLayout.LayoutParams cmarkLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // RIGHT_OF ignores layout direction, so the badge stays on the label's right even in
        // right-to-left layouts.
        cmarkLP.addRule(RelativeLayout.RIGHT_OF,R.id.mine_family_list_fami_track_tv);
        cmarkLP.topMargin = TrackingCodes.dpInPixels.get(6);
        famiTrackCmarkTv.setLayoutParams(cmarkLP);
        famiTrackCmarkTv.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(1));
        famiTrackCmarkTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff0000));
        famiTrackCmarkTv.setBackgroundResource(R.drawable.shape_round_fff500_tl_tr_br_10);
        famiTrackCmarkTv.setGravity(Gravity.CENTER);
        famiTrackCmarkTv.setTextSize(12);
        // Starts as "-" and GONE. A caller must change its visibility to show it and set its text
        // to replace the dash.
        famiTrackCmarkTv.setText("-");
        famiTrackCmarkTv.setVisibility(View.GONE);
        famTrackRlay.addView(famiTrackCmarkTv);
    }

    /*初始化方法*/
    private void init(Context context){
        // Must come before createView, which reads mContext throughout.
        mContext = context;
        createView();
    }

    /**
     * Every constructor calls the matching superclass constructor and then init, so the bar is
     * built the same way however it is created. attrs are passed only to the superclass.
     */
    public FamilyMemberHeadNewestView(Context context) {
        super(context);
        init(context);
    }

    public FamilyMemberHeadNewestView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyMemberHeadNewestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyMemberHeadNewestView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
