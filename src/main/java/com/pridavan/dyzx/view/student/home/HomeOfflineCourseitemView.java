/*
 * Builds, entirely in code, one home-page list item for offline courses. The item is a header row
 * (bold title, icon, tagline) followed by a card holding a cover area with text overlaid on it
 * and, beneath that, a fixed-width column of course details and buttons. The constructor stores
 * the context and calls init. init first calls initLayout, so the header becomes the first child
 * of this vertical layout, and then builds the card. Some views are kept in public fields; the
 * others get resource ids, which are their only handle once init returns. Several sections are
 * created GONE.
 */
package com.pridavan.dyzx.view.student.home;

import static com.pridavan.dyzx.base.TrackingCodes.dpValues;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * 首页-线下课-列表item
 */
public class HomeOfflineCourseitemView extends LinearLayout {

    /**
     * Every child view is created with this context, so it must be assigned before init or
     * initLayout runs.
     */
    private Context context;
    /**
     * The card under the header, built in init: a vertical layout holding the cover area first and
     * the detail column second.
     */
    public LinearLayout middleLayout;
    /**
     * Header row built by initLayout and added as this view's first child.
     */
    public ConstraintLayout contentLayout;
    /**
     * Container over the top-left corner of the cover that holds courseIv and courseText; it
     * starts GONE and nothing in this class makes it visible.
     */
    public RelativeLayout relativeLayout;
    public ImageView courseIv;
    /**
     * courseText is the label drawn over the badge image; teachingBtnTv and applyText are the two
     * buttons in the bottom row, left and right.
     */
    public TextView courseText,applyText,teachingBtnTv;
    /**
     * RLParam sizes the cover area and bottomLayoutParams sizes the detail column. Editing their
     * fields after the view has been laid out only takes effect once setLayoutParams or
     * requestLayout runs again.
     */
    public LinearLayout.LayoutParams RLParam, bottomLayoutParams;

    /**
     * The only constructor takes just a Context. LayoutInflater needs a (Context, AttributeSet)
     * constructor, so this item can only be created from code.
     */
    public HomeOfflineCourseitemView(Context context) {
        super(context);
        // Assigned before init because init and initLayout read the field, not the parameter.
        this.context = context;
        init();
    }

