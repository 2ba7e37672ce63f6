/*
 * Builds an appointment form in code: a fixed confirm button along the bottom and, above it, a
 * scrolling column holding a time picker row, a question input and two tag pickers. All the views
 * are created in the constructor. The public fields are the only points where a caller fills data,
 * reads input and attaches click handling; no listeners are wired here.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

public class ExpertAppoinView extends RelativeLayout {
    public TextView btnOk;
    public TextView btnSelecte;
    public TextView tvTime;
    public EditText etAsk;
    public FlowTagView mAgeView;
    public FlowTagView mTagView;

    /**
     * Field initializers run after super(context), so getContext() is already set here. This is
     * one dp in whole pixels, and the layout multiplies it, for example dp * 16. If dp2px rounds
     * 2.75 up to 3, dp * 16 gives 48 px rather than 44, so these multiples can drift from a direct
     * conversion.
     */
    private int dp = ScreenUtils2.dp2px(getContext(), 1);

    public ExpertAppoinView(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        btnOk = new TextView(context);
        // The id lets the scroll view use an ABOVE rule against the button. Without it, the
        // scrolling form would extend under the button.
        btnOk.setId(R.id.item_btn1);
        btnOk.setTextColor(getResources().getColor(R.color.white));
        btnOk.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnOk.setTypeface(RippleUtils.primaryTypeface);
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnOk.setGravity(Gravity.CENTER);
        btnOk.setText("立即预约");
        RelativeLayout.LayoutParams nestedScrollViewParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.MATCH_PARENT, 40, 4, 0, 4, 20);
        // Pinned to the bottom edge, the button stays visible while the form scrolls.
        nestedScrollViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(btnOk, nestedScrollViewParams);

        NestedScrollView nestedScrollView = new NestedScrollView(context);
        // OVER_SCROLL_NEVER removes the edge glow when the form is dragged past its ends.
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.item_btn1);
        addView(nestedScrollView, layoutParams);

        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(dp * 16, dp * 24, dp * 16, dp * 16);
        nestedScrollView.addView(rootLayout, LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Section title for the time row, at 16sp bold like the other section titles in this form.
        TextView appointmentTime = new TextView(context);
        LinearLayout.LayoutParams appointmentTimeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        appointmentTime.setTextSize(16);
        appointmentTime.setTextColor(getResources().getColor(R.color.text_color_black));
        appointmentTime.setText("预约时间");
        appointmentTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rootLayout.addView(appointmentTime, appointmentTimeParams);

        LinearLayout timeLayout = new LinearLayout(context);
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);
        timeLayout.setGravity(Gravity.CENTER_VERTICAL);
        timeLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_2);
        timeLayout.setPadding(dp * 15, dp * 17, dp * 15, dp * 17);
        rootLayout.addView(timeLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0f, 10f, 0f, 0f));

        // tvTime shows the chosen time. The hint shows while it is empty.
        tvTime = new TextView(context);
        tvTime.setHint("请选择预约时间");
        tvTime.setTextColor(getResources().getColor(R.color.text_color_black));
        // This is 14sp, the same unit as the one-argument
        // calls.
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTime.setHint("请选择预约时间");
        timeLayout.addView(tvTime, LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View vv = new View(context);
        // A zero-width view with weight 1 takes all the spare width, which pushes the select text
        // and arrow to the right end of the row.
        timeLayout.addView(vv, LayoutParamsUtils.linearLayoutParamsWithWeight(0, 1, 1.0f));

        // The red select text and arrow are public or plain views with no listener attached, so
        // the caller decides what tapping the row does.
        btnSelecte = new TextView(context);
        btnSelecte.setTextColor(getResources().getColor(R.color.color_f92c1b));
        btnSelecte.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnSelecte.setText("选择时间");
        timeLayout.addView(btnSelecte, LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ImageView rightArrow = new ImageView(context);
        rightArrow.setImageResource(R.mipmap.home_right_arrow);
        timeLayout.addView(rightArrow, LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 10f, 0f, 0f, 0f));

        TextView appointmentQuestion = new TextView(context);
        appointmentQuestion.setTextSize(16);
        appointmentQuestion.setTextColor(getResources().getColor(R.color.text_color_black));
        appointmentQuestion.setText("预约问题");
        appointmentQuestion.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.topMargin = 10 * dp;
        params1.bottomMargin = 8 * dp;
        rootLayout.addView(appointmentQuestion, params1);

        etAsk = new EditText(context);
        etAsk.setBackground(null);
        etAsk.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_2);
        etAsk.setHint("请描述清楚您的问题，方便老师正确的分析与回答（必填，10-2000字）");
        etAsk.setPadding(dp * 15, dp * 17, dp * 15, dp * 17);
        // START carries no vertical bits, so it also replaces the EditText's default vertical
        // centering. Typed text therefore begins at the top-start of the tall box instead of its
        // middle.
        etAsk.setGravity(Gravity.START);
        etAsk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The box gets a fixed height through LayoutParamsUtils, so long input scrolls inside it
        // rather than growing the form.
        rootLayout.addView(etAsk, LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 280));

        TextView ageText = new TextView(context);
        LinearLayout.LayoutParams ageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ageParams.topMargin = 16 * dp;
        ageText.setLayoutParams(ageParams);
        ageText.setTextSize(16);
        ageText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ageText.setTextColor(getResources().getColor(R.color.text_color_black));
        ageText.setText(R.string.expert_age_select_title);
        rootLayout.addView(ageText);
        // The age picker starts empty; callers fill mAgeView with options and read the selection
        // back from it.
        mAgeView = new FlowTagView(context);
        LinearLayout.LayoutParams mAgeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mAgeParams.topMargin = TrackingCodes.dpCache.get(10);
        mAgeView.setLayoutParams(mAgeParams);
        rootLayout.addView(mAgeView);

        // Holds the tag section title next to a smaller secondary note, in one horizontal row 40dp
        // below the age picker.
        LinearLayout tag12 = new LinearLayout(context);
        tag12.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams tagWidgetParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagWidgetParams.topMargin = TrackingCodes.dpCache.get(40);
        tag12.setLayoutParams(tagWidgetParams);
        rootLayout.addView(tag12);
        TextView tvTag = new TextView(context);
        tvTag.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvTag.setTextSize(16);
        tvTag.setTextColor(getResources().getColor(R.color.text_color_black));
        tvTag.setText(R.string.expert_tag_select_title);
        tvTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tag12.addView(tvTag);
        TextView tvTag1 = new TextView(context);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Bottom gravity drops the 13sp note to the lower edge of the row, so it lines up with the
        // bottom of the larger 16sp title.
        tagParams.gravity = Gravity.BOTTOM;
        tagParams.leftMargin = TrackingCodes.dpCache.get(10);
        tvTag1.setLayoutParams(tagParams);
        tvTag1.setTextSize(13);
        tvTag1.setTextColor(getResources().getColor(R.color.color_666666));
        tvTag1.setText(R.string.expert_tag1_select_title);
        tag12.addView(tvTag1);


        // The last child of the form; its 20dp bottom margin adds to rootLayout's bottom padding,
        // so the end of the form sits clear of the fixed button.
        mTagView = new FlowTagView(context);
        LinearLayout.LayoutParams mTagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTagParams.topMargin = TrackingCodes.dpCache.get(10);
        mTagParams.bottomMargin = TrackingCodes.dpCache.get(20);
        mTagView.setLayoutParams(mTagParams);
        rootLayout.addView(mTagView);
    }
}
