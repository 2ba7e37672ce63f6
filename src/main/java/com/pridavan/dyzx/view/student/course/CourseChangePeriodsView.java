/*
 * Builds a course-period change screen entirely in code: a scrollable column of cards above a
 * fixed bottom bar that holds one rounded confirm button. Every constructor calls init, which runs
 * createView once, so the whole tree exists as soon as the view is constructed, whether in code or
 * by XML inflation. The scroll column holds the period-list card and a personal-info card with
 * three icon rows. Callers fill the list's empty container courseListLlay by calling
 * courseListItemView once per period. The public fields expose the list container, the
 * expand/collapse label, the confirm button and the info cards, so code outside this class can
 * fill and change them.
 */
package com.pridavan.dyzx.view.student.course;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

/**
 * Extends RelativeLayout so the two root children can be placed by id rules: the bottom bar is
 * pinned to the parent bottom, and the scroll view sits ABOVE it.
 */
public class CourseChangePeriodsView extends RelativeLayout {

    /**
     * Set in init before createView runs, and read by every builder method to create views and
     * resolve colours.
     */
    private Context mContext;
    //期数列表容器
    public LinearLayout courseListLlay;
    //展开或关闭提示
    public TextView unfoldOrCloseTv, selectPeriodTv;
    /**
     * personLlay is assigned by personInfoView. noticeLlay is assigned only inside courseNotice,
     * so it holds null until that method runs.
     */
    public LinearLayout personLlay, noticeLlay;
    /**
     * This is the base spacing. Margins passed to LayoutParamsUtils take it directly. Paddings and
     * drawable gaps go through TrackingCodes.dpInPixels.get first.
     */
    private int mPadding = 15;

    /**
     * Each of the four constructors calls init right after super, so the child views exist before
     * the caller receives the view.
     */
    public CourseChangePeriodsView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflation constructor: attrs go only to the superclass and no custom attributes are read, so
     * the layout is the same however the view is declared in XML.
     */
    public CourseChangePeriodsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CourseChangePeriodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CourseChangePeriodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The order matters here: mContext must be stored first, because createView and all its
     * helpers build views from it.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Adds the root children in this order: the scroll view, then its column with the list card
     * and the info card, then the bottom bar and its button.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        //滚动区域
        NestedScrollView scrollView = new NestedScrollView(mContext);
        // Giving the scroll view an id lets the framework save and restore its state, such as
        // scroll position, when the view hierarchy is recreated.
        scrollView.setId(R.id.course_issue_course_scorll);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        LayoutParams scrollRLayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This rule names the bottom bar's id before the bar is added. RelativeLayout resolves
        // rules by id at layout time, so this works as long as the bar created below keeps that
        // id. Without the rule, the scroll view would fill the whole height and run under the bar.
        scrollRLayParams.addRule(RelativeLayout.ABOVE, R.id.course_issue_course_bottom_rlay);
        addView(scrollView, scrollRLayParams);

        //滚动区域子布局
        LinearLayout scrollLlay = new LinearLayout(mContext);
        scrollLlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollLlay.setOrientation(LinearLayout.VERTICAL);//设置成垂直布局
        // No child of the column can take focus, so focus changes cannot make the scroll view jump
        // to a focused child when rows are added or changed.
        scrollLlay.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scrollView.addView(scrollLlay);

        //期数列表布局
        courseListView(scrollLlay);

        //创建个人信息布局
        personInfoView(scrollLlay);

