/*
 * Builds a card-style list row entirely in code: an outer RelativeLayout holds a rounded inner
 * card with a cover column on the left and a vertical text column to its right, plus strips along
 * the bottom for enrolment, sign-in and action buttons. Both constructors store a context and then
 * call init, which creates each child, sets placeholder text and links children by resource id
 * through relative-position rules. A caller binds data through the public fields after
 * construction, and several rows start GONE until a caller shows them. Views added later to the
 * same RelativeLayout draw over earlier ones, which is how the badge images overlay the cover and
 * the card.
 */
package com.pridavan.dyzx.view.student.mine;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * Card for one list item, built entirely in code. Child views are public fields so a caller can
 * bind data and toggle visibility. Every size comes from dpInPixels looked up by index.
 */
public class SpeciaLoveItemView extends RelativeLayout {
    /**
     * Rounded card holding the cover box and text column; its large bottom padding reserves the
     * band where the outer view's bottom strips are drawn.
     */
    public RelativeLayout mainRelativeLayout;
    public RoundedImagView leftImage;
    public TextView leftLableTv;
    /**
     * Badge image drawn over the top-left corner of the cover; init sets its image.
     */
    public ImageView activeIV;
    public LinearLayout middleLayout;
    public TextView title;
    public TextView introduceText;
    public TextView initiatorText;
    public TextView lecturerText;
    public TextView addressText;
    /**
     * Starts GONE; holds the people count on the left and joinText on the right, below the cover
     * box.
     */
    public RelativeLayout bottomRelativeLayout1;
    public TextView peopleText;
    public TextView joinText;
    public TextView enrollText;
    public TextView applyText;
    /**
     * Child of the outer view rather than of the card, so it is positioned against the outer
     * view's bottom edge; starts GONE.
     */
    public LinearLayout signInAndSignUpStateLay;
    /**
     * 签到
     */
    public TextView signInText;
    public TextView signUpStateText;
    public TextView enrollTextPr;
    /**
     * Bottom strip of the outer view holding the remaining-places label, its value, and the
     * teaching and apply buttons.
     */
    public RelativeLayout enrollTextLay;
    public TextView teachingBtnTv;
    /**
     * No image is set in init, so it shows nothing until a caller supplies one.
     */
    public ImageView activeState;
    /**
     * Context used to create every child and for most resource lookups; in the three-argument
     * constructor it can differ from the one passed to super.
     */
    private Context context;

    public SpeciaLoveItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The first context goes to super with attrs, while children are built with context1; the few
     * getContext() calls in init still return the first one.
     */
    public SpeciaLoveItemView(Context context, AttributeSet attrs, Context context1) {
        super(context, attrs);
        this.context = context1;
        init();
    }

