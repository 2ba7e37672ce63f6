/*
 * Builds one course card entirely in code: a white shadowed panel with a top block (cover image,
 * title, time and address lines, plus hidden hint and type labels), a row of action buttons below
 * it, and a full-width outlined text button under that row. Each constructor builds the whole tree
 * once through init and createView, and nothing in this class changes it afterwards. Children get
 * ids so the RelativeLayout rules can point at one another and findViewById can reach them.
 * Because positions come from those id rules, the order in which siblings are added affects only
 * which one draws on top.
 */
package com.pridavan.dyzx.view.student.course;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ShadowDrawable;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class MineCourseItemView extends RelativeLayout {

    /**
     * Kept so createView can build every child without passing the context through each step.
     */
    private Context mContext;

    /**
     * Every constructor ends in init, so the card is built the same way whether it is inflated
     * from XML or created with new.
     */
    public MineCourseItemView(Context context) {
        super(context);
        init(context);
    }

    public MineCourseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCourseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, so this path is
     * reachable only on those platform levels.
     */
    public MineCourseItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }


    /**
     * Builds the card in one pass. The bottom row is added before the top block it sits under,
     * which works because RelativeLayout resolves BELOW rules by id when it measures, not when a
     * child is added.
     */
    private void createView() {
        RelativeLayout rootRLay = new RelativeLayout(mContext);
        rootRLay.setId(R.id.mine_course_parent_rlay);
        // Full width but wrapped height, so the card grows with whatever the top block and the
        // rows below it need.
        addView(rootRLay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Padding is larger at the bottom (32 against 16 on the other sides). ShadowDrawable then
        // gives the panel a white fill, corners from dpToPxRound(8), a shadow colour with a low
        // alpha byte (0x12) and a blur from dpToPxRound(16), with zero x and y offsets.
        rootRLay.setPadding(TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(32));
        //设置阴影
        ShadowDrawable.applyTo(rootRLay,
                Color.parseColor("#FFFFFF"),
                AndroidUtilities.dpToPxRound(8),
                Color.parseColor("#128C312A"),
                AndroidUtilities.dpToPxRound(16),
                0,
                0,
                false);

        /** 底部 */
        LinearLayout bottomLLay = new LinearLayout(mContext);
        bottomLLay.setOrientation(LinearLayout.HORIZONTAL);
        bottomLLay.setId(R.id.mine_course_bottom_llay);
        bottomLLay.setGravity(Gravity.CENTER);
        // The margins are passed as plain numbers, and LayoutParamsUtils is left to convert them,
        // unlike the TrackingCodes.dpInPixels lookups used elsewhere.
        RelativeLayout.LayoutParams bottomLLayLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT
                ,11, 16, 11, 16);
        // Places the button row under the top block even though that block is only added at the
        // end of this method.
        bottomLLayLp.addRule(RelativeLayout.BELOW, R.id.mine_course_top_rlay);
        rootRLay.addView(bottomLLay, bottomLLayLp);

        // bottom 左边
        RelativeLayout leftRLay = new RelativeLayout(mContext);
        leftRLay.setId(R.id.mine_course_course_left_rlay);
        leftRLay.setBackgroundResource(R.drawable.shape_round_eb4035_45);
        // Width 0 with weight 1 lets LinearLayout hand this half its share of the row's leftover
        // width instead of sizing it to its text.
        LinearLayout.LayoutParams leftRLayLp = LayoutParamsUtils.linearLayoutParamsGravity(0
                ,ViewGroup.LayoutParams.WRAP_CONTENT
                ,Gravity.CENTER_VERTICAL);
        leftRLayLp.weight = 1;
        // The 5-unit side margins keep the two halves apart from each other and from the divider
        // between them.
        leftRLayLp.setMargins(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0);
        bottomLLay.addView(leftRLay, leftRLayLp);

        // Centred both ways inside leftRLay. Its 12-unit top and bottom padding sets the button's
        // height, since the wrapper wraps content.
        TextView leftTitleTv = new TextView(mContext);
        leftTitleTv.setId(R.id.mine_course_course_left_tv);
        leftTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_9f7a5b));
        leftTitleTv.setTextSize(14);
        leftTitleTv.setGravity(Gravity.CENTER);
        leftTitleTv.setText(R.string.mine_course_course_change_the_date_text);
        leftTitleTv.setPadding(0
                , TrackingCodes.dpInPixels.get(12)
                , 0
                , TrackingCodes.dpInPixels.get(12));
        RelativeLayout.LayoutParams leftTitleTvLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT);
        leftTitleTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        leftTitleTvLp.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        leftRLay.addView(leftTitleTv, leftTitleTvLp);

        // Small seat-count badge pinned to the top-right corner of the left button. It has no
        // vertical rule, so it sits at the wrapper's top edge, where it may cover part of the
        // title's padding.
        TextView leftBtnCmTv = new TextView(mContext);
        leftBtnCmTv.setId(R.id.mine_course_left_btn_cm_tv);
        leftBtnCmTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        leftBtnCmTv.setTextSize(9);
        leftBtnCmTv.setText("剩余30个座位");
        leftBtnCmTv.setPadding(TrackingCodes.dpInPixels.get(4)
                , TrackingCodes.dpInPixels.get(2)
                , TrackingCodes.dpInPixels.get(4)
                , TrackingCodes.dpInPixels.get(2));
        leftBtnCmTv.setBackgroundResource(R.drawable.shape_round_box_fdebe6_8);
        RelativeLayout.LayoutParams leftBtnCmTvLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT
                ,0, 0, 0, 0);
        leftBtnCmTvLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        leftRLay.addView(leftBtnCmTv,leftBtnCmTvLp);

        //中间线
        View centerLine = new View(mContext);
        centerLine.setId(R.id.mine_course_line_tv);
        centerLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_dac4b0));
        // A 1-wide, 25-tall divider with a 6 top margin and centre-vertical gravity, placed
        // between the two weighted halves.
        LinearLayout.LayoutParams centerLineLp = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(1,
                25,
                Gravity.CENTER_VERTICAL,
                0, 6, 0, 0);
        bottomLLay.addView(centerLine, centerLineLp);

        // bottom 右边
        RelativeLayout rightRLay = new RelativeLayout(mContext);
        rightRLay.setId(R.id.mine_course_right_rlay);
        rightRLay.setBackgroundResource(R.drawable.shape_round_eb9735_8);
        LinearLayout.LayoutParams rightRLayLp = LayoutParamsUtils.linearLayoutParamsGravity(0
                ,ViewGroup.LayoutParams.WRAP_CONTENT
                ,Gravity.CENTER_VERTICAL);
        // Same weight as the left half, so with both visible the width left after the divider and
        // margins splits evenly. Example: 301 units of spare width leaves 300 after the 1-wide
        // divider, giving 150 each.
        rightRLayLp.weight = 1;
        rightRLayLp.setMargins(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0);
        bottomLLay.addView(rightRLay, rightRLayLp);

        // bottom 右边
        TextView rightTitleTv = new TextView(mContext);
        rightTitleTv.setId(R.id.mine_course_right_tv);
        rightTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rightTitleTv.setTextSize(14);
        rightTitleTv.setGravity(Gravity.CENTER);
        rightTitleTv.setText(R.string.mine_course_the_sign_in_text);
        rightTitleTv.setPadding(0
                , TrackingCodes.dpInPixels.get(12)
                , 0
                , TrackingCodes.dpInPixels.get(12));
        // Rule constants go through relativeLayoutParamsWithRuleValue, and the two addRule calls
        // below then centre the title inside rightRLay.
        RelativeLayout.LayoutParams rightTitleTvLp = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.WRAP_CONTENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL);
        rightTitleTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightTitleTvLp.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        rightRLay.addView(rightTitleTv, rightTitleTvLp);

        TextView rightBtnCmTv = new TextView(mContext);
        rightBtnCmTv.setId(R.id.mine_course_right_btn_cm_tv);
        rightBtnCmTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        rightBtnCmTv.setTextSize(9);
        rightBtnCmTv.setGravity(Gravity.CENTER);
        rightBtnCmTv.setText("剩余30个座位");
        rightBtnCmTv.setPadding(TrackingCodes.dpInPixels.get(4)
                , TrackingCodes.dpInPixels.get(2)
                , TrackingCodes.dpInPixels.get(4)
                , TrackingCodes.dpInPixels.get(2));
        leftBtnCmTv.setBackgroundResource(R.drawable.shape_round_box_fdebe6_8);
        RelativeLayout.LayoutParams rightBtnCmTvLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT
                ,0,15,0,0);
        // Badge sits to the end of the right title and above it, with a top margin of 15.
        rightBtnCmTvLp.addRule(RelativeLayout.END_OF, R.id.mine_course_right_tv);
        rightBtnCmTvLp.addRule(RelativeLayout.ABOVE, R.id.mine_course_right_tv);
        rightRLay.addView(rightBtnCmTv, rightBtnCmTvLp);
        // Hidden at build time. LinearLayout gives GONE children no space, so the left half takes
        // the full row width apart from the divider and its own margins.
        rightRLay.setVisibility(GONE);

        /** 申请助教会是按钮l */
        TextView teachingTv = new TextView(mContext);
        // Full width, with 16 side and bottom margins and none on top, so it sits just under the
        // button row.
        RelativeLayout.LayoutParams teachingTvLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , 16, 0, 16, 16);
        // Tied to the button row's id, so the stack is top block, then buttons, then this wide
        // text button.
        teachingTvLp.addRule(RelativeLayout.BELOW, R.id.mine_course_bottom_llay);
        teachingTv.setLayoutParams(teachingTvLp);
        teachingTv.setId(R.id.tv_study_offline_class_teaching);
        teachingTv.setGravity(Gravity.CENTER);
        teachingTv.setTextSize(14);
        teachingTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
        teachingTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        teachingTv.setText("申请助教会务");
        teachingTv.setPadding(0
                , TrackingCodes.dpInPixels.get(12)
                , 0
                , TrackingCodes.dpInPixels.get(12));
        rootRLay.addView(teachingTv);

        /** top 顶部 */
        RelativeLayout topRLay = new RelativeLayout(mContext);
        // This id is what the bottom row's BELOW rule refers to, so it must not change without
        // updating that rule.
        topRLay.setId(R.id.mine_course_top_rlay);
        rootRLay.addView(topRLay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout topContentRLay = new RelativeLayout(mContext);
        topContentRLay.setId(R.id.mine_course_top_content_rlay);
        // Full-width content holder, vertically centred in topRLay, holding the image and the text
        // lines stacked by BELOW rules.
        topRLay.addView(topContentRLay, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT
                ,RelativeLayout.CENTER_VERTICAL));

        // Cover image stretched with FIT_XY to full width and height 193. Only the top corners are
        // rounded to 8, matching the card's rounded top edge.
        RoundedImagView courseRIV = new RoundedImagView(mContext);
        courseRIV.setId(R.id.mine_course_img_iv);
        courseRIV.setScaleType(ImageView.ScaleType.FIT_XY);
        courseRIV.setCornerTopLeftRadius(8);
        courseRIV.setCornerTopRightRadius(8);
        topContentRLay.addView(courseRIV, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 193
                , 0, 0, 0, 0));

        //"期待您的参课"提示语
        TextView hintTextView = new TextView(mContext);
        hintTextView.setId(R.id.mine_course_hint_tv);
        hintTextView.setTextColor(mContext.getResources().getColor(R.color.color_ff9A08));
        hintTextView.setTextSize(14);
        hintTextView.setVisibility(GONE);
        hintTextView.setText("期待您的参课");
        // Has no position rule, so it sits at the top-left of the content holder. Being added
        // after the image, it would draw over the image if made visible.
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0,0,0,15);
        topContentRLay.addView(hintTextView, layoutParams);

        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.mine_course_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(18);
        titleTv.setText("四期《学习方法指导师》 定西站");
        titleTv.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout.LayoutParams titleTvLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title hangs off the image's id, so removing or renaming the image id would collapse
        // the title to the top of the block.
        titleTvLp.addRule(RelativeLayout.BELOW, R.id.mine_course_img_iv);
        titleTvLp.setMargins(TrackingCodes.dpInPixels.get(16)
                , TrackingCodes.dpInPixels.get(13)
                , TrackingCodes.dpInPixels.get(16)
                , TrackingCodes.dpInPixels.get(8));
        topContentRLay.addView(titleTv, titleTvLp);

        // 类型什么的
        TextView classTypeTv = new TextView(mContext);
        classTypeTv.setId(R.id.mine_course_course_type_tv);
        classTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        classTypeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        classTypeTv.setTextSize(10);
        classTypeTv.setText("线上课");
        classTypeTv.setVisibility(GONE);
        classTypeTv.setPadding(TrackingCodes.dpInPixels.get(8)
                , TrackingCodes.dpInPixels.get(2)
                , TrackingCodes.dpInPixels.get(8)
                , TrackingCodes.dpInPixels.get(2));
        classTypeTv.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_30);
        RelativeLayout.LayoutParams classTypeTvLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 16
                , 8, 0, 0);
        classTypeTvLp.addRule(RelativeLayout.BELOW, R.id.mine_course_title_tv);
        classTypeTvLp.addRule(RelativeLayout.ALIGN_PARENT_START);
        topContentRLay.addView(classTypeTv, classTypeTvLp);

        // Time line sits under the title, and the address line below takes its position from this
        // view's id.
        TextView getTimeTv = new TextView(mContext);
        getTimeTv.setId(R.id.mine_course_get_time_tv);
        getTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        getTimeTv.setTextSize(13);
        getTimeTv.setText("资产获得时间：09-24 11：00");
        getTimeTv.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout.LayoutParams getTimeTvLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                16, 8, 6, 0);
        getTimeTvLp.addRule(RelativeLayout.BELOW, R.id.mine_course_title_tv);
        topContentRLay.addView(getTimeTv, getTimeTvLp);

        // 地址
        TextView addressTv = new TextView(mContext);
        addressTv.setId(R.id.mine_course_address_tv);
        addressTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        addressTv.setTextSize(13);
        addressTv.setText("甘肃省兰州市城关区");
        addressTv.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams addressTvLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 16,
                8, 16, 0);
        // Stacked under the time line, with 16 side margins so long addresses wrap inside the
        // card's text column.
        addressTvLp.addRule(RelativeLayout.BELOW, R.id.mine_course_get_time_tv);
        topContentRLay.addView(addressTv, addressTvLp);

        // ic_xxk
        ImageView icXxkIv = new ImageView(mContext);
        // Icon added to this outer layout rather than to rootRLay, and after it, so it draws above
        // the card at the top-left, offset 27 across and 9 down. Its drawable is set as the
        // background, so the image's own size sets the view's size.
        icXxkIv.setId(R.id.course_issue_course_btn_tv);
        RelativeLayout.LayoutParams icXxkIvLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT);
        icXxkIvLp.setMargins(TrackingCodes.dpInPixels.get(27), TrackingCodes.dpInPixels.get(9), 0, 0);
        icXxkIv.setLayoutParams(icXxkIvLp);
        icXxkIv.setBackgroundResource(R.mipmap.mine_course_xxk);
        addView(icXxkIv);
    }
}