    /**
     * Builds the whole tree in child order: header, card, cover area with its overlays, then the
     * detail column with time, address, price block, places row and button row. Because the
     * parents are linear layouts, the order of the addView calls is the order on screen.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Must run before middleLayout is added so the header lands above the card in this
        // vertical layout.
        initLayout();
        middleLayout = new LinearLayout(context);
        LayoutParams ll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The card is inset 16dp on the left and 10dp below, with no right or top margin; this
        // matches the header's left inset, so the two line up.
        ll.setMargins(dpValues.get(16), 0, 0, dpValues.get(10));
        middleLayout.setPadding(dpValues.get(16), dpValues.get(16), dpValues.get(16), dpValues.get(16));
        middleLayout.setBackgroundResource(R.drawable.shape_round_fff7f3_bottom_8);
        middleLayout.setLayoutParams(ll);
        middleLayout.setId(R.id.ll_study_offline_list);
        middleLayout.setOrientation(LinearLayout.VERTICAL);
        addView(middleLayout);
        // The cover width follows the device width, while the detail column below uses a fixed
        // width.
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        RelativeLayout imageRL = new RelativeLayout(context);
        // Cover area is the screen width minus 65dp, and 160dp tall. For example, a 1080px screen
        // at density 3 gives 1080 - 195 = 885px wide and 480px tall.
        RLParam = new LayoutParams(screenWidth - ScreenUtils2.dp2px(context, 65),
                ScreenUtils2.dp2px(context, 160));
        imageRL.setLayoutParams(RLParam);
        middleLayout.addView(imageRL);
        // The cover fills the whole area. FIT_XY stretches the image to those bounds without
        // keeping its aspect ratio.
        RoundedImagView image = new RoundedImagView(context);
        image.setId(R.id.iv_study_offline_list);
        image.setCornerRadius(8);
        // Shows a grey colour resource until the caller sets a real image through the
        // iv_study_offline_list id.
        image.setImageResource(R.color.color_999999);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        imageRL.addView(image);
        // Hidden badge container; it is added to imageRL after the cover image, so when shown it
        // draws on top of it.
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams relativeParams = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.setMargins(dpValues.get(11), dpValues.get(0), 0, 0);
        relativeLayout.setLayoutParams(relativeParams);
        imageRL.addView(relativeLayout);


        // The badge image is 75dp wide. With adjustViewBounds and a WRAP_CONTENT height, its
        // height follows the drawable's aspect ratio.
        courseIv = new ImageView(context);
        courseIv.setId(R.id.course_issue_course_btn_tv);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(dpValues.get(75), RelativeLayout.LayoutParams.WRAP_CONTENT);
        courseIv.setLayoutParams(tvParams);
        courseIv.setImageResource(R.mipmap.mine_course_top_bg);
        courseIv.setAdjustViewBounds(true);
        relativeLayout.addView(courseIv);

        // CENTER_IN_PARENT centres the label inside relativeLayout, which wraps courseIv, so the
        // text sits over the badge.
        courseText = new TextView(context);
        courseText.setId(R.id.course_issue_course_btn_tv_text);
        RelativeLayout.LayoutParams selectParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        selectParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        selectParams.setMargins(dpValues.get(14), 0, dpValues.get(5), 0);
        courseText.setLayoutParams(selectParams);
        courseText.setTextSize(15);
        courseText.setTextColor(ContextCompat.getColor(context, R.color.white));
        relativeLayout.addView(courseText);

        // The teacher label has no field and is placed ABOVE the total label. RelativeLayout
        // resolves sibling rules by id after all children are added, so referring to a view added
        // later works.
        TextView tv_study_offline_teacher = new TextView(context);
        tv_study_offline_teacher.setId(R.id.tv_study_offline_teacher);
        RelativeLayout.LayoutParams teacherParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        teacherParams.addRule(RelativeLayout.ABOVE, R.id.tv_study_offline_total);
        teacherParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        teacherParams.setMargins(dpValues.get(20), 0, dpValues.get(5), 0);
        tv_study_offline_teacher.setLayoutParams(teacherParams);
        tv_study_offline_teacher.setTextSize(12);
        tv_study_offline_teacher.setMinWidth(dpValues.get(30));
        tv_study_offline_teacher.setTextColor(ContextCompat.getColor(context, R.color.white));
        imageRL.addView(tv_study_offline_teacher);

        // The total label sits just after the price row (END_OF) and shares its bottom edge, so it
        // reads as the row's continuation. The teacher label stacks above it.
        TextView  tv_study_offline_total = new TextView(context);
        tv_study_offline_total.setId(R.id.tv_study_offline_total);
        RelativeLayout.LayoutParams totalParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        totalParams.addRule(RelativeLayout.END_OF, R.id.tv_home_bottom_money);
        totalParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_home_bottom_money);
        // ALIGN_PARENT_BOTTOM plus the 15dp bottom margin match llMoney's own parent-bottom rule
        // and margin, so both rules place the label on the same line.
        totalParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        totalParams.setMargins(dpValues.get(5), dpValues.get(5), dpValues.get(5), dpValues.get(15));
        tv_study_offline_total.setLayoutParams(totalParams);
        tv_study_offline_total.setTextSize(12);
        tv_study_offline_total.setMinWidth(dpValues.get(40));
        tv_study_offline_total.setTextColor(ContextCompat.getColor(context, R.color.white));
        imageRL.addView(tv_study_offline_total);

        // Row at the bottom-left of the cover, 20dp in and 15dp up. It holds three labels: a fixed
        // string, a count, and another fixed string. Its id is the anchor for the total label's
        // END_OF and ALIGN_BOTTOM rules.
        LinearLayout llMoney = new LinearLayout(context);
        llMoney.setId(R.id.tv_home_bottom_money);
        RelativeLayout.LayoutParams profitPriceParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        profitPriceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        profitPriceParams.setMargins(dpValues.get(20), dpValues.get(5), dpValues.get(5), dpValues.get(15));
        llMoney.setLayoutParams(profitPriceParams);
        llMoney.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity keeps the three labels aligned on their bottom edge inside the row.
        llMoney.setGravity(Gravity.BOTTOM);
        imageRL.addView(llMoney);

        TextView tv_study_offline_always_open = new TextView(context);
        tv_study_offline_always_open.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tv_study_offline_always_open.setTextSize(12);
        tv_study_offline_always_open.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv_study_offline_always_open.setText(context.getString(R.string.study_offline_always_open));
        llMoney.addView(tv_study_offline_always_open);

        // Of the three labels, only the middle count has an id, so it is the only one whose text
        // can be changed after init.
        TextView tv_study_offline_count = new TextView(context);
        tv_study_offline_count.setId(R.id.tv_study_offline_count);
        tv_study_offline_count.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tv_study_offline_count.setTextSize(12);
        tv_study_offline_count.setTextColor(ContextCompat.getColor(context, R.color.white));
        llMoney.addView(tv_study_offline_count);

        TextView tv_study_offline_period = new TextView(context);
        tv_study_offline_period.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tv_study_offline_period.setTextSize(12);
        tv_study_offline_period.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv_study_offline_period.setText(context.getString(R.string.study_offline_period));
        llMoney.addView(tv_study_offline_period);

        // The detail column is a fixed 240dp wide rather than tied to the cover width, and starts
        // 16dp below the cover through its top padding.
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setPadding(0,dpValues.get(16),0,0);
        bottomLayoutParams = new LayoutParams(ScreenUtils2.dp2px(context, 240),
                LayoutParams.WRAP_CONTENT);
        bottomLayout.setLayoutParams(bottomLayoutParams);
        middleLayout.addView(bottomLayout);

        // The title has a fixed 40dp height with at most two lines, ellipsized at the end. Longer
        // text is cut to two lines, and shorter text still reserves the 40dp.
        TextView tv_study_offline_title = new TextView(context);
        tv_study_offline_title.setId(R.id.tv_study_offline_title);
        tv_study_offline_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_study_offline_title.setMaxLines(2);
        tv_study_offline_title.setEllipsize(TextUtils.TruncateAt.END);
        tv_study_offline_title.setTextSize(14);
        tv_study_offline_title.setTextColor(ContextCompat.getColor(context, R.color.black));
        tv_study_offline_title.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                dpValues.get(40)));
        bottomLayout.addView(tv_study_offline_title);

        // Class time stays on one line and ends with an ellipsis when too long; it sits 8dp under
        // the title.
        TextView tv_study_offline_class_time = new TextView(context);
        tv_study_offline_class_time.setId(R.id.tv_study_offline_class_time);
        tv_study_offline_class_time.setTextSize(12);
        tv_study_offline_class_time.setSingleLine();
        tv_study_offline_class_time.setEllipsize(TextUtils.TruncateAt.END);
        tv_study_offline_class_time.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_study_offline_class_time.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams timeParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        timeParams.topMargin = dpValues.get(8);
        tv_study_offline_class_time.setLayoutParams(timeParams);
        bottomLayout.addView(tv_study_offline_class_time);

        // The address line starts GONE. It has a small drawable on its start side with an 8dp gap,
        // and sits 4dp under the time when shown.
        TextView tv_study_offline_class_addr = new TextView(context);
        tv_study_offline_class_addr.setVisibility(View.GONE);
        tv_study_offline_class_addr.setId(R.id.tv_study_offline_class_addr);
        tv_study_offline_class_addr.setTextSize(12);
        tv_study_offline_class_addr.setSingleLine();
        tv_study_offline_class_addr.setEllipsize(TextUtils.TruncateAt.END);
        tv_study_offline_class_addr.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tv_study_offline_class_addr.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_round_3edfa4, 0, 0, 0);
        tv_study_offline_class_addr.setCompoundDrawablePadding(dpValues.get(8));
        tv_study_offline_class_addr.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams addrParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addrParams.topMargin = dpValues.get(4);
        tv_study_offline_class_addr.setLayoutParams(addrParams);
        bottomLayout.addView(tv_study_offline_class_addr);

        // 报名价格
        LinearLayout tv_study_offline_class_pr_lay = new LinearLayout(context);
        // Price block, created GONE, holding the price label and a full-width sign-up button below
        // it. Hiding the block hides both.
        tv_study_offline_class_pr_lay.setId(R.id.tv_study_offline_class_pr_lay);
        tv_study_offline_class_pr_lay.setOrientation(LinearLayout.VERTICAL);
        tv_study_offline_class_pr_lay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv_study_offline_class_pr_lay.setVisibility(View.GONE);
        bottomLayout.addView(tv_study_offline_class_pr_lay);

        TextView tv_study_offline_class_pr = new TextView(context);
        tv_study_offline_class_pr.setId(R.id.tv_study_offline_class_pr);
        tv_study_offline_class_pr.setTextSize(12);
        tv_study_offline_class_pr.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_study_offline_class_pr.setGravity(Gravity.CENTER_VERTICAL);
        tv_study_offline_class_pr.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tv_study_offline_class_pr_lay.addView(tv_study_offline_class_pr);

        // The button sits 22dp below the price and spans the block's width; it has neither an id
        // nor a field.
        TextView tv_study_offline_sign_up_now = new TextView(context);
        LayoutParams signUpLay = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        signUpLay.topMargin = dpValues.get(22);
        tv_study_offline_sign_up_now.setLayoutParams(signUpLay);
        tv_study_offline_sign_up_now.setGravity(Gravity.CENTER);
        tv_study_offline_sign_up_now.setTextSize(12);
        tv_study_offline_sign_up_now.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        tv_study_offline_sign_up_now.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv_study_offline_sign_up_now.setText(context.getString(R.string.study_read_sign_up_now));
        tv_study_offline_sign_up_now.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_study_offline_sign_up_now.setPadding(0, dpValues.get(9), 0, dpValues.get(9));
        tv_study_offline_class_pr_lay.addView(tv_study_offline_sign_up_now);



        //报名人数布局
        LinearLayout layEnt = new LinearLayout(context);
        // Remaining-places row: a bold label, the count and the total side by side. Bottom gravity
        // aligns the 18sp count with the 12sp texts on their lower edge.
        layEnt.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layEntLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layEntLp.topMargin = dpValues.get(11);
        layEnt.setLayoutParams(layEntLp);
        layEnt.setGravity(Gravity.BOTTOM);
        bottomLayout.addView(layEnt);

        TextView dd_offline_class_enroll_pr = new TextView(context);
        dd_offline_class_enroll_pr.setId(R.id.dd_offline_class_enroll_pr);
        dd_offline_class_enroll_pr.setTextSize(12);
        dd_offline_class_enroll_pr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dd_offline_class_enroll_pr.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        dd_offline_class_enroll_pr.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Fixed label meaning "remaining places:", followed by the count.
        dd_offline_class_enroll_pr.setText("剩余名额：");
        layEnt.addView(dd_offline_class_enroll_pr);

        TextView dd_offline_class_enroll = new TextView(context);
        dd_offline_class_enroll.setId(R.id.dd_offline_class_enroll);
        dd_offline_class_enroll.setTextSize(18);
        dd_offline_class_enroll.setTypeface(Typeface.DEFAULT_BOLD);
        // The second setTypeface call replaces DEFAULT_BOLD, so the Bebas typeface from FontUtils
        // is what this count displays.
        dd_offline_class_enroll.setTypeface(FontUtils.getBebasTypeface(context));
        dd_offline_class_enroll.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        dd_offline_class_enroll.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Shows "--" until text is set through the dd_offline_class_enroll id; the total below
        // starts the same way.
        dd_offline_class_enroll.setText("--");
        layEnt.addView(dd_offline_class_enroll);

        TextView dd_offline_class_enroll_total_pr = new TextView(context);
        dd_offline_class_enroll_total_pr.setId(R.id.dd_offline_class_enroll_total_pr);
        dd_offline_class_enroll_total_pr.setTextSize(12);
        dd_offline_class_enroll_total_pr.setTypeface(Typeface.DEFAULT_BOLD);
        dd_offline_class_enroll_total_pr.setTypeface(FontUtils.getBebasTypeface(context));
        dd_offline_class_enroll_total_pr.setTextColor(ContextCompat.getColor(context, R.color.color_c6c6c6));
        dd_offline_class_enroll_total_pr.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        dd_offline_class_enroll_total_pr.setText("--");
        layEnt.addView(dd_offline_class_enroll_total_pr);

        // Button row 10dp under the places row. teachingBtnTv takes its own width and applyText
        // fills the rest, so the two stay on one line for any text length.
        LinearLayout tv_study_offline_class_bottom_btn_lay = new LinearLayout(context);
        tv_study_offline_class_bottom_btn_lay.setId(R.id.tv_study_offline_class_bottom_btn_lay);
        tv_study_offline_class_bottom_btn_lay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams btnLayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        btnLayLp.topMargin = dpValues.get(10);
        tv_study_offline_class_bottom_btn_lay.setLayoutParams(btnLayLp);
        tv_study_offline_class_bottom_btn_lay.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.addView(tv_study_offline_class_bottom_btn_lay);


        // Outlined button with red text and 20dp side padding. Its 14dp right margin is the gap
        // before applyText.
        teachingBtnTv = new TextView(context);
        LayoutParams layoutTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutTitleParams.rightMargin = dpValues.get(14);
        teachingBtnTv.setLayoutParams(layoutTitleParams);
        teachingBtnTv.setId(R.id.tv_study_offline_class_teaching);
        teachingBtnTv.setGravity(Gravity.CENTER);
        teachingBtnTv.setTextSize(12);
        teachingBtnTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        teachingBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
        teachingBtnTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        teachingBtnTv.setText(context.getString(R.string.study_apply_for_teaching));
        teachingBtnTv.setPadding(dpValues.get(20), dpValues.get(9), dpValues.get(20), dpValues.get(9));
        tv_study_offline_class_bottom_btn_lay.addView(teachingBtnTv);


        applyText = new TextView(context);
        // Width 0 with weight 1 gives applyText all the horizontal space left after teachingBtnTv
        // and its margin.
        LayoutParams layoutApllyParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutApllyParams.weight = 1;
        applyText.setLayoutParams(layoutApllyParams);
        applyText.setId(R.id.tv_study_offline_class_apply);
        applyText.setGravity(Gravity.CENTER);
        applyText.setTextSize(12);
        applyText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        applyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        applyText.setText(context.getString(R.string.study_read_sign_up_now));
        applyText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        applyText.setPadding(0, dpValues.get(9), 0, dpValues.get(9));
        tv_study_offline_class_bottom_btn_lay.addView(applyText);

    }


    /**
     * Builds the header: a bold "线下课" title pinned to the top-left, an icon aligned to the title's
     * bottom, and a tagline at the right edge on the same bottom line.
     */
    private void initLayout() {
        contentLayout = new ConstraintLayout(context);
        contentLayout.setPadding(dpValues.get(16), dpValues.get(16), dpValues.get(16), dpValues.get(16));
        contentLayout.setBackgroundResource(R.drawable.shape_round_ffdcb5_20);
        LinearLayout.LayoutParams contentLayout_lp = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Header inset 16dp left and 10dp top with no right margin, matching the card's left inset
        // below it.
        contentLayout_lp.setMargins(dpValues.get(16), dpValues.get(10), 0, 0);
        contentLayout.setLayoutParams(contentLayout_lp);
        addView(contentLayout);


        TextView tv_live_title = new TextView(context);
        // The id must be set before the icon and tagline read tv_live_title.getId() for their
        // bottomToBottom rules; without it they would receive View.NO_ID.
        tv_live_title.setId(R.id.home_live_tv);
        ConstraintLayout.LayoutParams titleLayout_lp = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLayout_lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        titleLayout_lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        tv_live_title.setLayoutParams(titleLayout_lp);
        tv_live_title.setTextSize(18);
        tv_live_title.setText("线下课");
        tv_live_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_live_title.setTextColor(ContextCompat.getColor(context, R.color.color_894f10));
        contentLayout.addView(tv_live_title);


        ImageView iv_title_icon = new ImageView(context);
        ConstraintLayout.LayoutParams iconLayout_lp = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLayout_lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        iconLayout_lp.bottomToBottom = tv_live_title.getId();
        // The icon is offset a fixed 53dp from the parent's left edge rather than chained to the
        // title's end, so it does not move if the title width changes.
        iconLayout_lp.leftMargin = dpValues.get(53);
        iv_title_icon.setLayoutParams(iconLayout_lp);
        iv_title_icon.setImageResource(R.mipmap.home_offline_icon);
        contentLayout.addView(iv_title_icon);

        TextView tv_title_more = new TextView(context);
        ConstraintLayout.LayoutParams moreLayout_lp = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moreLayout_lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        moreLayout_lp.bottomToBottom = tv_live_title.getId();
        // The tagline sits at the right edge on the title's bottom line, raised 5dp by this bottom
        // margin.
        moreLayout_lp.bottomMargin = dpValues.get(5);
        tv_title_more.setLayoutParams(moreLayout_lp);
        tv_title_more.setGravity(Gravity.CENTER);
        tv_title_more.setTextSize(14);
        tv_title_more.setText("更多体验·更多生活");
        tv_title_more.setTextColor(ContextCompat.getColor(context, R.color.color_875824));
        contentLayout.addView(tv_title_more);

    }


}