    /**
     * The card is added before the overlays that go directly on this view, so activeState,
     * signInAndSignUpStateLay and enrollTextLay are drawn on top of it.
     */
    private void init() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        mainRelativeLayout = new RelativeLayout(context);
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_8);
        // Margins of 16 on left, top and right only; with no bottom margin the card's bottom edge
        // matches the outer view's bottom edge.
        layoutParams.setMargins(dpInPixels.get(16), dpInPixels.get(16), dpInPixels.get(16), 0);
        mainRelativeLayout.setLayoutParams(layoutParams);
        addView(mainRelativeLayout);
        // Bottom padding of 45 against 15 elsewhere leaves a band at the card's foot; the strips
        // aligned to the outer view's bottom land inside that band instead of over the text.
        mainRelativeLayout.setPadding(dpInPixels.get(15), dpInPixels.get(15),
                dpInPixels.get(15), dpInPixels.get(45));
        // When a parent adds this view without its own parameters, these give it full width and
        // content height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // This id is the anchor for middleLayout's RIGHT_OF and bottomRelativeLayout1's BELOW
        // rules; changing it breaks both placements.
        relativeLayout.setId(R.id.rl_study_read);
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Cover box is 87 wide and 124 tall; the header inside it is 86 wide, and the text column
        // matches the 124 height.
        RelativeLayout.LayoutParams leftLayoutParams = new RelativeLayout.LayoutParams(dpInPixels.get(87), dpInPixels.get(124));
        relativeLayout.setLayoutParams(leftLayoutParams);
        mainRelativeLayout.addView(relativeLayout);

        //헤더 레이아웃
        RelativeLayout headerRelativeLayout = new RelativeLayout(context);
        headerRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(dpInPixels.get(86), dpInPixels.get(124)));
        relativeLayout.addView(headerRelativeLayout);
        leftImage = new RoundedImagView(context);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftImage.setId(R.id.image_study_left_cover);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        leftImage.setLayoutParams(layoutParams2);
        // The radius is passed as a raw 4, not looked up in dpInPixels like the other sizes.
        leftImage.setCornerRadius(4);
        headerRelativeLayout.addView(leftImage);

        // Added after headerRelativeLayout, so it draws above the cover; with no alignment rules
        // it sits at the top-left, offset 5 and 5.
        activeIV = new ImageView(context);
        RecyclerView.LayoutParams leftTop = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        leftTop.setMargins(dpInPixels.get(5), dpInPixels.get(5), 0, 0);
        activeIV.setLayoutParams(leftTop);
        activeIV.setImageResource(R.mipmap.specia_bmz);
        relativeLayout.addView(activeIV);

        leftLableTv = new TextView(context);
        leftLableTv.setVisibility(GONE);
        leftLableTv.setId(R.id.image_study_left_lable_tv);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The rule resolves because the label and leftImage share headerRelativeLayout; since the
        // image fills that box, the label becomes a strip along the cover's bottom.
        layoutParams3.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_study_left_cover);
        leftLableTv.setLayoutParams(layoutParams3);
        leftLableTv.setGravity(Gravity.CENTER);
        leftLableTv.setPadding(0, dpInPixels.get(3), 0, dpInPixels.get(3));
        leftLableTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        leftLableTv.setTextSize(12);
        leftLableTv.setText("预报名");
        leftLableTv.setBackgroundResource(R.drawable.shape_round_bl_br_right_bottom_60000000_4);
        headerRelativeLayout.addView(leftLableTv);

        //封面下的图文
        TextView introduceTextTag = new TextView(context);
        introduceTextTag.setId(R.id.tv_study_read_introduce);
        introduceTextTag.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(dpInPixels.get(87), RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins(dpInPixels.get(6), dpInPixels.get(90), dpInPixels.get(6), 0);
        introduceTextTag.setLayoutParams(layoutParams4);
        introduceTextTag.setTextColor(ContextCompat.getColor(context, R.color.white));
        introduceTextTag.setTextSize(10);
        introduceTextTag.setPadding(dpInPixels.get(6), dpInPixels.get(3), dpInPixels.get(6), dpInPixels.get(3));
        introduceTextTag.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_5);
        relativeLayout.addView(introduceTextTag);

        middleLayout = new LinearLayout(context);
        middleLayout.setId(R.id.llay_study_middle);
        // Fixed height of 124, matching the cover box, gives introduceText's weight a bounded
        // space to divide.
        RelativeLayout.LayoutParams middleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpInPixels.get(124));
        middleLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_study_read);
        middleLayout.setLayoutParams(middleLayoutParams);
        middleLayout.setOrientation(LinearLayout.VERTICAL);
        middleLayout.setPadding(dpInPixels.get(12), 0, 0, 0);
        mainRelativeLayout.addView(middleLayout);

        ///标题
        title = new TextView(context);
        title.setId(R.id.tv_study_read_title);
        title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        title.setTextSize(14);
        // At least two lines keep the title's height constant for short titles, so the rows
        // beneath line up across items; text past three lines ends in an ellipsis.
        title.setMinLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setMaxLines(3);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText("示例读书会");
        middleLayout.addView(title);

        //详细描述
        introduceText = new TextView(context);
        introduceText.setVisibility(GONE);
        // Height 0 with weight 1: when visible it takes whatever height of the 124 column the
        // title and fixed rows leave, pushing lecturer, time and address to the bottom; while GONE
        // the rows follow the title directly.
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams5.topMargin = dpInPixels.get(8);
        layoutParams5.weight = 1;
        introduceText.setLayoutParams(layoutParams5);
        introduceText.setTextSize(13);
        introduceText.setTextColor(context.getResources().getColor(R.color.black_text));
        introduceText.setMaxLines(2);
        introduceText.setEllipsize(TextUtils.TruncateAt.END);
        introduceText.setText("心若在，爱就在");
        middleLayout.addView(introduceText);

        //汇报老师
        lecturerText = new TextView(context);
        lecturerText.setId(R.id.tv_study_read_lecturer);
        LinearLayout.LayoutParams lecturerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lecturerLayoutParams.topMargin = dpInPixels.get(8);
        lecturerText.setLayoutParams(lecturerLayoutParams);
        lecturerText.setTextSize(14);
        lecturerText.setMaxLines(1);
        lecturerText.setEllipsize(TextUtils.TruncateAt.END);
        lecturerText.setTextColor(context.getResources().getColor(R.color.color_666666));
        lecturerText.setText(context.getResources().getString(R.string.to_hold_teacher));
        middleLayout.addView(lecturerText);

        //汇报时间
        initiatorText = new TextView(context);
        initiatorText.setId(R.id.tv_study_read_initiator);
        LinearLayout.LayoutParams initiatorParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        initiatorParams.topMargin = dpInPixels.get(8);
        initiatorText.setLayoutParams(initiatorParams);
        initiatorText.setTextSize(14);
        initiatorText.setMaxLines(1);
        initiatorText.setEllipsize(TextUtils.TruncateAt.END);
        initiatorText.setTextColor(context.getResources().getColor(R.color.color_666666));
        // Fills the time format with "--" as a placeholder until a caller binds a real value; this
        // uses getContext(), not the context field.
        initiatorText.setText(String.format(getContext().getString(R.string.to_hold_time), "--"));
        middleLayout.addView(initiatorText);

        //汇报地点
        addressText = new TextView(context);
        addressText.setId(R.id.tv_study_read_address);
        LinearLayout.LayoutParams addressParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addressParams.topMargin = dpInPixels.get(8);
        addressText.setLayoutParams(addressParams);
        addressText.setTextSize(14);
        addressText.setMaxLines(1);
        addressText.setEllipsize(TextUtils.TruncateAt.END);
        addressText.setTextColor(context.getResources().getColor(R.color.color_666666));
        addressText.setGravity(Gravity.CENTER_VERTICAL);
        // Gets no initial text, so it stays empty until bound.
        middleLayout.addView(addressText);

        //底部
        bottomRelativeLayout1 = new RelativeLayout(context);
        bottomRelativeLayout1.setVisibility(GONE);
        bottomRelativeLayout1.setId(R.id.rl_specia_delete_bottom);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed below the cover box rather than the text column, 12 lower.
        layoutParams6.addRule(RelativeLayout.BELOW,R.id.rl_study_read);
        layoutParams6.topMargin = dpInPixels.get(12);
        bottomRelativeLayout1.setLayoutParams(layoutParams6);
        mainRelativeLayout.addView(bottomRelativeLayout1);

        // Fixed 74 by 30 button pinned to the bottom-right of bottomRelativeLayout1; its id is
        // also given to applyText, which lives in a different parent.
        RelativeLayout.LayoutParams joinLp = new RelativeLayout.LayoutParams(dpInPixels.get(74), dpInPixels.get(30));
        joinText = new TextView(context);
        joinText.setVisibility(GONE);
        joinText.setId(R.id.tv_study_read_joins);
        joinLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        joinLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        joinText.setLayoutParams(joinLp);
        joinText.setTextSize(12);
        joinText.setTextColor(context.getResources().getColor(R.color.white));
        joinText.setBackgroundResource(R.mipmap.study_read_join);
        joinText.setGravity(Gravity.CENTER);
        joinText.setText(R.string.study_read_join);
        bottomRelativeLayout1.addView(joinText);

        //底部签到
        signInAndSignUpStateLay = new LinearLayout(context);
        signInAndSignUpStateLay.setVisibility(GONE);
        signInAndSignUpStateLay.setOrientation(LinearLayout.HORIZONTAL);
        // Right- and bottom-aligned on the outer view with 30 side margins and 10 bottom padding,
        // this row sits in the card's bottom band; enrollTextLay uses the same band.
        LayoutParams signInAndSignUpStateLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        signInAndSignUpStateLp.addRule(ALIGN_PARENT_RIGHT);
        signInAndSignUpStateLp.addRule(ALIGN_PARENT_BOTTOM);
        signInAndSignUpStateLp.setMargins(dpInPixels.get(30), 0, dpInPixels.get(30), 0);
        signInAndSignUpStateLay.setPadding(0, 0, 0, dpInPixels.get(10));
        signInAndSignUpStateLay.setGravity(Gravity.CENTER_VERTICAL);
        // The parameters passed to addView here replace any set on the child earlier.
        addView(signInAndSignUpStateLay, signInAndSignUpStateLp);

        //签到文字
        RelativeLayout.LayoutParams signInTextLp = new RelativeLayout.LayoutParams(dpInPixels.get(74), dpInPixels.get(30));
        signInText = new TextView(context);
        signInText.setId(R.id.my_action_sign_in);
        signInText.setTextSize(12);
        signInText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        signInText.setTextColor(getContext().getResources().getColor(R.color.white));
        signInText.setGravity(Gravity.CENTER);
        signInText.setText("现场签到");
        // The left margin of 10 spaces the sign-in button from the start of its horizontal row.
        signInTextLp.leftMargin = dpInPixels.get(10);
        signInAndSignUpStateLay.addView(signInText, signInTextLp);

        //底部人数
        peopleText = new TextView(context);
        peopleText.setId(R.id.tv_study_read_join_people);
        // Height 20 and aligned to the bottom, with no horizontal rule, so it sits at the left of
        // the bottom row opposite joinText.
        RelativeLayout.LayoutParams peopleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dpInPixels.get(20));
        peopleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        peopleText.setLayoutParams(peopleParams);
        peopleText.setGravity(Gravity.LEFT);
        peopleText.setTextSize(14);
        peopleText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.specia_num_icon), null, null, null);
        peopleText.setCompoundDrawablePadding(dpInPixels.get(7));
        peopleText.setTextColor(context.getResources().getColor(R.color.color_eb4035));
        peopleText.setText(context.getResources().getString(R.string.study_read_join_people));
        bottomRelativeLayout1.addView(peopleText);

        activeState = new ImageView(context);
        RecyclerView.LayoutParams rightTop = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // Left 13 and a negative top margin lift this badge 1 above the outer view's top, into the
        // 16 gap above the card; added after the card, it draws over the card where they overlap.
        rightTop.setMargins(dpInPixels.get(13), -dpInPixels.get(1), 0, 0);
        activeState.setLayoutParams(rightTop);
        addView(activeState);

        // Full width less 30 on each side, aligned to the outer view's bottom with 10 padding, so
        // its contents sit inside the card's 45 bottom band.
        enrollTextLay = new RelativeLayout(context);
        LayoutParams enrollTextLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        enrollTextLp.addRule(ALIGN_PARENT_BOTTOM);
        enrollTextLp.setMargins(dpInPixels.get(30), 0, dpInPixels.get(30), 0);
        enrollTextLay.setPadding(0, 0, 0, dpInPixels.get(10));
        enrollTextLay.setLayoutParams(enrollTextLp);
        addView(enrollTextLay);

        enrollTextPr = new TextView(context);
        enrollTextPr.setId(R.id.dd_offline_class_enroll_pr);
        enrollTextPr.setTextSize(12);
        enrollTextPr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        enrollTextPr.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        RelativeLayout.LayoutParams enrollTextPrLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        enrollTextPrLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.dd_offline_class_apply);
        enrollTextPrLp.topMargin = dpInPixels.get(4);
        enrollTextPr.setPadding(0, dpInPixels.get(4), 0, 0);
        enrollTextPr.setLayoutParams(enrollTextPrLp);
        enrollTextPr.setText("剩余名额：");
        enrollTextLay.addView(enrollTextPr);

        enrollText = new TextView(context);
        enrollText.setId(R.id.dd_offline_class_enroll);
        enrollText.setTextSize(15);
        enrollText.setTextColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        RelativeLayout.LayoutParams enrollTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        enrollTextParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.dd_offline_class_apply);
        // The value is placed immediately after the "剩余名额：" prefix; both carry the same top margin
        // of 4 so their baselines stay close.
        enrollTextParams.addRule(RIGHT_OF, R.id.dd_offline_class_enroll_pr);
        enrollTextParams.topMargin = dpInPixels.get(4);
        enrollText.setText("--");
        enrollText.setTypeface(FontUtils.getBebasTypeface(context));
        enrollText.setLayoutParams(enrollTextParams);
        enrollTextLay.addView(enrollText);

        teachingBtnTv = new TextView(context);
        LayoutParams teachingLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // RelativeLayout resolves this rule among enrollTextLay's own children, so it refers to
        // applyText, not to joinText in bottomRelativeLayout1; rules are resolved at measure time,
        // so adding this view before applyText is fine.
        teachingLp.addRule(RelativeLayout.LEFT_OF, R.id.tv_study_read_joins);
        teachingLp.rightMargin = dpInPixels.get(8);
        teachingBtnTv.setLayoutParams(teachingLp);
        teachingBtnTv.setId(R.id.tv_study_offline_class_teaching);
        teachingBtnTv.setGravity(Gravity.CENTER);
        teachingBtnTv.setTextSize(12);
        teachingBtnTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        teachingBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
        teachingBtnTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        teachingBtnTv.setText(context.getString(R.string.study_apply_for_teaching));
        teachingBtnTv.setPadding(dpInPixels.get(8), dpInPixels.get(8), dpInPixels.get(8), dpInPixels.get(8));
        // Starts GONE; when shown it sits 8 to the left of the apply button.
        teachingBtnTv.setVisibility(GONE);
        enrollTextLay.addView(teachingBtnTv);

        applyText = new TextView(context);
        LayoutParams applyLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This pins the button to the parent's end edge.
        applyLp.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        applyText.setLayoutParams(applyLp);
        // teachingBtnTv's LEFT_OF rule depends on this id; changing it detaches the teaching
        // button from the apply button.
        applyText.setId(R.id.tv_study_read_joins);
        applyText.setGravity(Gravity.CENTER);
        applyText.setTextSize(12);
        applyText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        applyText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        applyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        applyText.setText(context.getString(R.string.study_read_sign_up_now));
        // The button wraps its content, so this padding of 18 horizontally and 9 vertically sets
        // the pill's size around the text.
        applyText.setPadding(dpInPixels.get(18), dpInPixels.get(9),
                dpInPixels.get(18), dpInPixels.get(9));
        enrollTextLay.addView(applyText);
    }
}
