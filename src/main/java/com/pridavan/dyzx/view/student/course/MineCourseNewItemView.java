/*
 * Builds a course card entirely in code: a white card with a soft shadow, holding a top block
 * (cover image, title, type tag, time line and place line) and, below it, a row of two weighted
 * action boxes and then a full-width button. Each child gets a resource id so RelativeLayout rules
 * can place siblings relative to one another, and so the views can be found by id to fill in their
 * fixed starting texts. Every constructor runs init, so the whole tree exists once construction
 * returns. The right action box, hint text, type tag and assistant button all start GONE, and only
 * the caller can show them.
 */
package com.pridavan.dyzx.view.student.course;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ShadowDrawable;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class MineCourseNewItemView extends RelativeLayout {
    /**
     * Set by init before createView runs; every child view is built with this context.
     */
    private Context mContext;

    public MineCourseNewItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inside the card, the bottom row is added before the top block. Positions still come out
     * right because RelativeLayout resolves BELOW rules by sibling id when it measures, not in the
     * order views are added. Add order only decides which sibling draws on top.
     */
    private void createView() {
        RelativeLayout relativeLayout01 = new RelativeLayout(mContext);
        relativeLayout01.setId(R.id.mine_course_parent_rlay);
        addView(relativeLayout01, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The bottom padding is the value at index 32 of dpInPixels rather than 16, which leaves
        // extra room under the last row inside the shadowed card.
        relativeLayout01.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(32));
        // parseColor reads eight hex digits as AARRGGBB, so the shadow colour has an alpha of
        // 0x12, about 7% opaque, over the white fill.
        ShadowDrawable.applyTo(relativeLayout01, Color.parseColor("#FFFFFF")
                , AndroidUtilities.dpToPxRound(8), Color.parseColor("#128C312A"), AndroidUtilities.dpToPxRound(16), 0, 0, false);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setId(R.id.mine_course_bottom_llay);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams linearLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 11, 16, 11, 16);
        // This anchor, mine_course_top_rlay, is only added further down in this method. That works
        // because the rule is resolved at layout time, but if that id changes, the row loses its
        // anchor and sits at the top of the card.
        linearLayoutParams.addRule(RelativeLayout.BELOW, R.id.mine_course_top_rlay);
        relativeLayout01.addView(linearLayout, linearLayoutParams);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setId(R.id.mine_course_course_left_rlay);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
        // Width 0 with weight 1 makes the two action boxes share the row's leftover width equally
        // after the 1-wide divider. When the right box is GONE it takes no space, so the left box
        // alone fills the remaining width.
        LinearLayout.LayoutParams relativeLayout01Params = LayoutParamsUtils.linearLayoutParamsGravity(0, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        relativeLayout01Params.weight = 1;
        relativeLayout01Params.setMargins(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0);
        linearLayout.addView(relativeLayout, relativeLayout01Params);

        TextView mineCourseCourseLeftTv = new TextView(mContext);
        mineCourseCourseLeftTv.setId(R.id.mine_course_course_left_tv);
        mineCourseCourseLeftTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_9f7a5b));
        mineCourseCourseLeftTv.setTextSize(14);
        mineCourseCourseLeftTv.setGravity(Gravity.CENTER);
        mineCourseCourseLeftTv.setText(R.string.mine_course_course_change_the_date_text);
        mineCourseCourseLeftTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        RelativeLayout.LayoutParams mineCourseCourseLeftParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both centring rules keep the label in the middle of the left box; the box's height comes
        // from this label plus its 12-unit vertical padding.
        mineCourseCourseLeftParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mineCourseCourseLeftParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        relativeLayout.addView(mineCourseCourseLeftTv, mineCourseCourseLeftParams);

        TextView mineCourseLeftBtnTv = new TextView(mContext);
        mineCourseLeftBtnTv.setId(R.id.mine_course_left_btn_cm_tv);
        mineCourseLeftBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        mineCourseLeftBtnTv.setTextSize(9);
        mineCourseLeftBtnTv.setText("剩余30个座位");
        mineCourseLeftBtnTv.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        mineCourseLeftBtnTv.setBackgroundResource(R.drawable.shape_round_box_fdebe6_8);
        RelativeLayout.LayoutParams mineCourseLeftBtnParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
        // The badge has no vertical rule, so it sits at the top-right corner of the left box and
        // can overlap the centred label.
        mineCourseLeftBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(mineCourseLeftBtnTv, mineCourseLeftBtnParams);

        View mineCourseLineTv = new View(mContext);
        mineCourseLineTv.setId(R.id.mine_course_line_tv);
        mineCourseLineTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_dac4b0));
        // A 1-wide, 25-tall divider between the two boxes, centred vertically in the row.
        linearLayout.addView(mineCourseLineTv,
                LayoutParamsUtils.linearLayoutParamsGravityAndMargins(1, 25, Gravity.CENTER_VERTICAL, 0, 6, 0, 0));

        RelativeLayout mineCourseRightRlay = new RelativeLayout(mContext);
        mineCourseRightRlay.setId(R.id.mine_course_right_rlay);
        mineCourseRightRlay.setBackgroundResource(R.drawable.shape_round_eb9735_8);
        LinearLayout.LayoutParams mineCourseRightRlayParams = LayoutParamsUtils.linearLayoutParamsGravity(0, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        mineCourseRightRlayParams.weight = 1;
        mineCourseRightRlayParams.setMargins(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0);
        // Second weighted box, mirroring the left one; it is hidden further down, so by default
        // only the left box and the divider show.
        linearLayout.addView(mineCourseRightRlay, mineCourseRightRlayParams);
        //添加 签到二字
        TextView mineCourseTvQiandao = new TextView(mContext);
        mineCourseTvQiandao.setId(R.id.mine_course_right_tv);
        mineCourseTvQiandao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mineCourseTvQiandao.setTextSize(14);
        mineCourseTvQiandao.setGravity(Gravity.CENTER);
        mineCourseTvQiandao.setText(R.string.mine_course_the_sign_in_text);
        mineCourseTvQiandao.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        RelativeLayout.LayoutParams mineCourseTvQiandaoParams = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        // Centres the sign-in label in the right box, the same way as the left label.
        mineCourseTvQiandaoParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mineCourseTvQiandaoParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mineCourseRightRlay.addView(mineCourseTvQiandao, mineCourseTvQiandaoParams);

        TextView mineCourseRightBtnTv = new TextView(mContext);
        mineCourseRightBtnTv.setId(R.id.mine_course_right_btn_cm_tv);
        mineCourseRightBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        mineCourseRightBtnTv.setTextSize(9);
        mineCourseRightBtnTv.setGravity(Gravity.CENTER);
        mineCourseRightBtnTv.setText("剩余30个座位");
        mineCourseRightBtnTv.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        mineCourseLeftBtnTv.setBackgroundResource(R.drawable.shape_round_box_fdebe6_8);
        RelativeLayout.LayoutParams mineCourseRightBtnParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0, 15, 0, 0);
        // END_OF plus ABOVE puts this badge just past the label's end and above its top edge, like
        // a superscript marker on the label.
        mineCourseRightBtnParams.addRule(RelativeLayout.END_OF, R.id.mine_course_right_tv);
        mineCourseRightBtnParams.addRule(RelativeLayout.ABOVE, R.id.mine_course_right_tv);
        mineCourseRightRlay.addView(mineCourseRightBtnTv, mineCourseRightBtnParams);

        // Hidden by default; whoever binds data has to make it VISIBLE for the right box to take
        // its half of the row.
        mineCourseRightRlay.setVisibility(View.GONE);

        // Hidden full-width button in the card, placed below the action row with 16/10/16/16
        // margins. Its layout params are set on the view itself, so the single-argument addView
        // below keeps them.
        TextView mTvApplyTeachingAssistant = new TextView(mContext);
        mTvApplyTeachingAssistant.setVisibility(View.GONE);
        RelativeLayout.LayoutParams mTvApplyTeachingAssistantParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 16, 10, 16, 16);
        mTvApplyTeachingAssistantParams.addRule(RelativeLayout.BELOW,R.id.mine_course_bottom_llay);
        mTvApplyTeachingAssistant.setLayoutParams(mTvApplyTeachingAssistantParams);
        mTvApplyTeachingAssistant.setId(R.id.tv_study_offline_class_teaching);
        mTvApplyTeachingAssistant.setGravity(Gravity.CENTER);
        mTvApplyTeachingAssistant.setTextSize(14);
        mTvApplyTeachingAssistant.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
        mTvApplyTeachingAssistant.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        mTvApplyTeachingAssistant.setText("申请助教会务");
        mTvApplyTeachingAssistant.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        relativeLayout01.addView(mTvApplyTeachingAssistant);


        // Top content block; the action row's BELOW rule points at this id.
        RelativeLayout relativeLayout02 = new RelativeLayout(mContext);
        relativeLayout02.setId(R.id.mine_course_top_rlay);
        relativeLayout01.addView(relativeLayout02, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RelativeLayout relativeLayout02r01 = new RelativeLayout(mContext);
        relativeLayout02r01.setId(R.id.mine_course_top_content_rlay);
        relativeLayout02.addView(relativeLayout02r01, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL));

        // Full-width cover image 193 high, stretched with FIT_XY. Only its top two corners are
        // rounded, so it follows the card's rounded top and meets the title area with a square
        // edge.
        RoundedImagView mineCourseImgIv = new RoundedImagView(mContext);
        mineCourseImgIv.setId(R.id.mine_course_img_iv);
        mineCourseImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        mineCourseImgIv.setCornerTopLeftRadius(8);
        mineCourseImgIv.setCornerTopRightRadius(8);
        relativeLayout02r01.addView(mineCourseImgIv, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                193, 0, 0, 0, 0));

        // Hidden hint with no position rule, so if shown it sits at the top-left of the content
        // block, over the image.
        TextView mineCourseHintTv = new TextView(mContext);
        mineCourseHintTv.setId(R.id.mine_course_hint_tv);
        mineCourseHintTv.setTextColor(mContext.getResources().getColor(R.color.color_ff9A08));
        mineCourseHintTv.setTextSize(14);
        mineCourseHintTv.setVisibility(View.GONE);
        mineCourseHintTv.setText("期待您的参课");
        relativeLayout02r01.addView(mineCourseHintTv, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0, 0, 0, 15));

        TextView mineCourseTitleTv = new TextView(mContext);
        mineCourseTitleTv.setId(R.id.mine_course_title_tv);
        mineCourseTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        mineCourseTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mineCourseTitleTv.setTextSize(18);
        mineCourseTitleTv.setText("四期《学习方法指导师》 定西站");
        mineCourseTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams mineCourseTitleParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Chains image → title → time line → place line through BELOW rules, each offset by its
        // top margin.
        mineCourseTitleParams.addRule(RelativeLayout.BELOW, R.id.mine_course_img_iv);
        mineCourseTitleParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(13),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        relativeLayout02r01.addView(mineCourseTitleTv, mineCourseTitleParams);

        TextView mineCourseTypeTv = new TextView(mContext);
        mineCourseTypeTv.setId(R.id.mine_course_course_type_tv);
        mineCourseTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        mineCourseTypeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mineCourseTypeTv.setTextSize(10);
        mineCourseTypeTv.setText("线上课");
        mineCourseTypeTv.setVisibility(View.GONE);
        mineCourseTypeTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(2));
        mineCourseTypeTv.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_30);
        // The type tag and the time line are both anchored BELOW the title at the start edge, so
        // they share one spot. While the tag is GONE, the time line shows there alone.
        RelativeLayout.LayoutParams mineCourseT = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                16, 8, 0, 0);
        mineCourseT.addRule(RelativeLayout.BELOW, R.id.mine_course_title_tv);
        mineCourseT.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        relativeLayout02r01.addView(mineCourseTypeTv, mineCourseT);

        TextView mineCourseGetTimeTv = new TextView(mContext);
        mineCourseGetTimeTv.setId(R.id.mine_course_get_time_tv);
        mineCourseGetTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        mineCourseGetTimeTv.setTextSize(13);
        mineCourseGetTimeTv.setText("资产获得时间：09-24 11：00");
        mineCourseGetTimeTv.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams mineCourseGetTimeParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 16, 8, 6, 0);
        mineCourseGetTimeParams.addRule(RelativeLayout.BELOW, R.id.mine_course_title_tv);
        relativeLayout02r01.addView(mineCourseGetTimeTv, mineCourseGetTimeParams);

        TextView mineCourseAddressTv = new TextView(mContext);
        mineCourseAddressTv.setId(R.id.mine_course_address_tv);
        mineCourseAddressTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        mineCourseAddressTv.setTextSize(13);
        mineCourseAddressTv.setText("甘肃省兰州市城关区");
        mineCourseAddressTv.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams mineCourseAddressParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 16, 8, 16, 0);
        // The place line follows the time line, so hiding the time line makes this line move up
        // under the title.
        mineCourseAddressParams.addRule(RelativeLayout.BELOW, R.id.mine_course_get_time_tv);
        relativeLayout02r01.addView(mineCourseAddressTv, mineCourseAddressParams);

        // Added to the outer view, not the card, so it sits at the outer top-left, offset 16 each
        // way, above the card that was added first. No text is set here.
        TextView tvAddCourseIssue = new TextView(mContext);
        tvAddCourseIssue.setId(R.id.course_issue_course_btn_tv);
        RelativeLayout.LayoutParams oLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        oLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0, 0);
        tvAddCourseIssue.setLayoutParams(oLayoutParams);
        tvAddCourseIssue.setBackgroundResource(R.drawable.shape_round_color_dsh92c1b22);
        tvAddCourseIssue.setTextColor(mContext.getResources().getColor(R.color.white));
        tvAddCourseIssue.setTextSize(15);
        tvAddCourseIssue.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2));
        addView(tvAddCourseIssue);

    }

    /**
     * mContext has to be assigned before createView, because every child is built from it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * The XML-inflation constructors also run init, so an inflated instance gets the same
     * code-built tree; any attrs passed in only reach the superclass.
     */
    public MineCourseNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCourseNewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCourseNewItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
