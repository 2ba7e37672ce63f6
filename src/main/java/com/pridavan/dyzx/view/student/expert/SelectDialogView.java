/*
 * Builds, in code, a filter panel with rounded top corners: a 56dp bar with cancel on the left, a
 * bold centred title and confirm on the right, then a 1dp divider and a scrolling body. The body
 * has two sections. One is an age heading over mAgeView; the other is a heading row, with a bold
 * title plus a smaller grey note, over mTagView. Both FlowTagViews are visible from the start.
 * Either constructor builds the same tree once, and the owning code fills the tag views and sets
 * click handling through the public fields.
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

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

public class SelectDialogView extends LinearLayout {
    /**
     * Kept so the builder methods, which run from the constructor, can create child views.
     */
    private Context context;
    public TextView mTVCancel, mTVConfirm;
    public FlowTagView mAgeView;
    public FlowTagView mTagView;

    public SelectDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SelectDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Both constructors build the same tree, whether the view is made in code or inflated from
        // XML.
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        // Replaces the white color set just above, so the rounded drawable is the background that
        // shows.
        setBackgroundResource(R.drawable.shape_round_ffffff_top_8);
        // Call order fixes the vertical order of children: bar, divider, body.
        createTop();
        View view1 = new View(context);
        // A 1dp full-width line separates the bar from the body.
        view1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        view1.setBackgroundColor(getResources().getColor(R.color.color_eeeeee));
        addView(view1);
        createContent();
    }

    private void createTop() {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Fixed 56dp bar; its three TextViews centre vertically in it.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(56)));
        addView(relativeLayout);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(textParams);
        textView.setTextSize(17f);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.text_color_black));
        textView.setText(R.string.expert_select_title);

        mTVCancel = new TextView(context);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // 16dp from the left edge; the 12dp by 4dp padding widens the tap area beyond the text.
        cancelParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        mTVCancel.setLayoutParams(cancelParams);
        mTVCancel.setPadding(TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(4));
        mTVCancel.setTextSize(16f);
        mTVCancel.setTextColor(getResources().getColor(R.color.color_666666));
        mTVCancel.setText(R.string.cancle);

        mTVConfirm = new TextView(context);
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        confirmParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Mirrors cancel: 16dp from the right edge, with the same padding.
        confirmParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        mTVConfirm.setLayoutParams(confirmParams);
        mTVConfirm.setPadding(TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(4));
        mTVConfirm.setTextSize(16f);
        mTVConfirm.setTextColor(getResources().getColor(R.color.color_eb4035));
        mTVConfirm.setText(R.string.sure);

        // Positions come from each view's rules, so add order only decides which view draws on top
        // if they overlap.
        relativeLayout.addView(mTVCancel);
        relativeLayout.addView(textView);
        relativeLayout.addView(mTVConfirm);

    }

    private void createContent() {
        // A NestedScrollView takes a single direct child, so all sections go into linearLayout;
        // the body scrolls when it is taller than the panel's space.
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(scrollView);
        scrollView.addView(linearLayout);

        // Each section heading gets a 24dp top margin, which spaces the sections apart.
        TextView textView1 = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(24);
        textView1.setLayoutParams(layoutParams);
        textView1.setTextSize(16f);
        textView1.setTextColor(getResources().getColor(R.color.text_color_black));
        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView1.setText(R.string.expert_age_select_title);
        linearLayout.addView(textView1);

        // Its 16dp left margin matches the heading's, so the tags line up under it.
        mAgeView = new FlowTagView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(12);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(16);
        mAgeView.setLayoutParams(layoutParams1);
        linearLayout.addView(mAgeView);


        // A horizontal row, so the note can sit beside the tag title.
        LinearLayout tagTitleLl = new LinearLayout(context);
        tagTitleLl.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(24);
        tagTitleLl.setLayoutParams(layoutParams2);
        linearLayout.addView(tagTitleLl);

        TextView textView2 = new TextView(context);
        // The bold title is added first, then the grey note, left to right in the row.
        textView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView2.setTextSize(16f);
        textView2.setTextColor(getResources().getColor(R.color.text_color_black));
        textView2.setText(R.string.expert_tag_select_title);
        textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tagTitleLl.addView(textView2);

        TextView textView3 = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // BOTTOM gravity aligns the smaller 13sp note with the bottom of the 16sp title rather
        // than its top.
        layoutParams3.gravity = Gravity.BOTTOM;
        layoutParams3.leftMargin = TrackingCodes.dpInPixels.get(10);
        textView3.setLayoutParams(layoutParams3);
        textView3.setTextSize(13f);
        textView3.setTextColor(getResources().getColor(R.color.color_666666));
        textView3.setText(R.string.expert_tag1_select_title);
        tagTitleLl.addView(textView3);

        mTagView = new FlowTagView(context);

        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(12);
        // The bottom margin leaves 16dp between the last section and the panel's lower edge; the
        // right margin is 20dp, against 16dp for mAgeView.
        layoutParams4.bottomMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams4.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams4.rightMargin = TrackingCodes.dpInPixels.get(20);
        mTagView.setLayoutParams(layoutParams4);
        linearLayout.addView(mTagView);
    }
}
