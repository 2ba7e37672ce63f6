/*
 * Builds, entirely in code, a consultation filter panel with the same layout as the advice panel:
 * a 56-high header, a scrolling body, and a bottom row with the "重置" and "完成" buttons. The body
 * holds a pay-type flow, a divider, a date row with a selectable date list, a type flow, an age
 * flow and a tag flow, in that order. Each constructor stores the context and runs init, which
 * adds the header, then the body, then the buttons. The body is kept between header and buttons
 * only by its margins of 56 and 70. Public fields expose every flow, the date list, its label
 * text, the back text and both button containers; all are assigned during construction.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

public class ConsultSelectDialogView extends RelativeLayout {
    /**
     * Used by every helper to create child views; it is assigned before init() runs.
     */
    private Context context;
    /**
     * First flow in the body, under the "付费类型" heading.
     */
    public FlowTagView mPayView;
    /**
     * Flow under the type heading, placed after the date list.
     */
    public FlowTagView mTypeView;
    /**
     * Flow under the age heading, placed after the type flow.
     */
    public FlowTagView mAgeView;
    /**
     * Last flow in the body, under the row pairing the tag heading with a hint.
     */
    public FlowTagView mTagView;
    /**
     * Date list placed under the date row; no LayoutManager or adapter is set in this class.
     */
    public RecyclerView dateRecycler;
    /**
     * Red pill beside the "预约时间" heading; it starts as "不限" and is public so outside code can
     * change its text.
     */
    public TextView dateTitleText;
    /**
     * Right-hand header text; no click listener is attached in this class.
     */
    public TextView TVback;

    /**
     * Left weighted container holding the "重置" text; a listener set on the container covers the
     * whole padded area.
     */
    public RelativeLayout mTVCancel;
    /**
     * Right weighted container holding the "完成" text.
     */
    public RelativeLayout mTVConfirm;

    public ConsultSelectDialogView(Context context) {
        super(context);
        // The context is stored before init(), since the helpers build every child from this
        // field.
        this.context = context;
        init();
    }

    /**
     * Constructor used for XML inflation. The attributes go only to the superclass, so the built
     * tree is the same either way.
     */
    public ConsultSelectDialogView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Builds the scrolling body as a single vertical LinearLayout inside a NestedScrollView. The
     * column holds: the pay heading, the pay flow, a divider, the date row, the date list, the
     * type heading, the type flow, the age heading, the age flow, the tag heading-and-hint row,
     * and the tag flow.
     */
    private void createContent() {
        // 内容部分
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams nestedScrollViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The value 70 keeps the last sections clear of the button row that init pins to the
        // bottom; raise it if that row grows.
        nestedScrollViewLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(70);
        // Must match the 56 used as the header height in createTop; if they differ, the body
        // overlaps the header or leaves a gap.
        nestedScrollViewLayoutParams.topMargin = TrackingCodes.dpInPixels.get(56);
        nestedScrollView.setLayoutParams(nestedScrollViewLayoutParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams linearLayoutLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        linearLayout.setLayoutParams(linearLayoutLP);
        addView(nestedScrollView);
        // A NestedScrollView accepts only one direct child, so every section is added to
        // linearLayout.
        nestedScrollView.addView(linearLayout);
        // Margins used only for the date row: 16 on the left and 12 on top, tighter above than the
        // headings.
        RelativeLayout.LayoutParams tvType = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvType.leftMargin = TrackingCodes.dpInPixels.get(16);
        tvType.topMargin = TrackingCodes.dpInPixels.get(12);
        // One params object holds the margins (16 left, 16 top) for the pay, type and age headings
        // and for the tag row. Changing it changes the spacing of all four.
        RelativeLayout.LayoutParams textViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewLP.leftMargin = TrackingCodes.dpInPixels.get(16);
        textViewLP.topMargin = TrackingCodes.dpInPixels.get(16);


        TextView textView4 = new TextView(context);
        textView4.setLayoutParams(textViewLP);
        textView4.setTextSize(16);
        textView4.setTextColor(getResources().getColor(R.color.text_color_black));
        // This heading is a literal string, while the type, age and tag headings come from string
        // resources.
        textView4.setText("付费类型");
        linearLayout.addView(textView4);
        mPayView = new FlowTagView(context);
        RelativeLayout.LayoutParams mPayViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mPayViewLP.topMargin = TrackingCodes.dpInPixels.get(12);
        mPayViewLP.leftMargin = TrackingCodes.dpInPixels.get(16);
        mPayViewLP.rightMargin = TrackingCodes.dpInPixels.get(16);
        // The bottom margin of 16 spaces the pay flow from the divider below it.
        mPayViewLP.bottomMargin = TrackingCodes.dpInPixels.get(16);
        linearLayout.addView(mPayView, mPayViewLP);

        View view = new View(context);
        // A full-width divider, 1 high, in the eeeeee colour, separating the pay section from the
        // date section.
        RelativeLayout.LayoutParams mViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        view.setLayoutParams(mViewLP);
        view.setBackgroundColor(getResources().getColor(R.color.color_eeeeee));
        linearLayout.addView(view);

        // Horizontal row that places the "预约时间" heading next to the date label pill.
        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linear, tvType);
        TextView textView5 = new TextView(context);
        textView5.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        textView5.setTextSize(16);
        textView5.setTextColor(getResources().getColor(R.color.text_color_black));
        textView5.setText("预约时间");
        linear.addView(textView5);

        dateTitleText = new TextView(context);
        RelativeLayout.LayoutParams mDateTitleTextLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mDateTitleTextLP.leftMargin = TrackingCodes.dpInPixels.get(20);
        dateTitleText.setLayoutParams(mDateTitleTextLP);
        dateTitleText.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(5));
        dateTitleText.setSingleLine(true);
        // Single line, a maximum width of 8 ems and END ellipsizing together cut any longer date
        // text and end it with an ellipsis.
        dateTitleText.setMaxEms(8);
        // The unit is given as SP explicitly; the other setTextSize(float) calls also mean SP, so
        // all sizes here use the same unit.
        dateTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        dateTitleText.setEllipsize(TextUtils.TruncateAt.END);
        dateTitleText.setText("不限");
        dateTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        dateTitleText.setBackgroundResource(R.drawable.shape_tag_bg_50);
        linear.addView(dateTitleText);

        // A RecyclerView shows nothing until both a LayoutManager and an adapter are set, and
        // neither is set here, so outside code must set both.
        dateRecycler = new RecyclerView(context);
        RelativeLayout.LayoutParams dateRecyclerLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dateRecyclerLP.topMargin = TrackingCodes.dpInPixels.get(12);
        // The left margin is 10, not the 16 used by the other sections.
        dateRecyclerLP.leftMargin = TrackingCodes.dpInPixels.get(10);
        dateRecyclerLP.rightMargin = TrackingCodes.dpInPixels.get(16);
        linearLayout.addView(dateRecycler, dateRecyclerLP);

        TextView textView6 = new TextView(context);
        textView6.setLayoutParams(textViewLP);
        textView6.setTextSize(16);
        textView6.setTextColor(getResources().getColor(R.color.text_color_black));
        textView6.setText(R.string.expert_type_select_title);
        linearLayout.addView(textView6);

        // The type flow has no bottom margin; the next heading's top margin of 16 provides the
        // gap.
        mTypeView = new FlowTagView(context);
        RelativeLayout.LayoutParams mTypeViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mTypeViewLP.topMargin = TrackingCodes.dpInPixels.get(12);
        mTypeViewLP.leftMargin = TrackingCodes.dpInPixels.get(16);
        mTypeViewLP.rightMargin = TrackingCodes.dpInPixels.get(16);
        //流式布局
        linearLayout.addView(mTypeView, mTypeViewLP);

        TextView textView7 = new TextView(context);
        textView7.setLayoutParams(textViewLP);
        textView7.setTextSize(16);
        textView7.setTextColor(getResources().getColor(R.color.text_color_black));
        textView7.setText(R.string.expert_age_select_title);
        linearLayout.addView(textView7);

        mAgeView = new FlowTagView(context);
        RelativeLayout.LayoutParams mAgeViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mAgeViewLP.topMargin = TrackingCodes.dpInPixels.get(12);
        mAgeViewLP.leftMargin = TrackingCodes.dpInPixels.get(16);
        mAgeViewLP.rightMargin = TrackingCodes.dpInPixels.get(16);
        mAgeView.setLayoutParams(mAgeViewLP);
        linearLayout.addView(mAgeView);

        // Uses the shared heading margins, so this row gets a top margin of 16 rather than the 12
        // of the date row.
        LinearLayout linear2 = new LinearLayout(context);
        linear2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linear2, textViewLP);
        TextView textView1 = new TextView(context);
        RelativeLayout.LayoutParams tv1LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView1.setLayoutParams(tv1LP);
        textView1.setTextSize(16);
        textView1.setTextColor(getResources().getColor(R.color.text_color_black));
        textView1.setText(R.string.expert_tag_select_title);
        linear2.addView(textView1);

        TextView textView2 = new TextView(context);
        RelativeLayout.LayoutParams tv2LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv2LP.leftMargin = TrackingCodes.dpInPixels.get(10);
        textView2.setLayoutParams(tv2LP);
        textView2.setTextSize(13);
        textView2.setTextColor(getResources().getColor(R.color.color_666666));
        textView2.setText(R.string.expert_tag1_select_title);
        linear2.addView(textView2);

        // The tag flow ends the column. Its bottom margin of 24 leaves space before the end of the
        // scroll.
        mTagView = new FlowTagView(context);
        RelativeLayout.LayoutParams mTagViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mTagViewLP.topMargin = TrackingCodes.dpInPixels.get(12);
        mTagViewLP.leftMargin = TrackingCodes.dpInPixels.get(16);
        mTagViewLP.rightMargin = TrackingCodes.dpInPixels.get(16);
        mTagViewLP.bottomMargin = TrackingCodes.dpInPixels.get(24);
        mTagView.setLayoutParams(mTagViewLP);
        linearLayout.addView(mTagView);
    }

    /**
     * Builds the 56-high header. On the left it places a 4-by-20 red bar and the bold "全部筛选" text.
     * A hidden title is centred, and the back text is aligned to the right, all centred
     * vertically.
     */
    private void createTop() {
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(56));
        layout.setLayoutParams(layoutParams);
        // The header is added first, so views added later are drawn above it where they overlap.
        addView(layout);

        TextView tvTitle = new TextView(context);
        tvTitle.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams tvTitleLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvTitleLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvTitle.setLayoutParams(tvTitleLP);
        tvTitle.setTextSize(17);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_black));
        tvTitle.setText(R.string.expert_select_title);

        LinearLayout llLeft = new LinearLayout(context);
        llLeft.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams llLeftLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llLeftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        llLeftLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        llLeft.setGravity(Gravity.CENTER_VERTICAL);

        TextView textView = new TextView(context);
        // The TextView has no text and serves only as a 4-by-20 coloured bar, shown through its
        // background.
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(20));
        textView.setLayoutParams(layoutParams6);
        textView.setBackgroundResource(R.color.color_eb4035);
        llLeft.addView(textView);

        TextView tvLeft = new TextView(context);
        RelativeLayout.LayoutParams tvLeftLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLeftLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        tvLeft.setLayoutParams(tvLeftLayoutParams);
        tvLeft.setTextSize(16);
        tvLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvLeft.setTextColor(getResources().getColor(R.color.text_color_black));
        tvLeft.setText("全部筛选");
        llLeft.addView(tvLeft);

        TVback = new TextView(context);
        RelativeLayout.LayoutParams TVbackLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TVbackLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        TVbackLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        TVbackLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        TVback.setLayoutParams(TVbackLayoutParams);
        // The padding enlarges the tappable area around "返回 >".
        TVback.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(4));
        TVback.setTextSize(16);
        TVback.setTextColor(getResources().getColor(R.color.gray_666666));
        TVback.setText("返回 >");

        // The left group gets its params here, because llLeftLayoutParams is never passed to
        // setLayoutParams.
        layout.addView(llLeft, llLeftLayoutParams);
        layout.addView(tvTitle);
        layout.addView(TVback);
    }

    /**
     * Sets this view's size and background, then adds the header, the body and the bottom button
     * row in that order. Because a RelativeLayout draws children in the order they are added, the
     * buttons stay on top of the body.
     */
    private void init() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        // This overrides the white colour set just above, so the rounded drawable is the
        // background that remains.
        setBackgroundResource(R.drawable.shape_round_ffffff_top_left_8);

        createTop();
        createContent();

        LinearLayout mLLBtn = new LinearLayout(context);
        RelativeLayout.LayoutParams mLLBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLLBtnParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12));

        // Pins the button row to the bottom edge; the body's bottom margin of 70 keeps the list
        // from running under it.
        mLLBtnParams.addRule(ALIGN_PARENT_BOTTOM);
        mLLBtn.setLayoutParams(mLLBtnParams);
        mLLBtn.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(12));
        mLLBtn.setOrientation(LinearLayout.HORIZONTAL);
        mLLBtn.setGravity(Gravity.CENTER);
        addView(mLLBtn);

        // Equal weights with MATCH_PARENT widths split the row into two equal buttons. For
        // example, with an inner width of 328, each button is 328 − (672 − 328)/2 = 156 wide, plus
        // its margin of 8.
        LinearLayout.LayoutParams rl1LP = LayoutParamsUtils.linearLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl1LP.weight = 1;
        rl1LP.rightMargin = TrackingCodes.dpInPixels.get(8);
        mTVCancel = new RelativeLayout(context);
        // These are the same ids used in AdviceSelectDialogView, so findViewById can find either
        // panel's buttons by the same id.
        mTVCancel.setId(R.id.set_clear_acc_rlay);
        mLLBtn.addView(mTVCancel, rl1LP);
        mTVCancel.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
        mTVCancel.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10));

        TextView TVQuery = new TextView(context);
        TVQuery.setId(R.id.mine_set_cancel_afcancel_btn);
        TVQuery.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        TVQuery.setTextSize(15);
        TVQuery.setText("重置");
        RelativeLayout.LayoutParams TVQueryLP = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TVQueryLP.addRule(CENTER_VERTICAL);
        TVQueryLP.addRule(CENTER_HORIZONTAL);
        mTVCancel.addView(TVQuery, TVQueryLP);

        LinearLayout.LayoutParams rl2LP = LayoutParamsUtils.linearLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl2LP.weight = 1;
        // Together with the cancel button's right margin of 8, this leaves a gap of 16 between the
        // two buttons.
        rl2LP.leftMargin = TrackingCodes.dpInPixels.get(8);
        mTVConfirm = new RelativeLayout(context);
        mTVConfirm.setId(R.id.set_logout_rlay);
        mLLBtn.addView(mTVConfirm, rl2LP);
        mTVConfirm.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        mTVConfirm.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10));

        TextView TVopen2 = new TextView(context);
        TVopen2.setId(R.id.set_logout_tv);
        TVopen2.setTextColor(context.getResources().getColor(R.color.white));
        TVopen2.setTextSize(15);
        TVopen2.setText("完成");
        RelativeLayout.LayoutParams TVopen2LP = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TVopen2LP.addRule(CENTER_VERTICAL);
        TVopen2LP.addRule(CENTER_HORIZONTAL);
        mTVConfirm.addView(TVopen2, TVopen2LP);
    }
}
