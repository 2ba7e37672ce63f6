/*
 * Builds one card of an offline-course list entirely in code: a cover area with text laid over it,
 * a content block with title, time, optional address and price rows, a remaining-places line, and
 * a row of two buttons. The constructor stores the Context and calls init once, and init creates
 * every child view and fixes its size, colour and position; no data is bound here. Callers fill
 * the card through the six public fields or by looking up the resource ids set on the other views,
 * so those ids are the contract with outside code. The cover badge, the address row and the price
 * row start hidden, and only whoever binds data can make them visible.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * Extends LinearLayout only as a holder: the whole card hangs from the single RelativeLayout child
 * added in init, so this view's own orientation has no visible effect.
 */
public class NewStudyOfflineItemView extends LinearLayout {

    /**
     * Used by init to create every view and to resolve colours, strings and drawables.
     */
    private Context context;

    /**
     * Container of courseIv and courseText; callers switch its visibility to show or hide the
     * badge as one unit.
     */
    public RelativeLayout relativeLayout;
    /**
     * Fills the width left over in the button row; it starts with the sign-up string, and callers
     * may change the text or attach click handling.
     */
    public TextView applyText;
    /**
     * Outlined button at the start of the button row, immediately left of applyText.
     */
    public TextView teachingBtnTv;
    /**
     * Text centred over courseIv inside the badge; it is empty until a caller sets it.
     */
    public TextView courseText;
    /**
     * Badge background image; its width is fixed and its height follows the bitmap's proportions.
     */
    public ImageView courseIv;
    /**
     * Image at the top-right of the whole card; no image is set here, so it shows nothing until a
     * caller supplies one.
     */
    public ImageView courseState;

    /**
     * Only a Context constructor exists, so the view is built from code and cannot be inflated
     * from XML; because init runs here, every public field is non-null once construction returns.
     */
    public NewStudyOfflineItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Every margin, padding and fixed size here comes from
     * TrackingCodes.dpInPixels.get(n). Changing an index changes the spacing of every
     * card built by this class.
     */
    private void init() {

        // Root of the card; its white background shows as a border around the inset content.
        RelativeLayout rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        rootLayout.setLayoutParams(relativeLayoutParams);
        addView(rootLayout);

        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Insets the card by the index-16 value on each side and the index-10 value above and
        // below, leaving a white band of the root around it.
        linearLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setId(R.id.ll_study_offline_list);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(linearLayout);

        // Cover height keeps a 194:345 ratio to the available width, which is screen width minus
        // the index-30 value. Example: if that difference is 690 px, the height is 690*194/345 =
        // 388 px. Multiplying before dividing keeps integer division from collapsing the ratio to
        // 0.
        int width = (ScreenUtils2.getScreenWidth(context) - TrackingCodes.dpInPixels.get(30)) * 194 / 345;

        RelativeLayout rl1 = new RelativeLayout(context);
        // Full-width cover area at the computed height; the image, the badge and the texts below
        // are all stacked inside it.
        LinearLayout.LayoutParams rl1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width);

        rl1.setLayoutParams(rl1Params);
        linearLayout.addView(rl1);

