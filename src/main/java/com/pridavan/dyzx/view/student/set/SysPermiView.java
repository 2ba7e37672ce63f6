/*
 * Builds a panel pinned to the bottom of a full-size area. From top to bottom it holds a header
 * with a down arrow on the left and a bold title centered over the full width, a hint text, and a
 * rounded grey row with a label and a calendar icon. Every constructor builds the tree once
 * through init. Owners fill the three texts, attach click listeners to the public views such as
 * leftCloseIv, and may replace the calendar image.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

public class SysPermiView extends RelativeLayout {
    public TextView titleTv,permiHintTv,switchHintTv;
    public ImageView leftCloseIv,calendarIv;
    public LinearLayout viewLlay,permiLlay;
    public RelativeLayout parentLlay;
    private Context mContext;

    public SysPermiView(Context context) {
        super(context);
        init(context);
    }

    private void createView(){
        // Fills this view; viewLlay is later aligned to its bottom, so the rest of its height
        // stays empty above the panel.
        parentLlay = new RelativeLayout(mContext);
        LayoutParams relativeParams = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1);
        this.addView(parentLlay,relativeParams);
        viewLlay = new LinearLayout(mContext);
        viewLlay.setOrientation(LinearLayout.VERTICAL);
        viewLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams viewParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        viewParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        viewLlay.setBackgroundResource(R.drawable.shape_round_color_ffffff_tl_tr_10);
        // ALIGN_PARENT_BOTTOM keeps the panel at the bottom whatever its height.
        viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        parentLlay.addView(viewLlay, viewParams);
        LinearLayout startLlay = new LinearLayout(mContext);
        startLlay.setOrientation(LinearLayout.VERTICAL);
        startLlay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams startParams = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
        viewLlay.addView(startLlay,startParams);
        //标题
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setGravity(RelativeLayout.CENTER_VERTICAL);
        LinearLayout.LayoutParams relativeLayoutParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        startLlay.addView(relativeLayout, relativeLayoutParams);
        leftCloseIv = new ImageView(mContext);
        // The padding enlarges the arrow's clickable area. setImageResource, not a background,
        // keeps the padding around the icon instead of stretching the icon into it.
        leftCloseIv.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(13));
        leftCloseIv.setImageResource(R.mipmap.down_arrows_black_icon);
        LayoutParams leftCloseIvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftCloseIvParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        relativeLayout.addView(leftCloseIv,leftCloseIvParams);
        titleTv = new TextView(mContext);
        titleTv.setTextSize(15);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setPadding(0,TrackingCodes.dpInPixels.get(13),0,TrackingCodes.dpInPixels.get(13));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        LayoutParams titleParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // With both centering rules the title sits in the middle of the header and does not take
        // account of leftCloseIv, so a very long title can overlap the arrow.
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        relativeLayout.addView(titleTv,titleParams);
        permiHintTv = new TextView(mContext);
        permiHintTv.setTextSize(13);
        permiHintTv.setVisibility(View.VISIBLE);
        permiHintTv.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        permiHintTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        // Margins of 20 on both sides and 8 above; the text itself is centered inside its own
        // width.
        LinearLayout.LayoutParams permiHintParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,20,8,20,0);
        startLlay.addView(permiHintTv,permiHintParams);
        //权限
        permiLlay = new LinearLayout(mContext);
        permiLlay.setOrientation(LinearLayout.HORIZONTAL);
        permiLlay.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
        permiLlay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13));
        // Margins of 20 on the sides, 35 above and 60 below leave space under the row at the
        // bottom of the panel.
        LinearLayout.LayoutParams permiLlayParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,20,35,20,60);
        startLlay.addView(permiLlay, permiLlayParams);

        switchHintTv = new TextView(mContext);
        switchHintTv.setTextSize(15);
        switchHintTv.setVisibility(View.VISIBLE);
        switchHintTv.setTextColor(mContext.getResources().getColor(R.color.black));
        // Width 0 with weight 1 gives the label all the width that calendarIv does not use, so a
        // long text wraps instead of pushing the icon off the row.
        LinearLayout.LayoutParams switchHintTvParams = LayoutParamsUtils.linearLayoutParamsWithWeightGravityAndMargins(0,LayoutParams.WRAP_CONTENT,1, Gravity.CENTER_VERTICAL,10,0,0,0);
        permiLlay.addView(switchHintTv,switchHintTvParams);
        calendarIv = new ImageView(mContext);
        // Starts with the calendar_remind_open image; the owner changes it through calendarIv when
        // another image should be shown.
        calendarIv.setImageResource(R.mipmap.calendar_remind_open);
        LinearLayout.LayoutParams calendarIvParams = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL);
        permiLlay.addView(calendarIv,calendarIvParams);
    }
    /**
     * Assigns mContext before createView, because every view and color lookup there needs it.
     */
    private void init(Context context){
        mContext = context;
        createView();
    }
    public SysPermiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SysPermiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SysPermiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
