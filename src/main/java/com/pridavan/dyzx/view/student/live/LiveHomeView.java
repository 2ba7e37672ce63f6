/*
 * Builds, entirely in code, a card for one live session: a rounded background photo with a
 * translucent info panel pinned to its bottom. The panel holds a poster, a single-line title, a
 * speaker label with name, a thin divider, a time label with value, and a status button. Anchored
 * views get resource ids so later ConstraintLayout rules can point at them; each view's anchors
 * are added before it. All three constructors run the same init(), and callers fill the public
 * fields afterwards.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * Fields are left public so list or page code can bind session data straight into the card's
 * views.
 */
public class LiveHomeView extends ConstraintLayout {
    public RoundedImagView bgImg;
    public RoundedImagView headImg;
    public TextView titleTxt;
    public TextView teacherNameTxt;
    public TextView timeTxt;
    public TextView timeTitle;
    public TextView rightBtn;
    private Context context;

    public LiveHomeView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }
    public LiveHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LiveHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
    private void init() {
        // These params, full width with 16-unit side margins, are applied to the card itself, so a
        // parent that adds the card without its own params uses them.
        LinearLayout.LayoutParams layoutParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams.leftMargin= TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin=TrackingCodes.dpInPixels.get(16);
        // Background layer, added first so everything added later to the card draws over it.
        RelativeLayout reLayout = new RelativeLayout(context);
        reLayout.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 273));
        addView(reLayout);
        setLayoutParams(layoutParams);
        bgImg = new RoundedImagView(context);
        bgImg.setCornerRadius(8);
        bgImg.setLayoutParams(LayoutParamsUtils.constraintLayoutParams(LayoutParams.MATCH_PARENT, 193));
        bgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        reLayout.addView(bgImg);

        // Overlay anchored to the bottom of the background layer, drawn over the photo because it
        // is added after bgImg.
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textViewParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 300);
        textViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView.setLayoutParams(textViewParams);
        textView.setBackgroundResource(R.drawable.shape_mass_learn_botton_bg);
        reLayout.addView(textView);

        // Translucent info panel; its id is the anchor for the poster, labels, divider and button.
        // Width 0 with left and right parent constraints stretches it edge to edge, less 8-unit
        // margins.
        RoundedImagView reIntroduce = new RoundedImagView(context);
        reIntroduce.setId(R.id.live_txt_bg);
        reIntroduce.setCornerRadius(8);
        LayoutParams reIntroduceParams = LayoutParamsUtils.constraintLayoutParams(0, 68);
        reIntroduceParams.leftToLeft = LayoutParams.PARENT_ID;
        reIntroduceParams.bottomToBottom = LayoutParams.PARENT_ID;
        reIntroduceParams.rightToRight = LayoutParams.PARENT_ID;
        reIntroduceParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        reIntroduceParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        reIntroduceParams.bottomMargin= TrackingCodes.dpInPixels.get(12);
        reIntroduce.setLayoutParams(reIntroduceParams);
        // Fills the rounded view with a colour resource, so the panel shows a translucent fill
        // clipped to the 8-unit corners.
        reIntroduce.setImageResource(R.color.color_1affffff);
        reIntroduce.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(reIntroduce);

        headImg = new RoundedImagView(context);
        headImg.setId(R.id.image_sc_head);
        headImg.setCornerRadius(4);
        LayoutParams headImgParams = LayoutParamsUtils.constraintLayoutParams(59, 85);
        // Pinned to the panel's left and bottom edges, with the bottom margin lifting it 8 units
        // off the panel's bottom.
        headImgParams.leftToLeft = (reIntroduce.getId());
        headImgParams.bottomToBottom = (reIntroduce.getId());
        headImgParams.leftMargin= TrackingCodes.dpInPixels.get(10);
        headImgParams.bottomMargin= TrackingCodes.dpInPixels.get(8);
        headImg.setLayoutParams(headImgParams);
        headImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(headImg);

        titleTxt = new TextView(context);
        // Width 0 between the poster's right edge and the parent's right edge gives the title a
        // bounded width, so single-line END ellipsizing cuts off long titles.
        LayoutParams titleTxtParams = LayoutParamsUtils.constraintLayoutParams(0, 85);
        titleTxtParams.leftToRight = (headImg.getId());
        titleTxtParams.topToTop = (headImg.getId());
        titleTxtParams.rightToRight = LayoutParams.PARENT_ID;
        titleTxtParams.leftMargin= TrackingCodes.dpInPixels.get(7);
        titleTxt.setLines(1);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        titleTxt.setLayoutParams(titleTxtParams);
        titleTxt.setTextSize(16);
        titleTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleTxt);

        // Label whose 13-unit top margin inside the panel matches the one on timeTitle, so the two
        // labels line up in one row.
        TextView tx = new TextView(context);
        tx.setId(R.id.tv);
        LayoutParams txParams = LayoutParamsUtils.constraintLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txParams.leftToRight = (headImg.getId());
        txParams.topToTop = (reIntroduce.getId());
        txParams.leftMargin= TrackingCodes.dpInPixels.get(9);
        txParams.topMargin = TrackingCodes.dpInPixels.get(13);
        tx.setLayoutParams(txParams);
        tx.setTextSize(11);
        tx.setText(context.getResources().getString(R.string.live_list_speaker));
        tx.setTextColor(ContextCompat.getColor(context, R.color.color_b3ffffff));
        addView(tx);

        teacherNameTxt = new TextView(context);
        teacherNameTxt.setId(R.id.tv_sc_teacher_name);
        // Limited to one line of at most 4 ems, which keeps the divider placed after it at a
        // bounded horizontal position.
        LayoutParams teacherNameTxtParams = LayoutParamsUtils.constraintLayoutParams(0, LayoutParams.WRAP_CONTENT);
        teacherNameTxtParams.leftToLeft = (tx.getId());
        teacherNameTxtParams.topToBottom = (tx.getId());
        teacherNameTxtParams.topMargin= TrackingCodes.dpInPixels.get(4);
        teacherNameTxt.setLayoutParams(teacherNameTxtParams);
        teacherNameTxt.setTextSize(13);
        teacherNameTxt.setMaxEms(4);
        teacherNameTxt.setLines(1);
        teacherNameTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        teacherNameTxt.setTypeface(Typeface.DEFAULT_BOLD);
        addView(teacherNameTxt);

        // One unit wide and 38 tall, centred vertically on the panel by its top and bottom
        // constraints, splitting the speaker column from the time column.
        View view1 = new View(context);
        view1.setId(R.id.view_line);
        LayoutParams view1Params = new LayoutParams(
                ScreenUtils2.dp2px(context, 1), ScreenUtils2.dp2px(context, 38));
        view1Params.topToTop = (reIntroduce.getId());
        view1Params.bottomToBottom = (reIntroduce.getId());
        view1Params.leftToRight = (teacherNameTxt.getId());
        view1Params.leftMargin= TrackingCodes.dpInPixels.get(6);
        view1.setLayoutParams(view1Params);
        view1.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(view1);

        // No text is set here; callers supply the time label.
        timeTitle = new TextView(context);
        LayoutParams timeTitleParams = LayoutParamsUtils.constraintLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeTitleParams.leftToRight = (view1.getId());
        timeTitleParams.topToTop = (reIntroduce.getId());
        timeTitleParams.leftMargin= TrackingCodes.dpInPixels.get(9);
        timeTitleParams.topMargin = TrackingCodes.dpInPixels.get(13);
        timeTitle.setLayoutParams(timeTitleParams);
        timeTitle.setTextSize(11);
        timeTitle.setTextColor(ContextCompat.getColor(context, R.color.color_b3ffffff));
        addView(timeTitle);

        timeTxt = new TextView(context);
        LayoutParams timeTxtParams = LayoutParamsUtils.constraintLayoutParams(0, LayoutParams.WRAP_CONTENT);
        timeTxtParams.leftToRight = (view1.getId());
        // Top-aligned with teacherNameTxt, so the time value sits on the same line as the speaker
        // name.
        timeTxtParams.topToTop = (teacherNameTxt.getId());
        timeTxtParams.leftMargin= TrackingCodes.dpInPixels.get(9);
        timeTxt.setLayoutParams(timeTxtParams);
        timeTxt.setTextSize(13);
        timeTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        timeTxt.setTypeface(Typeface.DEFAULT_BOLD);

        addView(timeTxt);

        rightBtn = new TextView(context);
        // Starts with a Boolean false tag that callers can read or flip via getTag/setTag.
        rightBtn.setTag(false);
        rightBtn.setId(R.id.live_state);
        LayoutParams rightBtnParams = LayoutParamsUtils.constraintLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Top and bottom constraints to the panel centre the button vertically, and rightToRight
        // keeps it at the panel's right edge.
        rightBtnParams.topToTop = (reIntroduce.getId());
        rightBtnParams.bottomToBottom = (reIntroduce.getId());
        rightBtnParams.rightToRight = (reIntroduce.getId());
        rightBtnParams.rightMargin= TrackingCodes.dpInPixels.get(8);
        rightBtn.setLayoutParams(rightBtnParams);
        rightBtn.setTextSize(12);
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightBtn.setTypeface(Typeface.DEFAULT_BOLD);
        rightBtn.setBackgroundResource(R.drawable.shape_round_eb4035_4);
        addView(rightBtn);
    }
}
