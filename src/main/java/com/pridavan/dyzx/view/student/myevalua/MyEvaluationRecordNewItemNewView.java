/*
 * Builds one card in code: a rounded translucent box with a fixed-size cover image at the start
 * edge and a text column to its right. The column holds a date line with an icon, a bold one-line
 * title, a description of up to three lines and a red rounded button. Every constructor runs init,
 * which stores the context and then builds the tree, so the card is complete once constructed.
 * leftImage is public so the owner can load the cover directly; the other views are reached
 * through their resource ids.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundRelativeLayout;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class MyEvaluationRecordNewItemNewView extends RelativeLayout {

    /**
     * Assigned by init before createView runs; every child view and color lookup uses it.
     */
    private Context mContext;
    /**
     * Cover view, public so the owner can set an image on it without a lookup.
     */
    public RoundedImagView leftImage;

    public MyEvaluationRecordNewItemNewView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {

        RoundRelativeLayout parentLlay = new RoundRelativeLayout(mContext);
        parentLlay.setBackgroundResource(R.color.translate_99white);
        parentLlay.setId(R.id.my_evaluation_parent_llay);
        parentLlay.setRectAdius(TrackingCodes.dpInPixels.get(8));
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        // Because the height wraps content, the card is as tall as the taller of the cover and the
        // text column, inside its padding.
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParams.setMargins(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));
        addView(parentLlay, parentParams);

        leftImage = new RoundedImagView(mContext);
        // The radius is passed to RoundedImagView exactly as given; no conversion is done here.
        leftImage.setCornerRadius(4);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftImage.setId(R.id.image_study_left_cover);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(104), TrackingCodes.dpInPixels.get(149));
        // The one-argument addRule sets the rule to TRUE, so this works without the explicit value
        // used on the next line.
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);    //父控件左对齐
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);                // 纵向居中
        // addView(leftImage) without params keeps the params set here, so the fixed size and the
        // rules apply.
        leftImage.setLayoutParams(leftParams);
        parentLlay.addView(leftImage);


        LinearLayout centerLlay = new LinearLayout(mContext);
        centerLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The column is placed right of the cover by the cover's id, so the cover must keep that
        // id. MATCH_PARENT then fills the rest of the row, and CENTER_VERTICAL centres the column
        // against the cover when the cover is taller.
        centerParams.addRule(RelativeLayout.RIGHT_OF,R.id.image_study_left_cover);
        centerParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        centerParams.leftMargin = TrackingCodes.dpInPixels.get(20);
        parentLlay.addView(centerLlay, centerParams);
        {
            // 测评列表内容
            TextView eonTimIv = new TextView(mContext);
            eonTimIv.setId(R.id.my_evaluation_content_tv);
            eonTimIv.setTextColor(mContext.getResources().getColor(R.color.color_969696));
            eonTimIv.setTextSize(13);
            eonTimIv.setText("2021年09月12日上传");
            eonTimIv.setGravity(Gravity.CENTER_VERTICAL);
            eonTimIv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
            // The relative start-side drawable shows the icon before the date text.
            eonTimIv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.evalua_report_uptime_icon,0,0,0);
            centerLlay.addView(eonTimIv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView titleIv = new TextView(mContext);
            titleIv.setId(R.id.my_evaluation_title_iv);
            titleIv.setTextColor(mContext.getResources().getColor(R.color.black));
            titleIv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleIv.setTextSize(17);
            // setLines(1) with an end ellipsis keeps the title to one row. The description below
            // uses setMaxLines(3), so it shrinks for short text instead of reserving three lines.
            titleIv.setLines(1);
            titleIv.setEllipsize(TextUtils.TruncateAt.END);
            titleIv.setGravity(Gravity.CENTER_VERTICAL);
            titleIv.setText("亲子关系");
            centerLlay.addView(titleIv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));

            TextView issueIv = new TextView(mContext);
            issueIv.setId(R.id.my_evaluation_issue_iv);
            issueIv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            issueIv.setTextSize(13);
            issueIv.setMaxLines(3);
            issueIv.setEllipsize(TextUtils.TruncateAt.END);
            issueIv.setGravity(Gravity.CENTER_VERTICAL);
            issueIv.setText("和谐的亲子关系是家庭教育的第一步");
            centerLlay.addView(issueIv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

            // Button-styled TextView; it has an id but no click handler is set here.
            TextView startBtn = new TextView(mContext);
            startBtn.setId(R.id.my_evaluation_start_btn_tv);
            startBtn.setTextSize(14);
            startBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            startBtn.setText("查看报告");
            startBtn.setBackgroundResource(R.drawable.shape_round_eb4035_30);
            startBtn.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(3));
            centerLlay.addView(startBtn, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));
        }

    }

    /**
     * mContext must be assigned before createView, which passes it to each new view.
     */
    private void init(Context context){
        mContext = context;
        createView();
    }

    public MyEvaluationRecordNewItemNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationRecordNewItemNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationRecordNewItemNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


}
