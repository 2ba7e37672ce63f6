/*
 * Builds one card row in code, with a rounded card holding a row of two parts: a text column on
 * the left (bold title, start time, end time, person line and a hidden pre-registration tag) and a
 * fixed-width action button on the right. The constructor creates every child in a fixed order. It
 * calls leftTopCornerMark, which puts a remaining-slots badge in the card's top-left corner,
 * before it adds the content row, so the row draws over the badge. The text views, badges and
 * containers are public fields, so callers fill in text and switch visibility after construction.
 * Nothing here reads data or sets listeners.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * The root RelativeLayout holds only two siblings: the card (normalFrameLayout) and
 * rightCornerMarkIv, which is added after the card so it draws on top of it.
 */
public class MemberDetailV2ItemView extends RelativeLayout {

    /**
     * Card background. Every visible piece except rightCornerMarkIv is nested inside it.
     */
    public RelativeLayout normalFrameLayout;

    public LinearLayout parentLayout;
    public LinearLayout leftLayout;
    public TextView tvTitle;
    public TextView tvTime;
    public TextView tvEndTime;
    public TextView tvPerson;
    /**
     * Hidden until a caller shows it. Its top margin uses dpInPixels.get(8), while the card uses
     * get(12), so the icon starts above the card's top edge and overhangs it.
     */
    public ImageView rightCornerMarkIv;       // 右上角标识
    public View lineV;

    public TextView rightBtnTv;        // 右边的按钮
    public RelativeLayout ltCmRlay;     // 左上角盒子
    /**
     * Starts as "0", and callers overwrite it with the actual count.
     */
    public TextView cmNmbTv;            // 剩余名额
    public TextView preRegistLabelTv;// 预报名标签

    public MemberDetailV2ItemView(@NonNull Context context) {
        super(context);

        //整体背景
        normalFrameLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Leaves space above the card inside the item, which is where the corner icon overhangs.
        frameLayoutParams.topMargin = TrackingCodes.dpInPixels.get(12);
        normalFrameLayout.setLayoutParams(frameLayoutParams);
        normalFrameLayout.setBackgroundResource(R.drawable.shape_round_color_fffafa_8);
        addView(normalFrameLayout);
        //右上角小图标
        rightCornerMarkIv = new ImageView(context);
        LayoutParams rightCornerMarkIvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END pins the icon to the end edge of the item, which is the right side in
        // left-to-right layouts, and rightMargin moves it slightly inward.
        rightCornerMarkIvLp.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        rightCornerMarkIvLp.topMargin = TrackingCodes.dpInPixels.get(8);
        rightCornerMarkIvLp.rightMargin = TrackingCodes.dpInPixels.get(6);
        rightCornerMarkIv.setLayoutParams(rightCornerMarkIvLp);
        rightCornerMarkIv.setImageResource(R.mipmap.accom_learning_corner_mark_icon);
        rightCornerMarkIv.setVisibility(GONE);
        addView(rightCornerMarkIv);

        // A decorative icon at the card's end edge. It is kept in no field, so it can't be changed
        // after construction. It is added before parentLayout, so the content row draws over it.
        ImageView rightIcon = new ImageView(context);
        LayoutParams rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        rightIconParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        rightIconParams.rightMargin = TrackingCodes.dpInPixels.get(1);
        rightIcon.setLayoutParams(rightIconParams);
        rightIcon.setImageResource(R.mipmap.seminar_list_sub_item_right_icon);
        normalFrameLayout.addView(rightIcon);

        //顶部的左上角角标布局
        leftTopCornerMark();

        parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The top padding (24) is larger than the other sides so that the title starts below the
        // corner badge instead of under it.
        parentLayout.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(16));
        LayoutParams layoutParams= new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        parentLayout.setLayoutParams(layoutParams);
        normalFrameLayout.addView(parentLayout);