        RoundedImagView imageView = new RoundedImagView(context);
        imageView.setId(R.id.iv_study_offline_list);
        // Only the top corners are rounded, which matches the bottom-rounded background of
        // contentLayout so the two pieces read as one card.
        imageView.setCornerTopLeftRadius(8);
        imageView.setCornerTopRightRadius(8);
        // Shows a grey colour until a caller puts an image into the view found by
        // iv_study_offline_list.
        imageView.setImageResource(R.color.color_999999);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageViewParams);
        rl1.addView(imageView);
        // Badge over the cover image, hidden by default
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setVisibility(GONE);
        RelativeLayout.LayoutParams rl3Params = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the badge at the top-left of the cover, shifted right by the index-11 value.
        rl3Params.setMargins(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(0), 0, 0);
        relativeLayout.setLayoutParams(rl3Params);
        courseIv = new ImageView(context);
        courseIv.setId(R.id.course_issue_course_btn_tv);
        // Fixed width at the index-75 value with wrap-content height; adjustViewBounds lets the
        // height follow the mine_course_top_bg bitmap's aspect ratio, so the badge's height
        // depends on that image.
        RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(75), RelativeLayout.LayoutParams.WRAP_CONTENT);
        courseIv.setLayoutParams(ivParams);
        courseIv.setImageResource(R.mipmap.mine_course_top_bg);
        courseIv.setAdjustViewBounds(true);
        relativeLayout.addView(courseIv);

        courseText = new TextView(context);
        courseText.setId(R.id.course_issue_course_btn_tv_text);
        RelativeLayout.LayoutParams courseTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centred in the badge, but the unequal margins (index 14 before, index 5 after) push the
        // text's centre to the right of the badge's centre.
        courseTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        courseTextParams.setMargins(TrackingCodes.dpInPixels.get(14), 0, TrackingCodes.dpInPixels.get(5), 0);
        courseText.setLayoutParams(courseTextParams);
        courseText.setTextSize(15);
        courseText.setTextColor(ContextCompat.getColor(context, R.color.white));
        relativeLayout.addView(courseText);

        // Added after imageView so the badge is drawn on top of the cover.
        rl1.addView(relativeLayout);

        TextView tv1 = new TextView(context);
        tv1.setId(R.id.tv_study_offline_teacher);
        RelativeLayout.LayoutParams rl2Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Stacks this text directly above tv2 at the start edge, so it is the second line up from
        // the cover's bottom.
        rl2Params.addRule(RelativeLayout.ABOVE, R.id.tv_study_offline_total);
        rl2Params.addRule(RelativeLayout.ALIGN_PARENT_START);
        rl2Params.setMargins(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(5), 0);
        tv1.setLayoutParams(rl2Params);
        tv1.setTextSize(14);
        tv1.setMinWidth(TrackingCodes.dpInPixels.get(30));
        tv1.setTextColor(ContextCompat.getColor(context, R.color.white));
        rl1.addView(tv1);

        TextView tv2 = new TextView(context);
        tv2.setId(R.id.tv_study_offline_total);
        RelativeLayout.LayoutParams rl3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // tv2 refers to bottomAlwaysOpenLayout, which is added later. RelativeLayout resolves
        // rules by id across all of its children, whatever order they are added in, so this
        // ordering works. The ids must stay unique inside rl1, or the rules attach to the wrong
        // view.
        rl3.addRule(RelativeLayout.END_OF, R.id.tv_home_bottom_money);
        rl3.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_home_bottom_money);
        rl3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl3.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15));
        tv2.setLayoutParams(rl3);
        tv2.setTextSize(13);
        tv2.setMinWidth(TrackingCodes.dpInPixels.get(40));
        tv2.setTextColor(ContextCompat.getColor(context, R.color.white));
        rl1.addView(tv2);

        // Row at the cover's bottom-left made of a fixed leading string, the count text and a
        // fixed trailing string; only the middle text is meant to be filled by callers.
        LinearLayout bottomAlwaysOpenLayout = new LinearLayout(context);
        bottomAlwaysOpenLayout.setId(R.id.tv_home_bottom_money);
        RelativeLayout.LayoutParams bottomAlwaysOpenLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomAlwaysOpenLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomAlwaysOpenLayoutParams.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15));
        bottomAlwaysOpenLayout.setLayoutParams(bottomAlwaysOpenLayoutParams);
        bottomAlwaysOpenLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity keeps the three texts on a shared baseline area if a caller later gives
        // them different sizes.
        bottomAlwaysOpenLayout.setGravity(Gravity.BOTTOM);
        rl1.addView(bottomAlwaysOpenLayout);

        TextView tv2Always = new TextView(context);
        LinearLayout.LayoutParams tv2AlwaysParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv2Always.setLayoutParams(tv2AlwaysParams);
        tv2Always.setTextSize(13);
        tv2Always.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv2Always.setText(context.getString(R.string.study_offline_always_open));
        bottomAlwaysOpenLayout.addView(tv2Always);

        TextView tvStudyOfflineCount = new TextView(context);
        // The only text in this row with an id, so it is the only one callers can look up.
        tvStudyOfflineCount.setId(R.id.tv_study_offline_count);
        LinearLayout.LayoutParams tvStudyOfflineCountParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvStudyOfflineCount.setLayoutParams(tvStudyOfflineCountParams);
        tvStudyOfflineCount.setTextSize(13);
        tvStudyOfflineCount.setTextColor(ContextCompat.getColor(context, R.color.white));
        bottomAlwaysOpenLayout.addView(tvStudyOfflineCount);

        TextView tv3 = new TextView(context);
        LinearLayout.LayoutParams tv3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv3.setLayoutParams(tv3Params);
        tv3.setTextSize(13);
        tv3.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv3.setText(context.getString(R.string.study_offline_period));
        bottomAlwaysOpenLayout.addView(tv3);


        // Lower half of the card. Under its bottom-rounded background it stacks these rows in
        // order: title, time, address, price row, places row, buttons.
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_bottom_8);
        contentLayout.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(contentLayout);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_study_offline_title);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // Limits the title to two lines with a trailing ellipsis, so a long title cannot push the
        // rows below any further down.
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(18);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(textView);


        TextView textView1 = new TextView(context);
        textView1.setId(R.id.tv_study_offline_class_time);
        textView1.setTextSize(13);
        // Keeps the time text on a single line; text that is too long is cut with an ellipsis
        // instead of wrapping.
        textView1.setSingleLine();
        textView1.setEllipsize(TextUtils.TruncateAt.END);
        textView1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView1.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textView1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView1Params.topMargin = TrackingCodes.dpInPixels.get(8);
        textView1.setLayoutParams(textView1Params);
        contentLayout.addView(textView1);

        TextView textView3 = new TextView(context);
        // The address row starts GONE and takes no space; callers reveal it through
        // tv_study_offline_class_addr when there is an address to show.
        textView3.setVisibility(GONE);
        textView3.setId(R.id.tv_study_offline_class_addr);
        textView3.setTextSize(15);
        textView3.setSingleLine();
        textView3.setEllipsize(TextUtils.TruncateAt.END);
        textView3.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // Places the drawable at the start of the text, set apart from it by the index-8 value.
        textView3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_round_3edfa4, 0, 0, 0);
        textView3.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        textView3.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textView3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView3Params.topMargin = TrackingCodes.dpInPixels.get(4);
        textView3.setLayoutParams(textView3Params);
        contentLayout.addView(textView3);

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setId(R.id.tv_study_offline_class_pr_lay);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayout2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout2Params.topMargin = TrackingCodes.dpInPixels.get(8);
        linearLayout2.setLayoutParams(linearLayout2Params);
        // The price row starts GONE; callers reveal it through tv_study_offline_class_pr_lay.
        linearLayout2.setVisibility(GONE);
        contentLayout.addView(linearLayout2);

        TextView textView2 = new TextView(context);
        textView2.setId(R.id.tv_study_offline_class_pr);
        textView2.setTextSize(13);
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 lets the price text take all the width left after signUpNow and
        // its margin, which pushes the button to the row's end.
        LinearLayout.LayoutParams textView2Params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView2Params.weight = 1;
        textView2.setLayoutParams(textView2Params);
        linearLayout2.addView(textView2);

        // This button has neither an id nor a field, so outside code can reach it only through the
        // children of tv_study_offline_class_pr_lay.
        TextView signUpNow = new TextView(context);
        LinearLayout.LayoutParams LinearLayoutLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayoutLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(23);
        LinearLayoutLayoutParams.gravity = Gravity.BOTTOM;
        signUpNow.setLayoutParams(LinearLayoutLayoutParams);
        signUpNow.setGravity(Gravity.CENTER);
        signUpNow.setTextSize(12);
        signUpNow.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        signUpNow.setTextColor(ContextCompat.getColor(context, R.color.white));
        signUpNow.setText(context.getString(R.string.study_read_sign_up_now));
        signUpNow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        signUpNow.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(9));
        linearLayout2.addView(signUpNow);

        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayout3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout3Params.topMargin = TrackingCodes.dpInPixels.get(11);
        linearLayout3.setLayoutParams(linearLayout3Params);
        // Bottom gravity lines up the texts of size 12, 20 and 14 along a common bottom edge.
        linearLayout3.setGravity(Gravity.BOTTOM);
        contentLayout.addView(linearLayout3);

        TextView tvEP = new TextView(context);
        tvEP.setId(R.id.dd_offline_class_enroll_pr);
        tvEP.setTextSize(12);
        tvEP.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvEP.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvEP.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Fixed label. The count and total that follow show "--" until a caller sets them through
        // dd_offline_class_enroll and dd_offline_class_enroll_total_pr.
        tvEP.setText("剩余名额：");
        linearLayout3.addView(tvEP);

        TextView textViewE = new TextView(context);
        textViewE.setId(R.id.dd_offline_class_enroll);
        textViewE.setTextSize(20);
        textViewE.setTypeface(Typeface.DEFAULT_BOLD);
        textViewE.setTypeface(FontUtils.getBebasTypeface(context));
        textViewE.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        textViewE.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textViewE.setText("--");
        linearLayout3.addView(textViewE);

        TextView tvET = new TextView(context);
        tvET.setId(R.id.dd_offline_class_enroll_total_pr);
        tvET.setTextSize(14);
        tvET.setTypeface(Typeface.DEFAULT_BOLD);
        tvET.setTypeface(FontUtils.getBebasTypeface(context));
        tvET.setTextColor(ContextCompat.getColor(context, R.color.color_c6c6c6));
        tvET.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvET.setText("--");
        linearLayout3.addView(tvET);

        // Button row, visible from the start unlike the price row; its id lets callers hide both
        // buttons together.
        LinearLayout btnLay = new LinearLayout(context);
        btnLay.setId(R.id.tv_study_offline_class_bottom_btn_lay);
        btnLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayout4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout4Params.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayout4Params.bottomMargin = TrackingCodes.dpInPixels.get(6);
        btnLay.setLayoutParams(linearLayout4Params);
        btnLay.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.addView(btnLay);

        teachingBtnTv = new TextView(context);
        LinearLayout.LayoutParams teachingBtnTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right margin keeps a gap of the index-14 value between this button and applyText.
        teachingBtnTvParams.rightMargin = TrackingCodes.dpInPixels.get(14);
        teachingBtnTv.setLayoutParams(teachingBtnTvParams);
        teachingBtnTv.setId(R.id.tv_study_offline_class_teaching);
        teachingBtnTv.setGravity(Gravity.CENTER);
        teachingBtnTv.setTextSize(12);
        teachingBtnTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        teachingBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
        teachingBtnTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        teachingBtnTv.setText(context.getString(R.string.study_apply_for_teaching));
        teachingBtnTv.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(9));
        btnLay.addView(teachingBtnTv);

        applyText = new TextView(context);
        // Zero width with weight 1 stretches applyText over whatever teachingBtnTv and its margin
        // leave, and the text is centred in that span. It needs only vertical padding because its
        // width comes from the weight.
        LinearLayout.LayoutParams applyTextParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        applyTextParams.weight = 1;
        applyText.setLayoutParams(applyTextParams);
        applyText.setId(R.id.tv_study_offline_class_apply);
        applyText.setGravity(Gravity.CENTER);
        applyText.setTextSize(12);
        applyText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        applyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        applyText.setText(context.getString(R.string.study_read_sign_up_now));
        applyText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        applyText.setPadding(0, TrackingCodes.dpInPixels.get(9), 0, TrackingCodes.dpInPixels.get(9));
        btnLay.addView(applyText);


        // Added to rootLayout after the card content, so it is drawn on top. It sits at the top,
        // aligned to the right edge and inset by the index-16 value, the same inset as the
        // content, so it lines up with the card's right edge.
        courseState = new ImageView(context);
        RelativeLayout.LayoutParams courseStateParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        courseStateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        courseStateParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(16), 0);
        courseState.setLayoutParams(courseStateParams);
        rootLayout.addView(courseState);

    }
}