        //底部区域
        final RelativeLayout rLayout = new RelativeLayout(mContext);
        rLayout.setId(R.id.course_issue_course_bottom_rlay);
        rLayout.setBackgroundResource(R.color.white);
        // With mPadding at 15, each side of the bar gets dpInPixels.get(15) of padding around the
        // button.
        rLayout.setPadding(TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding),
                TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding));
        LayoutParams rLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bar is pinned to the bottom with WRAP_CONTENT height, so its height is the button
        // plus padding, and the scroll view gets the remaining space above it.
        rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(rLayout, rLayoutParams);
        //确认修改按钮
        bottomView(rLayout);
    }

    // 期数列表布局
    private void courseListView(LinearLayout parentView) {

        //父布局
        LinearLayout linearLayout = new LinearLayout(mContext);
        // This is the white rounded card. It wraps both the period rows and the expand/collapse
        // label, so the two scroll together as one block.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_8);
        // The last margin argument is 0 here, while the info card below passes mPadding for all
        // four margins.
        parentView.addView(linearLayout,
                LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, mPadding, mPadding,
                        0));

        //期数列表容器
        courseListLlay = new LinearLayout(mContext);
        // courseListLlay starts empty. Each courseListItemView call with this container as parent
        // appends one period row, and the rows stack in the order of the calls.
        courseListLlay.setId(R.id.course_issue_course_list_llay);
        courseListLlay.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(courseListLlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 显示或关闭提示
        unfoldOrCloseTv = new TextView(mContext);
        unfoldOrCloseTv.setId(R.id.course_issue_unfold_or_close_tv);
        unfoldOrCloseTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d5ea6));
        unfoldOrCloseTv.setTextSize(14);
        unfoldOrCloseTv.setGravity(Gravity.CENTER);
        // Only vertical padding is set here. The label spans the card width and its text is
        // centred.
        unfoldOrCloseTv.setPadding(0, TrackingCodes.dpInPixels.get(mPadding),
                0, TrackingCodes.dpInPixels.get(mPadding));
        linearLayout.addView(unfoldOrCloseTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // 个人信息
    private void personInfoView(LinearLayout parentView) {

        personLlay = new LinearLayout(mContext);
        personLlay.setOrientation(LinearLayout.VERTICAL);
        // The background here is a bitmap resource, not the rounded shape drawable used by the
        // list card.
        personLlay.setBackgroundResource(R.mipmap.person_bg);
        personLlay.setPadding(TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding),
                TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding));
        parentView.addView(personLlay,
                LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, mPadding, mPadding,
                        mPadding));

        TextView title = new TextView(mContext);
        title.setId(R.id.course_issue_course_list_item_person_t_tv);
        title.setTextColor(ContextCompat.getColor(mContext, R.color.color_8e5c30));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextSize(14);
        title.setText(R.string.course_issue_updata_item_person_text);
        // A raw bottom margin argument of 10 separates the bold heading from the first row.
        personLlay.addView(title, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0,
                0, 10));

        // Three rows are appended in fixed order: name, phone, then card id. Each call adds its
        // row below the previous one.
        personInfoItemView(personLlay, R.string.course_issue_updata_item_person_name,
                R.mipmap.person_name_icon);
        personInfoItemView(personLlay, R.string.course_issue_updata_item_person_phone,
                R.mipmap.person_phon_icon);
        personInfoItemView(personLlay, R.string.course_issue_updata_item_person_card,
                R.mipmap.person_cardid_icon);
    }

    // 个人信息子项
    private void personInfoItemView(LinearLayout parentView, int title,
                                    int iconInt) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(RelativeLayout.CENTER_VERTICAL);
        // A top margin argument of 5 spaces each row from the one above.
        parentView.addView(linearLayout,
                LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0,
                        0));

        TextView title_tv = new TextView(mContext);
        // All three rows give their views the same ids. A by-id lookup inside personLlay therefore
        // finds only the first row's views.
        title_tv.setId(R.id.course_issue_course_list_item_person_n_tv);
        title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8b572a));
        title_tv.setTextSize(14);
        title_tv.setText(title);
        title_tv.setGravity(RelativeLayout.CENTER_VERTICAL);
        title_tv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        // The icon goes on the start edge, which is the right side in right-to-left layouts. The
        // zeros leave the other three sides without drawables, and the gap between icon and text
        // is dpInPixels.get(8).
        title_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconInt, 0, 0, 0);
        // Every row's label has the same fixed width of 100, so the value texts of the three rows
        // start at the same horizontal position.
        linearLayout.addView(title_tv, LayoutParamsUtils.linearLayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView text = new TextView(mContext);
        // This id is also used for the value texts in the period rows built by infoView.
        text.setId(R.id.course_issue_course_list_item_info_tv);
        text.setTextColor(ContextCompat.getColor(mContext, R.color.color_8b572a));
        text.setTextSize(14);
        text.setText("2021年11月15日 9:00");
        linearLayout.addView(text, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // 课程期数子项
    public RelativeLayout courseListItemView(LinearLayout parentView, final String period) {

        //Item 布局
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // Builds one period row, appends it to parentView and returns its root. Every row gets
        // this same root id, so only the returned reference tells rows apart.
        relativeLayout.setId(R.id.frameLayout);
        parentView.addView(relativeLayout,
                LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //选中布局
        RelativeLayout checkRLay = new RelativeLayout(mContext);
        // This is the header strip, with the check icon at the start, the description after it and
        // the tag pinned right. The body below is placed BELOW this id, so the id must stay set.
        checkRLay.setId(R.id.course_issue_check_rlay);
        // Start padding is dpInPixels.get(15), and top and bottom padding are
        // dpInPixels.get(mPadding + 3), which is dpInPixels.get(18).
        checkRLay.setPadding(TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding + 3),
            -5, TrackingCodes.dpInPixels.get(mPadding + 3));
        relativeLayout.addView(checkRLay,
            LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //选中图标
        ImageView checkIcon = new ImageView(mContext);
        checkIcon.setId(R.id.course_issue_course_list_item_iv);
        // The row starts with the default check image. The icon's id is unique within one row, so
        // a caller can reach it through the returned root.
        checkIcon.setImageResource(R.mipmap.check_df_icon);
        LayoutParams checkIconParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        checkIconParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        checkRLay.addView(checkIcon, checkIconParams);

        //描述
        TextView pr = new TextView(mContext);
        // No text is set on the description here. Its start margin argument is mPadding - 9 = 6,
        // and END_OF keeps it right after the check icon.
        pr.setId(R.id.course_issue_course_list_item_pr_tv);
        pr.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        pr.setTextSize(14);
        LayoutParams prParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding - 9, 0, 0, 0);
        prParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        prParams.addRule(END_OF, R.id.course_issue_course_list_item_iv);
        checkRLay.addView(pr, prParams);

        //排期课标签
        TextView periodCourseTagTv = new TextView(mContext);
        periodCourseTagTv.setBackgroundResource(R.mipmap.schedule_course_icon);
        periodCourseTagTv.setTextSize(12);
        periodCourseTagTv.setText("排期课");
        periodCourseTagTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        periodCourseTagTv.setGravity(Gravity.CENTER);
        // Bottom padding of dpInPixels.get(5) shifts the tag text up inside its bitmap background.
        periodCourseTagTv.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(5));
        LayoutParams periodCourseTagTvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        periodCourseTagTvParams.addRule(ALIGN_PARENT_RIGHT);
        checkRLay.addView(periodCourseTagTv, periodCourseTagTvParams);

        //父布局
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setId(R.id.course_issue_course_list_item);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams linearLayoutParams =
                LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0,
                        0, 0, 0);
        // The body stacks under the header strip through this rule. Without it, both children of
        // the row would overlap at the top.
        linearLayoutParams.addRule(RelativeLayout.BELOW, R.id.course_issue_check_rlay);
        relativeLayout.addView(linearLayout, linearLayoutParams);

        //分隔线
        View dividingLine = new View(mContext);
        dividingLine.setBackgroundResource(R.color.color_f4f4f4);
        // The divider gets a height of 1 and a first margin argument of mPadding, with 0 for the
        // rest.
        linearLayout.addView(dividingLine, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1,
                mPadding, 0, 0, 0));

        //期数标题
        TextView courseListItemPeriodsContentTv = new TextView(mContext);
        courseListItemPeriodsContentTv.setId(R.id.course_issue_course_list_item_periods_tv);
        courseListItemPeriodsContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        courseListItemPeriodsContentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        courseListItemPeriodsContentTv.setTextSize(17);
        courseListItemPeriodsContentTv.setText("第三期");
        linearLayout.addView(courseListItemPeriodsContentTv,
                LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, mPadding, mPadding, mPadding - 7));

        // TextUtils.isEmpty is true for both null and "". So for period "2", only the no-schedule
        // line is built. For null, "" or "1", the four info rows are built instead.
        if (!TextUtils.isEmpty(period) && !"1".equals(period)) {
            noScheduleView(linearLayout);
        } else {
            // Four rows are appended in order: start time, end time, remaining seats, then
            // address.
            infoView(linearLayout, R.string.course_issue_updata_item_stime);
            infoView(linearLayout, R.string.course_issue_updata_item_etime);
            infoView(linearLayout, R.string.course_issue_updata_item_residue_seat);
            infoView(linearLayout, R.string.course_issue_updata_item_c_address);
        }

        //分隔线
        View dividingLine2 = new View(mContext);
        dividingLine2.setBackgroundResource(R.color.color_f4f4f4);
        // The closing divider takes a second margin argument of mPadding. It separates this row
        // from the header of the next row appended to the same parent.
        linearLayout.addView(dividingLine2, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1,
                0, mPadding, 0, 0));
        // The returned root is already attached to parentView, so adding it to another parent
        // throws IllegalStateException, because a view can have only one parent.
        return relativeLayout;
    }

    // 时间地点子项
    private void infoView(LinearLayout parentView, int title) {

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A top padding of dpInPixels.get(5) spaces consecutive info rows.
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        parentView.addView(linearLayout,
                LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, 0,
                        mPadding, 0));

        TextView title_tv = new TextView(mContext);
        // The four rows of one period reuse these two ids, so a by-id lookup finds only the
        // start-time row's views.
        title_tv.setId(R.id.course_issue_course_list_item_info_pr_tv);
        title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
        title_tv.setTextSize(14);
        // title is a string resource id, which is resolved by the resource overload of setText.
        title_tv.setText(title);
        linearLayout.addView(title_tv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView text = new TextView(mContext);
        text.setId(R.id.course_issue_course_list_item_info_tv);
        text.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        text.setTextSize(14);
        text.setText("2021年11月15日 9:00");
        linearLayout.addView(text, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // 无排期提示
    private void noScheduleView(LinearLayout parentView) {

        LinearLayout llay = new LinearLayout(mContext);
        llay.setOrientation(LinearLayout.HORIZONTAL);
        // This single centred line replaces the four info rows whenever the period is neither
        // empty nor "1".
        llay.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        llay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentView.addView(llay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, 0,
                mPadding, 0));

        // This method sets the label's colour and size but gives it no text.
        TextView pr_tv = new TextView(mContext);
        pr_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
        pr_tv.setTextSize(14);
        llay.addView(pr_tv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, TrackingCodes.dpInPixels.get(8), 0, 0));

    }

    // 改期提示
    private void courseNotice(LinearLayout parentView) {

        // Builds a card with a bold title and body text from string resources, appends it to
        // parentView and stores it in noticeLlay.
        noticeLlay = new LinearLayout(mContext);
        noticeLlay.setOrientation(LinearLayout.VERTICAL);
        // The notice card uses the radius-13 rounded shape drawable, while the list card uses the
        // radius-8 one.
        noticeLlay.setBackgroundResource(R.drawable.shape_round_white_13);
        noticeLlay.setPadding(TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding),
                TrackingCodes.dpInPixels.get(mPadding), TrackingCodes.dpInPixels.get(mPadding));
        parentView.addView(noticeLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mPadding, mPadding, mPadding, mPadding));

        TextView title = new TextView(mContext);
        title.setId(R.id.course_issue_course_notice_t_tv);
        title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextSize(14);
        title.setText(R.string.course_issue_updata_item_notice_title);
        // A bottom margin argument of 15 separates the title from the body text.
        noticeLlay.addView(title, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0,
                0, 15));

        TextView content = new TextView(mContext);
        content.setId(R.id.course_issue_course_notice_content_tv);
        content.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
        content.setTextSize(13);
        content.setText(R.string.course_issue_updata_item_notice_content);
        noticeLlay.addView(content, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // 底部按钮
    private void bottomView(RelativeLayout layout) {
        // The confirm button is kept in selectPeriodTv so outside code can change its look and
        // handle clicks. It starts as grey text on a light grey rounded background.
        selectPeriodTv = new TextView(mContext);
        selectPeriodTv.setId(R.id.course_issue_course_select_period_tv);
        selectPeriodTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        selectPeriodTv.setTextSize(14);
        selectPeriodTv.setGravity(Gravity.CENTER);
        selectPeriodTv.setText(R.string.course_issue_updata_sure_btn);
        // Vertical padding of dpInPixels.get(12) sets the button height, because the height is
        // WRAP_CONTENT.
        selectPeriodTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0,
                TrackingCodes.dpInPixels.get(12));
        selectPeriodTv.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_30);
        LayoutParams params =
                LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 40, 0, 40, 0);
        // The button is centred both ways in the bar.
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layout.addView(selectPeriodTv, params);

    }
}
