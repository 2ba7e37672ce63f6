/*
 * Builds a filter panel entirely in code, with three parts stacked inside this RelativeLayout: a
 * fixed header, a scrolling body, and a row of two buttons pinned to the bottom. Each constructor
 * stores the context and runs init, which adds the header, then the body, then the button row. The
 * body holds an age tag flow and a second tag flow, each under a heading. The body is kept between
 * header and buttons only by its top and bottom margins, not by layout rules, so those margins
 * must follow any change to the header height or the button row size. Public fields give outside
 * code the two flow views, the back text and the two button containers; all are assigned during
 * construction.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

public class AdviceSelectDialogView extends RelativeLayout {
    /**
     * Used by every helper to create child views; it must be assigned before init runs.
     */
    private Context context;
    /**
     * Second flow, placed last in the scrolling column under the heading-and-hint row; its items
     * are not set here.
     */
    public FlowTagView mTagView;
    /**
     * First flow, placed directly under the age heading; it is empty when built.
     */
    public FlowTagView mAgeView;
    /**
     * Right-hand text in the header; no click listener is attached in this class.
     */
    public TextView TVback;

    /**
     * Left weighted container that holds the "重置" text. The container is exposed rather than the
     * text, so a listener set on it covers the whole padded, rounded area.
     */
    public RelativeLayout mTVCancel;
    /**
     * Right weighted container that holds the "完成" text, built the same way as the reset
     * container.
     */
    public RelativeLayout mTVConfirm;

    /**
     * Constructor for creating the view in code; it builds the same full tree as the attribute
     * constructor.
     */
    public AdviceSelectDialogView(Context context) {
        super(context);
        // The context must be stored before init(), because createTop and createContent pass this
        // field to every new view they create.
        this.context = context;
        init();
    }

    /**
     * Constructor used when the view is inflated from XML. The attributes reach only the
     * superclass, so the children are built the same way whatever the XML sets.
     */
    public AdviceSelectDialogView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Builds the scrolling body: a NestedScrollView that wraps one vertical LinearLayout. That
     * column stacks, in order, the age heading, the age flow, a row pairing the tag heading with a
     * hint, and the tag flow.
     */
    private void createContent() {
        // 内容部分
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        // Turns off the over-scroll edge effect, so the list stops flat at either end.
        nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams nestedScrollViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The value 70 reserves room for the button row that init adds later. That row has a
        // bottom margin of 12, padding of 10 and 12, and buttons padded by 10 above and below
        // their text. If the buttons grow, raise this value, or the end of the list will sit under
        // them.
        nestedScrollViewLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(70);
        // Must equal the 56 used as the header height in createTop; if the two differ, the body
        // either overlaps the header or leaves a gap below it.
        nestedScrollViewLayoutParams.topMargin = TrackingCodes.dpInPixels.get(56);
        nestedScrollView.setLayoutParams(nestedScrollViewLayoutParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams linearLayoutLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        linearLayout.setLayoutParams(linearLayoutLP);
        // A NestedScrollView takes only one direct child, so every section goes into linearLayout
        // rather than into the scroll view itself.
        addView(nestedScrollView);
        nestedScrollView.addView(linearLayout);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams tvLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLP.leftMargin = TrackingCodes.dpInPixels.get(16);
        tvLP.topMargin = TrackingCodes.dpInPixels.get(14);
        textView.setLayoutParams(tvLP);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.text_color_black));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(R.string.expert_age_select_title);
        linearLayout.addView(textView);

        mAgeView = new FlowTagView(context);
        RelativeLayout.LayoutParams mAgeViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mAgeViewLP.topMargin = TrackingCodes.dpInPixels.get(12);
        mAgeViewLP.leftMargin = TrackingCodes.dpInPixels.get(16);
        mAgeViewLP.rightMargin = TrackingCodes.dpInPixels.get(16);
        mAgeView.setLayoutParams(mAgeViewLP);
        linearLayout.addView(mAgeView);

        // Horizontal row that places the bold tag heading and a smaller grey hint side by side.
        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams linearp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearp.leftMargin =  TrackingCodes.dpInPixels.get(16);
        linearp.topMargin =  TrackingCodes.dpInPixels.get(24);
        linear.setLayoutParams(linearp);
        linearLayout.addView(linear);
        TextView textView1 = new TextView(context);
        RelativeLayout.LayoutParams tv1LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView1.setLayoutParams(tv1LP);
        textView1.setTextSize(16);
        textView1.setTextColor(getResources().getColor(R.color.text_color_black));
        textView1.setText(R.string.expert_tag_select_title);
        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linear.addView(textView1);
        TextView textView2 = new TextView(context);
        LinearLayout.LayoutParams tv7LP = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Asks for the 13-size hint to sit at the bottom of the row, beside the taller 16-size
        // bold heading.
        tv7LP.gravity = Gravity.BOTTOM;
        tv7LP.leftMargin = TrackingCodes.dpInPixels.get(10);
        textView2.setLayoutParams(tv7LP);
        textView2.setTextSize(13);
        textView2.setTextColor(getResources().getColor(R.color.color_666666));
        textView2.setText(R.string.expert_tag1_select_title);
        linear.addView(textView2);

        // This flow ends the column. Its bottom margin of 16 and right margin of 20 differ from
        // the age flow, which uses 16 on both sides.
        mTagView = new FlowTagView(context);
        RelativeLayout.LayoutParams mTagViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mTagViewLP.topMargin = TrackingCodes.dpInPixels.get(12);
        mTagViewLP.bottomMargin = TrackingCodes.dpInPixels.get(16);
        mTagViewLP.leftMargin = TrackingCodes.dpInPixels.get(16);
        mTagViewLP.rightMargin = TrackingCodes.dpInPixels.get(20);
        mTagView.setLayoutParams(mTagViewLP);
        linearLayout.addView(mTagView);
    }

    /**
     * Builds the header, 56 high. On the left it places a 4-by-20 red bar and the bold "全部筛选"
     * text. A hidden title is centred, and the back text is aligned to the right edge. Both
     * visible sides are centred vertically inside the header.
     */
    private void createTop() {
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(56));
        layout.setLayoutParams(layoutParams);
        // The header is added first, so it is the first child; views added later are drawn over it
        // wherever they overlap.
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
        // The padding makes the tappable area larger than the glyphs of "返回 >".
        TVback.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(4));
        TVback.setTextSize(16);
        TVback.setTextColor(getResources().getColor(R.color.gray_666666));
        TVback.setText("返回 >");

        // The left group is given its params here, because llLeftLayoutParams is never passed to
        // setLayoutParams.
        layout.addView(llLeft, llLeftLayoutParams);
        layout.addView(tvTitle);
        layout.addView(TVback);
    }

    /**
     * Sets this view's own size and background, then builds the header, the body and finally the
     * bottom button row. Children of a RelativeLayout are drawn in the order they are added, so
     * the button row drawn last stays on top of the body.
     */
    private void init() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        // This replaces the white colour set just above, so the rounded drawable is the background
        // that stays in effect.
        setBackgroundResource(R.drawable.shape_round_ffffff_top_left_8);

        createTop();
        createContent();

        LinearLayout mLLBtn = new LinearLayout(context);
        RelativeLayout.LayoutParams mLLBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLLBtnParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12));

        // Pins the button row to the bottom edge; the body's 70 bottom margin is what keeps the
        // list clear of it.
        mLLBtnParams.addRule(ALIGN_PARENT_BOTTOM);
        mLLBtn.setLayoutParams(mLLBtnParams);
        mLLBtn.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(12));
        mLLBtn.setOrientation(LinearLayout.HORIZONTAL);
        mLLBtn.setGravity(Gravity.CENTER);
        addView(mLLBtn);

        // Both buttons use MATCH_PARENT width with weight 1, so the LinearLayout splits the row
        // evenly. For example, with an inner width of 328, the measured total is (328+8)×2 = 672.
        // The difference of −344 is shared as −172 each, so each button is 156 wide, and 156+8
        // twice gives 328.
        LinearLayout.LayoutParams rl1LP = LayoutParamsUtils.linearLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl1LP.weight = 1;
        rl1LP.rightMargin = TrackingCodes.dpInPixels.get(8);
        mTVCancel = new RelativeLayout(context);
        // Ids let outside code find these views with findViewById; ConsultSelectDialogView assigns
        // the same ids.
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
