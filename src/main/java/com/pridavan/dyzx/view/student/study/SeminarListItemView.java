/*
 * Builds, in code, one card of the session list: a blank spacer on top, then a rounded
 * RelativeLayout holding a right-side background image, a top-left remaining-places badge and a
 * horizontal content row. The content row splits into a weighted text column and a fixed-width
 * sign-up button. The text column holds the title, start time, end time, speaker and a hidden
 * pre-registration label. All views are created once in the constructor and exposed as public
 * fields, so other code fills in text and visibility after construction; no setters exist. The
 * badge helper adds into normalFrameLayout, so it can only run after that field is assigned.
 */
package com.pridavan.dyzx.view.student.study;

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
 * 类描述 线下活动预约班次列表item
 */

public class SeminarListItemView extends LinearLayout {

    //左上角标签
    public RelativeLayout ltCmRlay;
    /**
     * Remaining-places count. leftTopCornerMark creates it and sets it to "0", so it is non-null
     * once the constructor returns.
     */
    public TextView cmNmbTv;
    public View lineV;
    /**
     * Rounded card body. In a RelativeLayout, children added later draw over earlier ones, so the
     * image, the badge and the content row stack in that order.
     */
    public RelativeLayout normalFrameLayout;
    public ImageView rightBgIv;
    public LinearLayout parentLayout;
    public LinearLayout leftLayout;
    public TextView rightBtnTv;
    public TextView tvTitle;
    public TextView tvTime;
    public TextView tvEndTime;
    public TextView tvPerson;
    /**
     * Starts GONE. Making it VISIBLE adds it under the speaker line in the same text column.
     */
    public TextView preRegistLabelTv;