        //顶部左边部分布局
        leftLayout = new LinearLayout(context);
        // Width 0 with weight 1 makes the text column take all the width the 90-wide button
        // leaves. Long titles then wrap and ellipsize instead of pushing the button out of the
        // row.
        LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1.0f
        );
        leftLayout.setLayoutParams(leftLayoutParams);
        leftLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.addView(leftLayout);


        //顶部右边按钮部分布局
        rightBtnTv = new TextView(context);
        rightIcon.setId(R.id.seminar_sub_item_right_btn_tv);
        LinearLayout.LayoutParams rightBtnTvLp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(90), LayoutParams.WRAP_CONTENT);
        // In a horizontal LinearLayout, BOTTOM gravity lines the button up with the bottom of the
        // row, so it stays low when the text column grows taller. The bottom margin lifts it a
        // little off that edge.
        rightBtnTvLp.gravity = Gravity.BOTTOM;
        rightBtnTvLp.bottomMargin = TrackingCodes.dpInPixels.get(6);
        rightBtnTv.setLayoutParams(rightBtnTvLp);
        rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        rightBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8));
        rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        rightBtnTv.setTextSize(14);
        rightBtnTv.setGravity(Gravity.CENTER);
        // Default label only; callers can replace the text.
        rightBtnTv.setText("立即报名");
        parentLayout.addView(rightBtnTv);

        tvTitle = new TextView(context);
        tvTitle.setId(R.id.seminar_sub_item_title_tv);
        tvTitle.setTextSize(16);

        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));

        // At most two lines, and any overflow is cut with an ellipsis at the end.
        tvTitle.setMaxLines(2);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayoutCompat.LayoutParams llp = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvTitle.setLayoutParams(llp);

        leftLayout.addView(tvTitle);
        // A vertical container under the title. It stacks the three info rows and then the
        // pre-registration tag, each row in its own horizontal LinearLayout with centred vertical
        // gravity.
        LinearLayout ll1 = new LinearLayout(context);
        LinearLayoutCompat.LayoutParams params1 = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.topMargin = TrackingCodes.dpInPixels.get(4);
        ll1.setLayoutParams(params1);
        ll1.setOrientation(LinearLayout.VERTICAL);
        leftLayout.addView(ll1);

        LinearLayout ll11 = new LinearLayout(context);
        LinearLayoutCompat.LayoutParams params11 = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params11.topMargin = TrackingCodes.dpInPixels.get(4);
        ll11.setLayoutParams(params11);
        ll11.setGravity(Gravity.CENTER_VERTICAL);
        ll11.setOrientation(LinearLayout.HORIZONTAL);

        tvTime = new TextView(context);
        tvTime.setId(R.id.seminar_sub_item_time_tv);
        tvTime.setTextSize(12);

        tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));

        // Keeps the time on one line, cut with an ellipsis at the end, so every row has a fixed
        // height.
        tvTime.setSingleLine();
        tvTime.setMaxLines(1);
        tvTime.setEllipsize(TextUtils.TruncateAt.END);

        ll11.addView(tvTime);
        ll1.addView(ll11);

        LinearLayout ll22 = new LinearLayout(context);
        LinearLayoutCompat.LayoutParams params22 = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params22.topMargin = TrackingCodes.dpInPixels.get(4);
        ll22.setLayoutParams(params22);
        ll22.setGravity(Gravity.CENTER_VERTICAL);
        ll22.setOrientation(LinearLayout.HORIZONTAL);

        tvEndTime = new TextView(context);
        tvEndTime.setId(R.id.seminar_sub_item_end_time_tv);
        tvEndTime.setTextSize(12);

        tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));

        tvEndTime.setSingleLine();
        tvEndTime.setMaxLines(1);
        tvEndTime.setEllipsize(TextUtils.TruncateAt.END);

        ll22.addView(tvEndTime);
        ll1.addView(ll22);

        LinearLayout ll2 = new LinearLayout(context);
        LinearLayoutCompat.LayoutParams params2 = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.topMargin = TrackingCodes.dpInPixels.get(4);
        ll2.setLayoutParams(params2);
        ll2.setGravity(Gravity.CENTER_VERTICAL);
        ll2.setOrientation(LinearLayout.HORIZONTAL);

        tvPerson = new TextView(context);
        tvPerson.setId(R.id.seminar_sub_item_person_tv);
        tvPerson.setTextSize(12);

        tvPerson.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));

        tvPerson.setSingleLine();
        tvPerson.setMaxLines(1);
        tvPerson.setEllipsize(TextUtils.TruncateAt.END);

        ll2.addView(tvPerson);
        ll1.addView(ll2);

        // Added last to ll1, so when shown it sits below the person row.
        preRegistLabelTv = new TextView(context);
        preRegistLabelTv.setId(R.id.seminar_sub_item_prerl_tv);
        LinearLayoutCompat.LayoutParams registLabelLp = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        registLabelLp.topMargin = TrackingCodes.dpInPixels.get(4);
        preRegistLabelTv.setLayoutParams(registLabelLp);
        preRegistLabelTv.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_e73832_8);
        preRegistLabelTv.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        preRegistLabelTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        preRegistLabelTv.setTextSize(10);
        preRegistLabelTv.setGravity(Gravity.CENTER);
        preRegistLabelTv.setText("预报名");
        ll1.addView(preRegistLabelTv);
        // GONE means the tag takes no space until a caller makes it visible. Setting this after
        // addView has the same effect as setting it before.
        preRegistLabelTv.setVisibility(GONE);
    }

    /*左上角角标
     */
    private void leftTopCornerMark() {
        // With no position rules inside normalFrameLayout, this wrap-content badge sits at the
        // card's top-left corner.
        ltCmRlay = new RelativeLayout(getContext());
        ltCmRlay.setId(R.id.seminar_sub_item_ltcm_lay);
        LinearLayout.LayoutParams ltCmLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ltCmRlay.setLayoutParams(ltCmLp);
        ltCmRlay.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_fce5e3_8);


        normalFrameLayout.addView(ltCmRlay);

        // 剩余名额 字样
        TextView leftRestTv = new TextView(getContext());
        LayoutParams leftRestTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftRestTvLp.addRule(CENTER_VERTICAL);
        leftRestTv.setLayoutParams(leftRestTvLp);
        // Gives the label the id that cmNmbTv's RIGHT_OF rule refers to. The rule works only
        // because both views are children of the same ltCmRlay.
        leftRestTv.setId(R.id.seminar_sub_item_cm_tv);
        leftRestTv.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_e73832_8);
        leftRestTv.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        leftRestTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        leftRestTv.setTextSize(10);
        leftRestTv.setGravity(Gravity.CENTER);
        leftRestTv.setText("剩余名额");
        ltCmRlay.addView(leftRestTv);

        // 具体名额
        cmNmbTv = new TextView(getContext());
        cmNmbTv.setId(R.id.seminar_sub_item_cm_nmb_tv);
        LayoutParams cmNmbTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cmNmbTvLp.addRule(CENTER_VERTICAL);
        // Puts the count immediately after the label, and the margins on both sides give the badge
        // its width.
        cmNmbTvLp.addRule(RIGHT_OF, R.id.seminar_sub_item_cm_tv);
        cmNmbTvLp.leftMargin = TrackingCodes.dpInPixels.get(7);
        cmNmbTvLp.rightMargin = TrackingCodes.dpInPixels.get(7);
        cmNmbTv.setLayoutParams(cmNmbTvLp);
        cmNmbTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_ba2c27));
        cmNmbTv.setTextSize(10);
        cmNmbTv.setGravity(Gravity.CENTER);
        cmNmbTv.setText("0");
        ltCmRlay.addView(cmNmbTv);

    }

}
