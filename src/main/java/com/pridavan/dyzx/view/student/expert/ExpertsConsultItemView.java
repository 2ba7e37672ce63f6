/*
 * Builds one card of a consultation list entirely in code and keeps no references to its parts.
 * Every part that changes per item gets a resource id, so any code filling the card must look
 * parts up by those ids, set text and switch visibility. Top to bottom, the card stacks a two-line
 * question, a row of three grey tags, a row of weighted action buttons, a hidden notice line and a
 * teacher status bar. All of these sit inside a white rounded panel over the grey item background.
 * Two badge images are laid over the card, both GONE until shown.
 */
package com.pridavan.dyzx.view.student.expert;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class ExpertsConsultItemView extends FrameLayout {

    /**
     * Pixel size of one dp, rounded to an int by ScreenUtils2.dp2px. Every hard-coded size below
     * is a multiple of it, so that rounding is multiplied too: if it came out as 3, dp * 55 would
     * give 165 px.
     */
    private int dp;

    public ExpertsConsultItemView(@NonNull Context context) {
        super(context);
        dp = ScreenUtils2.dp2px(context, 1.0F);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The item fills the list width and grows with its content. The 14/6 dp padding leaves a
        // margin of grey item background around the white panel.
        setPadding(dp * 14, dp * 6, dp * 14, dp * 6);
        createContent(context);
        // Added after createContent, so this badge is drawn over the panel. With no gravity in its
        // FrameLayout params, it sits at the top-left inside the item padding. It stays hidden
        // until shown through R.id.iv_answered.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.ic_answered);
        imageView.setId(R.id.iv_answered);
        imageView.setVisibility(View.GONE);
        addView(imageView, new LayoutParams(dp * 55, dp * 55));
    }

    private void createContent(Context context) {

        // Sets the background of the item itself, not of a child. This grey is what shows through
        // the padding around the white panel.
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));

        // Outer wrapper that fills the width; everything else in the card goes into frameLayout1
        // inside it.
        FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // White rounded panel. The content column and the withdraw badge are both its children, so
        // the badge can overlay the content.
        FrameLayout frameLayout1 = new FrameLayout(context);
        frameLayout1.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout1.setBackgroundResource(R.drawable.shape_round_white_8);
        frameLayout.addView(frameLayout1);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 20 dp top margin leaves blank panel space above the question text.
        layoutParams1.setMargins(0, dp * 20, 0, 0);
        frameLayout1.addView(linearLayout1, layoutParams1);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_content);
        // Question text shows at most two lines and is cut with an ellipsis at the end; it is
        // found through R.id.tv_content.
        textView.setMaxLines(2);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = dp * 16;
        layoutParams.rightMargin = dp * 16;
        linearLayout1.addView(textView, layoutParams);

        // Tag row: three small grey labels in order, each after the first shifted right by the
        // size at dpInPixels index 6.
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = dp * 10;
        layoutParams2.leftMargin = dp * 16;
        layoutParams2.rightMargin = dp * 16;
        linearLayout1.addView(linearLayout2, layoutParams2);

        TextView subjectNameTv = new TextView(context);
        // Its final id comes from the setId further down, R.id.tag1; in the same way the next two
        // tags end up as tag2 and tag3.
        subjectNameTv.setId(R.id.my_experts_item_tag_tv);
        subjectNameTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        subjectNameTv.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        subjectNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Tag padding comes from TrackingCodes.dpInPixels by index. All three tags use
        // indices 4 and 2, so they keep the same size.
        subjectNameTv.setPadding(dpInPixels.get(4), dpInPixels.get(2), dpInPixels.get(4), dpInPixels.get(2));
        subjectNameTv.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        subjectNameTv.setId(R.id.tag1);
        linearLayout2.addView(subjectNameTv);

        TextView grade_tv = new TextView(context);
        grade_tv.setId(R.id.my_experts_item_tag_tv2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(dpInPixels.get(6), 0, 0, 0);
        grade_tv.setLayoutParams(layoutParams3);
        grade_tv.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        grade_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        grade_tv.setPadding(dpInPixels.get(4), dpInPixels.get(2), dpInPixels.get(4), dpInPixels.get(2));
        grade_tv.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        grade_tv.setId(R.id.tag2);
        linearLayout2.addView(grade_tv);

        TextView user_tv = new TextView(context);
        user_tv.setId(R.id.my_experts_item_tag_tv3);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins(dpInPixels.get(6), 0, 0, 0);
        user_tv.setLayoutParams(layoutParams4);
        user_tv.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        user_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        user_tv.setPadding(dpInPixels.get(4), dpInPixels.get(2), dpInPixels.get(4), dpInPixels.get(2));
        user_tv.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        user_tv.setId(R.id.tag3);
        linearLayout2.addView(user_tv);

        // Action row. The three button slots each have zero width, weight 1 and 40 dp height, so
        // visible buttons share the leftover width equally. GONE children take no space and their
        // weight is not counted.
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams layoutParams6 = new LayoutParams(LayoutParams.MATCH_PARENT, WRAP_CONTENT);
        layoutParams6.topMargin = dp * 16;
        layoutParams6.leftMargin = dp * 16;
        layoutParams6.rightMargin = dp * 16;
        linearLayout1.addView(linearLayout3, layoutParams6);

        // Live-stream button, hidden by default. When shown through R.id.live_linear together with
        // its spacer R.id.live_view, it takes a third equal share of the row.
        LinearLayout liveLinear = new LinearLayout(context);
        liveLinear.setVisibility(GONE);
        liveLinear.setId(R.id.live_linear);
        liveLinear.setOrientation(LinearLayout.HORIZONTAL);
        liveLinear.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
        liveLinear.setGravity(Gravity.CENTER);
        linearLayout3.addView(liveLinear, new LinearLayout.LayoutParams(0, dp * 40, 1));

        TextView liveItemBtn0 = new TextView(context);
        liveItemBtn0.setId(R.id.item_live);
        liveItemBtn0.setTextColor(getResources().getColor(R.color.color_eb4035));
        liveItemBtn0.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        liveItemBtn0.setTypeface(RippleUtils.primaryTypeface);
        liveItemBtn0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        liveItemBtn0.setGravity(Gravity.CENTER);
        liveItemBtn0.setText("观看直播");
        liveItemBtn0.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_watch_live, 0, 0, 0);
        // The text is centred by the parent's CENTER gravity.
        liveLinear.addView(liveItemBtn0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View liveSpaceView = new View(context);
        liveSpaceView.setVisibility(GONE);
        liveSpaceView.setId(R.id.live_view);
        linearLayout3.addView(liveSpaceView, LayoutParamsUtils.linearLayoutParams(19, 1));

        // Outlined button container. Its text view item_btn0 stays blank until text is set through
        // that id.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.item_linear);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout3.addView(linearLayout, new LinearLayout.LayoutParams(0, dp * 40, 1));

        TextView itemBtn0 = new TextView(context);
        itemBtn0.setId(R.id.item_btn0);
        itemBtn0.setTextColor(getResources().getColor(R.color.color_eb4035));
        itemBtn0.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        itemBtn0.setTypeface(RippleUtils.primaryTypeface);
        itemBtn0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        itemBtn0.setGravity(Gravity.CENTER);
        linearLayout.addView(itemBtn0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Spacer between the two default buttons; its size comes from
        // LayoutParamsUtils.linearLayoutParams.
        View currentSpace = new View(context);
        currentSpace.setId(R.id.space_view);
        linearLayout3.addView(currentSpace,LayoutParamsUtils.linearLayoutParams(19,1));

        // Filled red button with white text. Like item_btn0, it has no text until one is set
        // through R.id.item_btn1.
        TextView itemBtn1 = new TextView(context);
        itemBtn1.setId(R.id.item_btn1);
        itemBtn1.setTextColor(getResources().getColor(R.color.white));
        itemBtn1.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        itemBtn1.setTypeface(RippleUtils.primaryTypeface);
        itemBtn1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        itemBtn1.setGravity(Gravity.CENTER);
        linearLayout3.addView(itemBtn1, new LinearLayout.LayoutParams(0
                , dp * 40, 1));



        // Hidden notice line under the action row, spanning the width less 16 dp on each side; it
        // is shown through R.id.tv_seektv.
        TextView seekTextView = new TextView(context);
        seekTextView.setVisibility(GONE);
        seekTextView.setId(R.id.tv_seektv);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WRAP_CONTENT);
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(12);
        layoutParams5.leftMargin = dp * 16;
        layoutParams5.rightMargin = dp * 16;
        seekTextView.setPadding(dpInPixels.get(8), dpInPixels.get(4), dpInPixels.get(8), dpInPixels.get(4));
        seekTextView.setBackgroundResource(R.drawable.shape_round_fef7f2);
        seekTextView.setLayoutParams(layoutParams5);
        seekTextView.setTextColor(getResources().getColor(R.color.color_cb7d47));
        seekTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        linearLayout1.addView(seekTextView);

        // Teacher status bar spanning the panel, 12 dp below the rows above it. Its rounded
        // background and 15/12 dp padding hold one row: label, avatar, name, tag and status.
        LinearLayout linearLayout_status = new LinearLayout(context);
        linearLayout_status.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout_status.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout_status.setBackgroundResource(R.drawable.shape_round_color_fcfcfc_8);
        linearLayout_status.setPadding(dp * 15, dp * 12, dp * 15, dp * 12);
        linearLayout_status.setId(R.id.ll_status);
        LayoutParams layoutParams55 = new LayoutParams(LayoutParams.MATCH_PARENT, WRAP_CONTENT);
        layoutParams55.topMargin = dp * 12;
        linearLayout1.addView(linearLayout_status, layoutParams55);

        TextView tv_tip = new TextView(context);
        tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_tip.setTextColor(getResources().getColor(R.color.color_999999));
        tv_tip.setText("咨询老师：");
        linearLayout_status.addView(tv_tip, LayoutParamsUtils.linearLayoutParams(WRAP_CONTENT, WRAP_CONTENT));

        // Round avatar from CircleImageView, loaded through R.id.iv_avatar; its size and left
        // margin come from LayoutParamsUtils.
        ImageView iv_avatar = new CircleImageView(context);
        iv_avatar.setId(R.id.iv_avatar);
        linearLayout_status.addView(iv_avatar, LayoutParamsUtils.linearLayoutParamsWithMargins(20, 20.0F, 3.0F, 0, 0, 0));

        TextView tv_nickname = new TextView(context);
        tv_nickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_nickname.setTextColor(getResources().getColor(R.color.black));
        tv_nickname.setId(R.id.name_title);
        linearLayout_status.addView(tv_nickname, LayoutParamsUtils.linearLayoutParamsWithMargins(WRAP_CONTENT, WRAP_CONTENT, 5.0F, 0, 0, 0));

        TextView tv_tag = new TextView(context);
        tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_tag.setTextColor(getResources().getColor(R.color.color_999999));
        tv_tag.setId(R.id.name_head_cav_tv);
        tv_tag.setText("｜星河学苑导师");
        linearLayout_status.addView(tv_tag, LayoutParamsUtils.linearLayoutParams(WRAP_CONTENT, WRAP_CONTENT));

        // Blank view between the teacher details and the status text; its width comes from
        // linearLayoutParamsWithWeight.
        linearLayout_status.addView(new View(context), LayoutParamsUtils.linearLayoutParamsWithWeight(0, 1, 1));

        // Status text at 10 sp. The compound-drawable padding only has an effect once an icon is
        // set beside the text.
        TextView tv_status = new TextView(context);
        tv_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv_status.setTextColor(getResources().getColor(R.color.color_cb7d47));
        tv_status.setId(R.id.status);
        tv_status.setGravity(Gravity.CENTER_VERTICAL);
        tv_status.setCompoundDrawablePadding(dpInPixels.get(5));
        linearLayout_status.addView(tv_status, LayoutParamsUtils.linearLayoutParams(WRAP_CONTENT, WRAP_CONTENT));

        // Withdraw badge, hidden by default. It is pinned to the panel's right edge, 50 dp down
        // and 20 dp in, and is added last so it draws over the content column.
        ImageView iv_withdraw = new ImageView(context);
        iv_withdraw.setVisibility(View.GONE);
        iv_withdraw.setId(R.id.iv_withdraw);
        iv_withdraw.setImageResource(R.mipmap.ic_is_withdraw);
        LayoutParams params1 = new LayoutParams(dp * 50, dp * 43);
        params1.gravity = Gravity.RIGHT;
        params1.setMargins(0, dp * 50, dp * 20, 0);
        frameLayout1.addView(iv_withdraw, params1);
    }
}