    public SeminarListItemView(@NonNull Context context) {
        super(context);

        // Vertical, so the spacer sits above the card rather than beside it.
        setOrientation(LinearLayout.VERTICAL);

        //顶部空白高度分割
        View spaceView = new View(context);
        // The spacer height is the value dpInPixels returns for 12, taken as pixels like
        // every LayoutParams size.
        spaceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(12)));
        addView(spaceView);


        // Must be assigned before leftTopCornerMark runs, because that helper adds its badge
        // straight into this layout.
        normalFrameLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams normalFramelayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        normalFrameLayout.setLayoutParams(normalFramelayoutParams);
        normalFrameLayout.setBackgroundResource(R.drawable.shape_round_color_fffafa_8);
        addView(normalFrameLayout);


        //右侧背景图
        rightBgIv = new ImageView(context);
        RelativeLayout.LayoutParams rightBgIvlayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END pins the image to the trailing edge, which is the left side under a
        // right-to-left layout direction.
        rightBgIvlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rightBgIvlayoutParams.rightMargin = TrackingCodes.dpInPixels.get(1);
        rightBgIv.setLayoutParams(rightBgIvlayoutParams);
        rightBgIv.setImageResource(R.mipmap.seminar_list_sub_item_right_icon);
        normalFrameLayout.addView(rightBgIv);


        //标签
        leftTopCornerMark();


        parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The top padding (24) is larger than the other sides (16, 10, 16). The row fills the card
        // and overlaps the unconstrained top-left badge, so this padding keeps the title below it.
        parentLayout.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16));
        // MATCH_PARENT both ways makes the row cover the whole card, on top of the background
        // image and the badge.
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayout.setLayoutParams(parentLayoutParams);
        normalFrameLayout.addView(parentLayout);


        leftLayout = new LinearLayout(context);
        // Width 0 with weight 1 gives the text column all horizontal space left after the button's
        // fixed width.
        LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        leftLayout.setLayoutParams(leftLayoutParams);
        leftLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.addView(leftLayout);


        //右侧立即报名按钮
        rightBtnTv = new TextView(context);
        // The fixed width of 90 means long titles wrap or ellipsize inside the left column instead
        // of squeezing the button.
        LinearLayout.LayoutParams rightBtnTvLayoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(90), LinearLayout.LayoutParams.WRAP_CONTENT);
        // BOTTOM gravity in the horizontal row aligns the button with the row's bottom edge. The
        // bottom margin lifts it by the value returned for 6.
        rightBtnTvLayoutParams.gravity = Gravity.BOTTOM;
        rightBtnTvLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(6);
        rightBtnTv.setLayoutParams(rightBtnTvLayoutParams);
        rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        // Horizontal padding is zero so the centred text uses the full fixed width.
        rightBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8));
        rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        rightBtnTv.setTextSize(14.0f);
        rightBtnTv.setGravity(Gravity.CENTER);
        rightBtnTv.setText("立即报名");
        parentLayout.addView(rightBtnTv);


        //课程name
        tvTitle = new TextView(context);
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // At most two lines, with the overflow cut by an end ellipsis.
        tvTitle.setMaxLines(2);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayoutCompat.LayoutParams tvTitlelayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTitle.setLayoutParams(tvTitlelayoutParams);


        leftLayout.addView(tvTitle);


        //课程简介容器
        LinearLayout layout1 = new LinearLayout(context);
        LinearLayout.LayoutParams layout1LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout1LayoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        layout1.setLayoutParams(layout1LayoutParams);
        layout1.setOrientation(LinearLayout.VERTICAL);
        leftLayout.addView(layout1);


        //开课时间
        LinearLayout timeLayout = new LinearLayout(context);
        // Each info line sits in its own horizontal wrapper with a top margin. The wrapper's
        // CENTER_VERTICAL gravity keeps anything placed beside the text aligned with it.
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        timeLayout.setLayoutParams(itemLayoutParams);
        timeLayout.setGravity(Gravity.CENTER_VERTICAL);
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);


        //开课时间tv
        tvTime = new TextView(context);
        tvTime.setTextSize(12);
        tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        // Single line with an END ellipsis, so a long time string is cut with "…" instead of
        // wrapping.
        tvTime.setSingleLine();
        tvTime.setMaxLines(1);
        tvTime.setEllipsize(TextUtils.TruncateAt.END);

        timeLayout.addView(tvTime);
        layout1.addView(timeLayout);


        //结课时间
        LinearLayout endTimeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams endTimeLayoutLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        endTimeLayoutLayoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        endTimeLayout.setLayoutParams(endTimeLayoutLayoutParams);
        endTimeLayout.setGravity(Gravity.CENTER_VERTICAL);
        endTimeLayout.setOrientation(LinearLayout.HORIZONTAL);


        //结课时间tv
        tvEndTime = new TextView(context);
        tvEndTime.setTextSize(12);
        tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        tvEndTime.setSingleLine();
        tvEndTime.setMaxLines(1);
        tvEndTime.setEllipsize(TextUtils.TruncateAt.END);
        endTimeLayout.addView(tvEndTime);
        layout1.addView(endTimeLayout);


        //主讲老师
        LinearLayout cpntainerLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams cpntainerLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cpntainerLayoutParams1.topMargin = TrackingCodes.dpInPixels.get(4);
        cpntainerLayout1.setLayoutParams(cpntainerLayoutParams1);
        cpntainerLayout1.setGravity(Gravity.CENTER_VERTICAL);
        cpntainerLayout1.setOrientation(LinearLayout.HORIZONTAL);


        //主讲老师tv
        tvPerson = new TextView(context);
        tvPerson.setTextSize(12);
        tvPerson.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        tvPerson.setSingleLine();
        tvPerson.setMaxLines(1);
        tvPerson.setEllipsize(TextUtils.TruncateAt.END);
        cpntainerLayout1.addView(tvPerson);
        layout1.addView(cpntainerLayout1);


        //预报名
        preRegistLabelTv = new TextView(context);
        LinearLayout.LayoutParams preRegistLabelTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        preRegistLabelTvLayoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        preRegistLabelTv.setLayoutParams(preRegistLabelTvLayoutParams);
        preRegistLabelTv.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_e73832_8);
        preRegistLabelTv.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        preRegistLabelTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        preRegistLabelTv.setTextSize(10.0f);
        preRegistLabelTv.setGravity(Gravity.CENTER);
        preRegistLabelTv.setText("预报名");
        layout1.addView(preRegistLabelTv);
        // Hidden by default. While GONE, its top margin adds nothing to the column's height
        // either.
        preRegistLabelTv.setVisibility(GONE);
    }


    /**
     * Builds the top-left badge: a fixed label followed by cmNmbTv. It reads normalFrameLayout, so
     * calling it before that field is set throws a NullPointerException.
     */
    private void leftTopCornerMark() {
        //左上角标签布局
        ltCmRlay = new RelativeLayout(getContext());
        ltCmRlay.setId(R.id.seminar_sub_item_ltcm_lay);
        // These LinearLayout params are not RelativeLayout params, so addView converts them. With
        // no rules, the badge lands at the card's top-left corner.
        LinearLayout.LayoutParams ltCmRlayLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ltCmRlay.setLayoutParams(ltCmRlayLayoutParams);
        ltCmRlay.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_fce5e3_8);

        normalFrameLayout.addView(ltCmRlay);

        //剩余名额
        TextView cmTv = new TextView(getContext());
        RelativeLayout.LayoutParams cmTvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cmTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cmTv.setLayoutParams(cmTvLayoutParams);
        // This id is the anchor for cmNmbTv's RIGHT_OF rule. If the anchor is missing, the rule
        // resolves to nothing and the count falls back to the left edge, on top of the label.
        cmTv.setId(R.id.seminar_sub_item_cm_tv);
        cmTv.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_e73832_8);
        cmTv.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        cmTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        cmTv.setTextSize(10.0f);
        cmTv.setGravity(Gravity.CENTER);
        cmTv.setText("剩余名额");
        ltCmRlay.addView(cmTv);

        //剩余数量
        cmNmbTv = new TextView(getContext());
        RelativeLayout.LayoutParams cmNmbTvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cmNmbTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // RIGHT_OF places the count after the label inside the badge. The 7 margins space it from
        // the label and from the badge's right edge.
        cmNmbTvLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.seminar_sub_item_cm_tv);
        cmNmbTvLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(7);
        cmNmbTvLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(7);
        cmNmbTv.setLayoutParams(cmNmbTvLayoutParams);

        cmNmbTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ba2c27));
        cmNmbTv.setTextSize(10.0f);
        cmNmbTv.setGravity(Gravity.CENTER);
        // Shows "0" until other code writes the real count into this public field.
        cmNmbTv.setText("0");
        ltCmRlay.addView(cmNmbTv);

    }
}
