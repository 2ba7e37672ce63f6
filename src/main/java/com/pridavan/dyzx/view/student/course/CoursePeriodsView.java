/*
 * Builds, entirely in code, a white screen with a scrolling column above a bottom bar that holds
 * one centred button. Every constructor calls init, which runs createView once. createView fills
 * the column in a fixed order: the course list with an unfold toggle, a person-info block with
 * three label rows, and a notice card with a web view. It then adds the bottom bar. Public fields
 * expose the pieces a caller fills or listens to. The two public item builders each append one
 * course card or one empty-state card to a LinearLayout the caller passes, and return that card.
 */
package com.pridavan.dyzx.view.student.course;

import android.content.Context;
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
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

/**
 * Each of the four constructors passes its arguments to the matching RelativeLayout constructor
 * and then calls init, so inflating from XML and building in code give the same child tree; attrs
 * and style values reach only the superclass.
 */
public class CoursePeriodsView extends RelativeLayout {

    public CoursePeriodsView(Context context) {
        super(context);
        init(context);
    }

    public CoursePeriodsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoursePeriodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CoursePeriodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Set by init before createView runs, because every builder uses it to create views and
     * resolve colours.
     */
    private Context mContext;
    /**
     * This value is used two ways: passed straight to LayoutParamsUtils as a margin, and as the
     * key for dpInPixels.get. Changing it changes both. Field initialisers run after
     * super(...) returns, so it is already 15 when init builds the tree.
     */
    private int mPadding = 15;

    /**
     * Inner vertical list made in courseListView. It is the first child of a margin wrapper whose
     * second child is the unfold row, so anything added here stays above that row.
     */
    public LinearLayout courseListLlay;
    /**
     * Replaced on every courseListItemView call, so it points at the badge box of the most
     * recently built card only. It stays null until that method first runs, while every other
     * public field is set by the constructor.
     */
    public LinearLayout iconLayout;
    public LinearLayout personLlay;
    public LinearLayout noticeLlay;
    public TextView selectPeriodTv;
    public TextView unfoldOrCloseTv;
    public SimpleNotRollWebView tvClassNotice;

