/*
 * Builds a card in code in two parts. The top of a rounded translucent box holds a text column on
 * the left and a fixed-size cover image on the right. The bottom is a full-width strip with an
 * icon and a text centred in it. The strip is placed below the cover by id, so the cover's height,
 * not the text, decides where the strip starts. All constructors go through init, which stores the
 * context and then builds the tree; iconIv and leftImage are public, and the other views are found
 * through their ids.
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

public class MyEvaluationRecordNewItemView extends RelativeLayout {

    /**
     * Assigned by init before createView; every view here is created with it.
     */
    private Context mContext;
    /**
     * Icon in the bottom strip, public so the owner can swap its image.
     */
    public ImageView iconIv;
    /**
     * Cover on the right edge, public for image loading.
     */
    public RoundedImagView leftImage;

    public MyEvaluationRecordNewItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {

        RoundRelativeLayout parentLlay = new RoundRelativeLayout(mContext);
        parentLlay.setId(R.id.my_evaluation_parent_llay);
        parentLlay.setRectAdius(TrackingCodes.dpInPixels.get(8));
        LayoutParams parentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin is 0, so stacked cards are spaced only by each card's top margin.
        parentParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        parentLlay.setBackgroundResource(R.color.translate_99white);
        addView(parentLlay, parentParams);

        leftImage = new RoundedImagView(mContext);
        leftImage.setCornerRadius(4);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftImage.setId(R.id.image_study_left_cover);
        LayoutParams leftParams = new LayoutParams(TrackingCodes.dpInPixels.get(81), TrackingCodes.dpInPixels.get(116));
        // These margins hold the cover off the box edges. The bottom margin also sets the gap
        // above the strip, which is placed below this view.
        leftParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        leftParams.topMargin = TrackingCodes.dpInPixels.get(16);
        leftParams.bottomMargin = TrackingCodes.dpInPixels.get(20);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);    //父控件右对齐
        leftImage.setLayoutParams(leftParams);
        parentLlay.addView(leftImage);


        LinearLayout centerLlay = new LinearLayout(mContext);
        centerLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // LEFT_OF the cover's id plus MATCH_PARENT width makes the column fill the space from the
        // box start to the cover. With no vertical rule, the column sits at the top.
        centerParams.addRule(RelativeLayout.LEFT_OF,R.id.image_study_left_cover);
        centerParams.rightMargin = TrackingCodes.dpInPixels.get(12);
        parentLlay.addView(centerLlay, centerParams);
        {
            TextView titleIv = new TextView(mContext);
            titleIv.setId(R.id.my_evaluation_title_iv);
            titleIv.setTextColor(mContext.getResources().getColor(R.color.black));
            titleIv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleIv.setTextSize(17);
            // The title keeps to one line with an end ellipsis. The description below allows up to
            // three lines and can be shorter.
            titleIv.setLines(1);
            titleIv.setEllipsize(TextUtils.TruncateAt.END);
            titleIv.setGravity(Gravity.CENTER_VERTICAL);
            titleIv.setText("亲子关系");
            centerLlay.addView(titleIv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 20, 20, 0, 0));

            TextView issueIv = new TextView(mContext);
            issueIv.setId(R.id.my_evaluation_issue_iv);
            issueIv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            issueIv.setTextSize(13);
            issueIv.setMaxLines(3);
            issueIv.setEllipsize(TextUtils.TruncateAt.END);
            issueIv.setGravity(Gravity.CENTER_VERTICAL);
            issueIv.setText("和谐的亲子关系是家庭教育的第一步");
            centerLlay.addView(issueIv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 20, 8, 0, 0));

            // Grey TextView with an id; no background or click handler is set here.
            TextView startBtn = new TextView(mContext);
            startBtn.setId(R.id.my_evaluation_start_btn_tv);
            startBtn.setTextSize(12);
            startBtn.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            startBtn.setText("重新测评");
            centerLlay.addView(startBtn, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 20, 8, 0, 0));
        }

        LinearLayout evaluationListBtn = new LinearLayout(mContext);
        evaluationListBtn.setId(R.id.my_evaluation_evaluation_list_btn);
        // Horizontal orientation with CENTER gravity centres the icon and the text together inside
        // the strip.
        evaluationListBtn.setOrientation(LinearLayout.HORIZONTAL);
        evaluationListBtn.setGravity(Gravity.CENTER);
        evaluationListBtn.setBackgroundResource(R.drawable.shape_round_white_bottom_8);
        LayoutParams parentEvalListLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 40);
        // The id is read from leftImage, so the strip starts wherever the cover ends, including
        // the cover's bottom margin; it depends on the id set on the cover above.
        parentEvalListLlayParams.addRule(RelativeLayout.BELOW,leftImage.getId());
        parentLlay.addView(evaluationListBtn, parentEvalListLlayParams);
        {
            // 测评列表图标
            iconIv = new ImageView(mContext);
            iconIv.setId(R.id.my_evaluation_icon_iv);
            iconIv.setImageResource(R.mipmap.my_evalua_ev_iten_icon);
            iconIv.setPadding(0, TrackingCodes.dpInPixels.get(2), 0, 0);
            // The end margin separates the icon from the text beside it.
            LinearLayout.LayoutParams eonIconIvParams = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 4, 0);
            evaluationListBtn.addView(iconIv, eonIconIvParams);

            TextView eonTimIv = new TextView(mContext);
            eonTimIv.setId(R.id.my_evaluation_content_tv);
            eonTimIv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
            eonTimIv.setTextSize(14);
            eonTimIv.setText("2021年09月12日测评分析");
            eonTimIv.setGravity(Gravity.CENTER_VERTICAL);
            evaluationListBtn.addView(eonTimIv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

    }

    /**
     * mContext must be set before createView, which creates every view with it.
     */
    private void init(Context context){
        mContext = context;
        createView();
    }

    public MyEvaluationRecordNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationRecordNewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationRecordNewItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


}