    /**
     * mContext must be assigned first, since createView and all the builders it calls create views
     * from it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * Puts the one button into the bottom bar. Its width is MATCH_PARENT less 40 left and right
     * margins from LayoutParamsUtils, inside the bar's own padding, and its vertical padding comes
     * from dpInPixels.get(12).
     */
    private void bottomView(RelativeLayout parentRlay) {
        selectPeriodTv = new TextView(mContext);
        selectPeriodTv.setId(R.id.course_issue_course_select_period_tv);
        selectPeriodTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        selectPeriodTv.setTextSize(14);
        selectPeriodTv.setGravity(Gravity.CENTER);
        selectPeriodTv.setText(R.string.course_issue_updata_sure_btn);
        selectPeriodTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        selectPeriodTv.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_30);
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 40, 0, 40, 0);
        // With both centre rules the button sits in the middle of the
        // bottom bar.
        layoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        parentRlay.addView(selectPeriodTv, layoutParams);
    }

    /**
     * Builds the course-list section as a wrapper with horizontal margins of mPadding. The wrapper
     * holds first the list the field courseListLlay refers to, then a row with the unfold or close
     * toggle centred in it.
     */
    private void courseListView(LinearLayout parentLlay) {
        LinearLayout courseListLlay = new LinearLayout(mContext);
        courseListLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.addView(courseListLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, 0f, mPadding, 0f));
        // The local variable of the same name shadows the field, so the this. prefix is what makes
        // the field point at the inner list while the local stays the wrapper.
        this.courseListLlay = new LinearLayout(mContext);
        this.courseListLlay.setId(R.id.course_issue_course_list_llay);
        this.courseListLlay.setOrientation(LinearLayout.VERTICAL);
        courseListLlay.addView(this.courseListLlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A RelativeLayout row lets the wrap-sized toggle be centred horizontally across the full
        // width.
        RelativeLayout unfoldRlay = new RelativeLayout(mContext);
        courseListLlay.addView(unfoldRlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        unfoldOrCloseTv = new TextView(mContext);
        unfoldOrCloseTv.setId(R.id.course_issue_unfold_or_close_tv);
        unfoldOrCloseTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        unfoldOrCloseTv.setTextSize(14);
        unfoldOrCloseTv.setGravity(Gravity.CENTER);
        // Relative placement puts the down-arrow drawable at the end side of the text, after it in
        // left-to-right layouts, with a gap of dpInPixels.get(2).
        unfoldOrCloseTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_down_araow, 0);
        unfoldOrCloseTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        // Vertical padding uses mPadding as the dpInPixels key, so with the default 15 it is
        // dpInPixels.get(15) above and below the text.
        unfoldOrCloseTv.setPadding(0, TrackingCodes.dpInPixels.get(mPadding), 0, TrackingCodes.dpInPixels.get(mPadding));
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        unfoldRlay.addView(unfoldOrCloseTv, layoutParams);
    }

    /**
     * Builds the notice card: a rounded background with dpInPixels.get(mPadding) padding on every
     * side and mPadding margins from LayoutParamsUtils. It contains a bold title from a string
     * resource, followed by the web view stored in tvClassNotice.
     */
    private void courseNotice(LinearLayout parentLlay) {
        noticeLlay = new LinearLayout(mContext);
        noticeLlay.setOrientation(LinearLayout.VERTICAL);
        noticeLlay.setBackgroundResource(R.drawable.shape_round_f6f8fa_8);
        noticeLlay.setPadding(TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding));
        parentLlay.addView(noticeLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, mPadding, mPadding, mPadding));

        TextView noticeTitleTv = new TextView(mContext);
        noticeTitleTv.setId(R.id.course_issue_course_notice_t_tv);
        noticeTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
        noticeTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        noticeTitleTv.setTextSize(14);
        noticeTitleTv.setText(R.string.course_issue_updata_item_notice_title);
        // The 15f bottom margin is a literal, not mPadding, so changing mPadding leaves the gap
        // under the title unchanged.
        noticeLlay.addView(noticeTitleTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 0f, 0f, 15f));

        tvClassNotice = new SimpleNotRollWebView(mContext);
        // The colour resource is set as the web view's background so the page area does not paint
        // its own default over the card.
        tvClassNotice.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));
        tvClassNotice.setOverScrollMode(OVER_SCROLL_NEVER);
        // WRAP_CONTENT height lets the web content set the card's height, leaving scrolling to the
        // outer NestedScrollView.
        LinearLayout.LayoutParams webLlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvClassNotice.setLayoutParams(webLlp);
        noticeLlay.addView(tvClassNotice);
    }

    /**
     * Builds the whole tree in one pass: a NestedScrollView filling the space above the bottom
     * bar, one vertical column inside it, then the bottom bar pinned to the parent's bottom.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setId(R.id.course_issue_course_scorll);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // RelativeLayout resolves this id among its children at layout time, so the rule works
        // even though the bar is added later. Without the bar's setId, the scroll view would fill
        // the whole height and run under the bar.
        layoutParams2.addRule(RelativeLayout.ABOVE, R.id.course_issue_course_bottom_rlay);
        addView(scrollView, layoutParams2);

        LinearLayout courseLlay = new LinearLayout(mContext);
        LinearLayout.LayoutParams courseLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        courseLlay.setLayoutParams(courseLp);
        courseLlay.setOrientation(LinearLayout.VERTICAL);
        // Blocking focus for all descendants keeps any child, the web view included, from taking
        // focus. A NestedScrollView scrolls to bring a focused child into view.
        courseLlay.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // A NestedScrollView accepts only one direct child, so every section goes into courseLlay.
        scrollView.addView(courseLlay);

        // The call order fixes the vertical order of the sections: course list, person info,
        // notice card.
        courseListView(courseLlay);
        personInfoView(courseLlay);
        courseNotice(courseLlay);

        RelativeLayout mRlayBottomBtn = new RelativeLayout(mContext);
        // This id must stay the one named in the scroll view's ABOVE rule.
        mRlayBottomBtn.setId(R.id.course_issue_course_bottom_rlay);
        mRlayBottomBtn.setBackgroundResource(R.color.white);
        // The bar's padding of dpInPixels.get(mPadding) on every side surrounds the button's own
        // 40 side margins.
        mRlayBottomBtn.setPadding(TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding));
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This pins the bar to the bottom edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(mRlayBottomBtn, layoutParams);
        bottomView(mRlayBottomBtn);
    }

    /**
     * Appends one horizontal row to the given layout: a label from the string resource prRes, then
     * a value TextView holding a fixed literal until a caller changes it. Rows have mPadding side
     * margins and dpInPixels.get(5) top padding, and each call makes a new pair of views carrying
     * the same two ids.
     */
    private void infoView(LinearLayout courseListLlay, int prRes) {
        LinearLayout itemDetailLlay = new LinearLayout(mContext);
        itemDetailLlay.setOrientation(LinearLayout.HORIZONTAL);
        itemDetailLlay.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        courseListLlay.addView(itemDetailLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, 0f, mPadding, 0f));
        TextView prTv = new TextView(mContext);
        prTv.setId(R.id.course_issue_course_list_item_info_pr_tv);
        prTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        prTv.setTextSize(13);
        prTv.setText(prRes);
        itemDetailLlay.addView(prTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView infoTv = new TextView(mContext);
        infoTv.setId(R.id.course_issue_course_list_item_info_tv);
        infoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        infoTv.setTextSize(13);
        infoTv.setText("2021年11月15日 9:00");
        itemDetailLlay.addView(infoTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Appends one label-and-value row to the person block with a 12f top margin. The label is 80
     * wide through LayoutParamsUtils, so values line up across rows. The value starts with a fixed
     * literal, in a darker colour than the label.
     */
    private void personInfoItemView(LinearLayout personLlay, int prRes, int leftRes) {
        LinearLayout itemLlay = new LinearLayout(mContext);
        itemLlay.setOrientation(LinearLayout.HORIZONTAL);
        itemLlay.setGravity(Gravity.CENTER_VERTICAL);
        personLlay.addView(itemLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 12f, 0f, 0f));

        TextView mTvNameLabel = new TextView(mContext);
        mTvNameLabel.setId(R.id.course_issue_course_list_item_person_n_tv);
        mTvNameLabel.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        mTvNameLabel.setTextSize(13);
        mTvNameLabel.setText(prRes);
        mTvNameLabel.setGravity(Gravity.CENTER_VERTICAL);
        itemLlay.addView(mTvNameLabel, LayoutParamsUtils.linearLayoutParams(80, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView infoTv = new TextView(mContext);
        infoTv.setId(R.id.course_issue_course_list_item_info_tv);
        infoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        infoTv.setTextSize(13);
        infoTv.setText("2021年11月15日 9:00");
        itemLlay.addView(infoTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 0f, 0f, 0f));
    }

    /**
     * Builds the person block: a bold header, a 1f-high divider with a 12f top margin, then three
     * rows from personInfoItemView in the order of the calls below. Its top padding of 20 goes
     * straight to setPadding rather than through dpInPixels, and its margins are mPadding except
     * 9f at the bottom.
     */
    private void personInfoView(LinearLayout parentLlay) {
        personLlay = new LinearLayout(mContext);
        personLlay.setOrientation(LinearLayout.VERTICAL);
        personLlay.setPadding(0, 20, 0, 0);
        parentLlay.addView(personLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, mPadding, mPadding, 9f));
        TextView mTvHead = new TextView(mContext);
        mTvHead.setId(R.id.course_issue_course_list_item_person_t_tv);
        mTvHead.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mTvHead.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvHead.setTextSize(14);
        mTvHead.setText(R.string.course_issue_updata_item_person_text);
        personLlay.addView(mTvHead, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 0f, 0f, 10f));

        View lineMrg = new View(mContext);
        lineMrg.setBackgroundResource(R.color.color_e4e8ea);
        personLlay.addView(lineMrg, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1f, 0f, 12f, 0f, 0f));
        personInfoItemView(personLlay, R.string.evalua_family_child_name_pr, R.mipmap.person_name_icon);
        personInfoItemView(personLlay, R.string.set_phone, R.mipmap.person_phon_icon);
        personInfoItemView(personLlay, R.string.study_offline_sure_order_card, R.mipmap.person_cardid_icon);
    }

    /**
     * Appends an empty-state card to the given list with a top margin of mPadding and returns it.
     * The card holds a full-width, vertically centred text with an icon at its start, plus a badge
     * box at the top right. The box is added after the text, so RelativeLayout draws it over the
     * text's right end.
     */
    public RelativeLayout noCourseListItemView(LinearLayout courseListLlay) {
        RelativeLayout itemRlay = new RelativeLayout(mContext);
        itemRlay.setBackgroundResource(R.drawable.shape_round_fcfaf9_8);
        courseListLlay.addView(itemRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, mPadding, 0, 0));
        TextView mTvClassName = new TextView(mContext);
        mTvClassName.setId(R.id.ll_study_offline_sure_order_item_no_data_tv);
        mTvClassName.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        mTvClassName.setTextSize(14);
        RelativeLayout.LayoutParams nameLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nameLp.setMargins(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        nameLp.addRule(RelativeLayout.CENTER_VERTICAL);
        mTvClassName.setLayoutParams(nameLp);
        // Padding of dpInPixels.get(16) on all sides, on top of the dpInPixels.get(8) side
        // margins, sets the card's height, since the card wraps its content.
        mTvClassName.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        mTvClassName.setText("《学习方法-银川站》-预报名");
        mTvClassName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_issue_title, 0, 0, 0);
        mTvClassName.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        itemRlay.addView(mTvClassName);
        LinearLayout llay = new LinearLayout(mContext);
        // This is a fixed-size box pinned to the item's right edge, inset by
        // dpInPixels.get(14).
        RelativeLayout.LayoutParams rippleLp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(56), TrackingCodes.dpInPixels.get(22));
        rippleLp.rightMargin = TrackingCodes.dpInPixels.get(14);
        rippleLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        llay.setLayoutParams(rippleLp);
        itemRlay.addView(llay);

        TextView preIv = new TextView(mContext);
        preIv.setId(R.id.course_issue_course_list_item_iv);
        preIv.setBackgroundResource(R.mipmap.icon_pre_registration);
        llay.addView(preIv);
        return itemRlay;
    }

    /**
     * Appends one course card to the given layout with a 16 top margin and returns it. Every
     * optional piece starts GONE: the top strip with check icon, label and tag, both dividers, the
     * bottom-right select icon and the top-right badge box. A caller shows them through the
     * returned card's ids or, for the last card built, iconLayout. The visible body is the bold
     * period title followed by three info rows.
     */
    public RelativeLayout courseListItemView(LinearLayout courseLlay) {
        RelativeLayout classItemRlay = new RelativeLayout(mContext);
        courseLlay.addView(classItemRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));
        classItemRlay.setBackgroundResource(R.drawable.shape_class_select_bg);

        RelativeLayout chkRlay = new RelativeLayout(mContext);
        classItemRlay.setId(R.id.course_issue_check_rlay);
        chkRlay.setVisibility(View.GONE);
        // Top and bottom padding use the key mPadding + 3, which is 18 with the default mPadding.
        chkRlay.setPadding(TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding + 3), -5, TrackingCodes.dpInPixels.get(mPadding + 3));
        classItemRlay.addView(chkRlay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView listItemIv = new ImageView(mContext);
        listItemIv.setId(R.id.course_issue_course_list_item_iv);
        listItemIv.setImageResource(R.mipmap.check_df_icon);
        listItemIv.setVisibility(View.GONE);
        LayoutParams imgLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        chkRlay.addView(listItemIv, imgLp);
        TextView itemPrTv = new TextView(mContext);
        itemPrTv.setId(R.id.course_issue_course_list_item_pr_tv);
        itemPrTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        itemPrTv.setTextSize(14);
        itemPrTv.setVisibility(View.GONE);
        // The left margin mPadding - 9 is 6 with the default mPadding, and END_OF places the label
        // after the check icon.
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding - 9, 0, 0, 0);
        layoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.addRule(END_OF, R.id.course_issue_course_list_item_iv);
        chkRlay.addView(itemPrTv, layoutParams);
        TextView itemTagTv = new TextView(mContext);
        itemTagTv.setBackgroundResource(R.mipmap.schedule_course_icon);
        itemTagTv.setTextSize(12);
        itemTagTv.setText("排期课");
        itemTagTv.setVisibility(View.GONE);
        itemTagTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        itemTagTv.setGravity(Gravity.CENTER);
        itemTagTv.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(5));
        RelativeLayout.LayoutParams rightIvLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The tag sits at the strip's right edge, and dpInPixels.get(5) of bottom padding raises
        // its text within its background image.
        rightIvLp.addRule(ALIGN_PARENT_RIGHT);
        chkRlay.addView(itemTagTv, rightIvLp);

        LinearLayout itemTopLlay = new LinearLayout(mContext);
        itemTopLlay.setId(R.id.course_issue_course_list_item);
        itemTopLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 16);
        layoutParams2.addRule(BELOW, R.id.course_issue_check_rlay);
        classItemRlay.addView(itemTopLlay, layoutParams2);

        View line1 = new View(mContext);
        line1.setVisibility(View.GONE);
        line1.setBackgroundResource(R.color.color_f4f4f4);
        // The upper divider is inset by mPadding on the left only.
        itemTopLlay.addView(line1, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1f, mPadding, 0, 0, 0));

        TextView mTvClassName = new TextView(mContext);
        mTvClassName.setId(R.id.course_issue_course_list_item_periods_tv);
        mTvClassName.setTextColor(ContextCompat.getColor(mContext, R.color.color_242637));
        mTvClassName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvClassName.setTextSize(16);
        mTvClassName.setText("第三期");
        mTvClassName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_issue_title, 0, 0, 0);
        mTvClassName.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        // The bottom margin mPadding - 7 is 8 with the default mPadding, narrowing the gap above
        // the first info row.
        itemTopLlay.addView(mTvClassName, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, mPadding, mPadding, mPadding - 7));

        // Three rows in this order, each with a different label resource and the same literal
        // value.
        infoView(itemTopLlay, R.string.course_issue_updata_item_stime);
        infoView(itemTopLlay, R.string.course_issue_updata_item_c_address);
        infoView(itemTopLlay, R.string.course_issue_updata_item_residue_seat);
        View line2 = new View(mContext);
        line2.setBackgroundResource(R.color.color_f4f4f4);
        line2.setVisibility(View.GONE);
        itemTopLlay.addView(line2, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1f, 0f, mPadding, 0f, 0f));

        // A 29 by 16 marker sized from dpInPixels, pinned to the card's bottom-right corner and
        // reached by its id.
        ImageView selectIv = new ImageView(mContext);
        selectIv.setImageResource(R.mipmap.icon_class_select);
        RelativeLayout.LayoutParams selectLp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(29), TrackingCodes.dpInPixels.get(16));
        selectLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        selectIv.setVisibility(View.GONE);
        selectIv.setId(R.id.img_study_offline_sure_order_item_course_select);
        selectIv.setLayoutParams(selectLp);
        classItemRlay.addView(selectIv);

        // The same 56 by 22 top-right badge box as in noCourseListItemView, but hidden and also
        // stored in the field, which the next call to this method overwrites.
        iconLayout = new LinearLayout(mContext);
        iconLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rippleLp1 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(56), TrackingCodes.dpInPixels.get(22));
        rippleLp1.rightMargin = TrackingCodes.dpInPixels.get(14);
        rippleLp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconLayout.setLayoutParams(rippleLp1);
        classItemRlay.addView(iconLayout);
        TextView icon = new TextView(mContext);
        icon.setId(R.id.course_issue_course_list_item_iv);
        icon.setBackgroundResource(R.mipmap.icon_pre_registration);
        iconLayout.addView(icon);
        return classItemRlay;
    }
}
